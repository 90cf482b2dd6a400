package bob.sun.bender;

import bob.sun.bender.util.AppSettings;
import bob.sun.bender.util.VibratorHelper;
import bob.sun.bender.util.VolumeController;
import bob.sun.bender.util.geo.GeoPrefs;

import java.lang.reflect.Field;

/** Drops the app's singletons, which outlive the application that Robolectric makes per test. */
public class Singletons {
    public static void reset() throws Exception {
        for (Class<?> c : new Class<?>[]{AppSettings.class, GeoPrefs.class, VibratorHelper.class, VolumeController.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }
}
