package bob.sun.bender;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start: does the host's part. It opens the manifest's launcher activity in the application
 * that Robolectric creates from the manifest, runs the splash delay and prints the next screen,
 * once as a first launch and once as a returning one.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        System.out.println("First launch opens: " + launch());
        System.out.println("Returning launch opens: " + launch());
    }

    @SuppressWarnings("unchecked")
    private String launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? "nothing" : next.getComponent().getClassName();
    }
}
