/*
 * Buzzes the device for 5 ms on each call while the vibrate setting is on, and cancels vibration
 * otherwise, through one shared instance.
 */
package bob.sun.bender.util;

import android.content.Context;
import android.os.Vibrator;

public class VibratorHelper {
    private static VibratorHelper instance;
    private Context context;
    private Vibrator vibrator;

    private VibratorHelper(Context context) {
        this.context = context;
        this.vibrator = (Vibrator) this.context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static VibratorHelper getInstance(Context context) {
        if (instance == null) {
            instance = new VibratorHelper(context);
        }
        return instance;
    }

    public void vibrateIfEnabled() {
       // Passing null works only if AppSettings was already created with a real context; otherwise
       // the call throws.
       if (AppSettings.getInstance(null).isVibrate()) {
           vibrator.vibrate(5L);
       } else {
           vibrator.cancel();
       }
   }
}
