package bob.sun.bender.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersion {
    /**
     * The installed versionCode, read from the PackageManager.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            return 0;
        }
    }
}
