package bob.sun.bender.update;

import android.content.Context;

import bob.sun.bender.util.AppVersion;

public class UpdateChecker {
    /**
     * True when remoteVersionCode is a whole number above the installed version code; a code that
     * is no number gives false. The other fields do not take part.
     */
    public static Boolean shouldShowUpdate(Context context, String remoteVersionCode, String remoteVersionName,
                                           String isForceUpdate, String apkUrl) {
        try {
            return Integer.parseInt(remoteVersionCode) > AppVersion.getVersionCode(context);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
