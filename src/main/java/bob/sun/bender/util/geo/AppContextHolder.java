/*
 * Static holder for a shared Context, plus a Handler for posting work; setContext must run before
 * getContext is used, and showDebugLog is ignored.
 */
package bob.sun.bender.util.geo;

import android.content.Context;
import android.os.Handler;

public class AppContextHolder {
    private static Context context;
    /**
     * Built at class load with no Looper argument, so it binds to the Looper of whichever thread
     * first loads this class, and posted runnables run there.
     */
    private static Handler handler = new Handler();

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context, boolean showDebugLog) {
        AppContextHolder.context = context;
    }

    public static void postToMainThread(Runnable runnable) {
        handler.post(runnable);
    }
}
