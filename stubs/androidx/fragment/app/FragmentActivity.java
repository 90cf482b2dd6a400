// Stand-in for AndroidX's FragmentActivity (an AAR, not served): hands on to the framework's fragments.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
