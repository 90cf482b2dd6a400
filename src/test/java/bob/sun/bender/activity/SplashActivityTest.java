/*
 * Robolectric tests of how SplashActivity routes a launch: each test resets Singletons, sets up
 * the activity on the paused main looper, moves virtual time on, and then checks which activity
 * was started, whether the splash finishes, the stored first-launch flag and the log lines under
 * the InterstitialAd and FirebaseAnalytics tags. The delay before routing is part of each check:
 * 500 ms for a first launch or an offline launch, and 4500 ms for a returning launch that is
 * online. returning() must run before the activity is built, so that onCreate reads the flag it
 * wrote.
 */
package bob.sun.bender.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;


import bob.sun.bender.MainActivity;
import bob.sun.bender.Singletons;
import bob.sun.bender.intro.BDIntroActivity;
import bob.sun.bender.util.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so state that Singletons.reset clears does not carry over from
        // one test into the next.
        Singletons.reset();
    }

    /**
     * Confines the routing time to a 50 ms window: launch(500) idles to 450 ms, asserts that
     * nothing has started yet, then idles to 500 ms, so routing must fall in (450, 500].
     */
    private SplashActivity launch(long waitMillis) {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMillis - 50));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return activity;
    }

    private void returning() {
        // commit() writes at once, so the activity built right after this already sees a returning
        // user.
        app.getSharedPreferences("isFristUserAPP", Context.MODE_PRIVATE).edit().putBoolean("isFristUserAPP", false).commit();
    }

    private boolean interstitialShown() {
        // Matches only the exact show line for the splash unit, so an ad for another unit does not
        // count.
        return ShadowLog.getLogsForTag("InterstitialAd").stream().anyMatch(l -> l.msg.equals("show YOUR_SPLASH_AD_UNIT_ID"));
    }

    @Test
    public void firstLaunchRecordsSourceAndOpensIntro() {
        // The Play Store installer is what the test expects to be stored and reported as "gp".
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.android.vending");
        SplashActivity activity = launch(500);
        assertEquals(BDIntroActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(interstitialShown());
        // The default is true, so this passes only if the splash wrote false on its first launch.
        assertFalse(app.getSharedPreferences("isFristUserAPP", Context.MODE_PRIVATE).getBoolean("isFristUserAPP", true));
        AppSettings settings = AppSettings.getInstance(app);
        assertEquals("gp", settings.getUserFrom());
        assertEquals("gp", settings.getInstaller());
        String analytics = ShadowLog.getLogsForTag("FirebaseAnalytics").toString();
        assertTrue(analytics.contains("setUserProperty pkg_from=gp"));
        assertTrue(analytics.contains("setUserProperty installer=gp"));
    }

    @Test
    public void otherInstallerIsNotRecorded() {
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), "com.example.store");
        launch(500);
        // An installer other than the Play Store leaves the stored installer at "not set".
        assertEquals("not set", AppSettings.getInstance(app).getInstaller());
    }

    @Test
    public void returningLaunchOnlineShowsInterstitialOverMain() {
        returning();
        // A returning online launch must not route before 4450 ms, while the interstitial has time
        // to show.
        SplashActivity activity = launch(4500);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(interstitialShown());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void returningLaunchOfflineSkipsInterstitial() {
        returning();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app offline, and routing drops back to the 500 ms window
        // without an ad.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity activity = launch(500);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(interstitialShown());
    }

    @Test
    public void notTaskRootClosesWithoutRouting() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class);
        // The shadow is set before setup(), so onCreate already sees that the activity is not the
        // task root.
        shadowOf(controller.get()).setIsTaskRoot(false);
        SplashActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Even after 5 s the flag still reads its default, so a non-root splash neither routes nor
        // marks the first launch done.
        assertTrue(app.getSharedPreferences("isFristUserAPP", Context.MODE_PRIVATE).getBoolean("isFristUserAPP", true));
    }

    @Test
    public void leavingDuringTheWaitCancelsRoutingAndAdUntilReturn() {
        returning();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // SplashResumeActivity is set up on top, and its Back press is what sends the splash to
        // the background.
        ActivityController<SplashResumeActivity> resume = Robolectric.buildActivity(SplashResumeActivity.class).setup();
        // Back on a root launcher screen only moves the task back (stop); elsewhere it finishes.
        splash.pause().stop();
        resume.get().onBackPressed();
        resume.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
        // startsWith("show") catches a show for any ad unit, not only the splash unit.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream().noneMatch(l -> l.msg.startsWith("show")));
        // Coming back restarts the full 4500 ms wait and ad, instead of routing at once.
        splash.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(interstitialShown());
    }

    @Test
    public void resumeSplashShowsLoadedAdAfterTwoSeconds() {
        SplashResumeActivity activity = Robolectric.buildActivity(SplashResumeActivity.class).setup().get();
        // At 1950 ms the resume splash is still open; by 2000 ms it has finished and shown the
        // resume ad exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1950));
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertTrue(activity.isFinishing());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").stream().filter(l -> l.msg.equals("show YOUR_RESUME_AD_UNIT_ID")).count());
    }
}
