// Stand-in for AndroidX's Fragment (an AAR, not served): the framework's android.app.Fragment.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {
}
