// Stand-in for AndroidX AppCompat's AppCompatActivity (an AAR, not served): a FragmentActivity.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
