// Stand-in for the log helper library c.d.a (not served): writes the message to the log.
package c.d.a;

import android.util.Log;

public class a_2 {
    public static void a(String message) {
        Log.d("a_2", message);
    }
}
