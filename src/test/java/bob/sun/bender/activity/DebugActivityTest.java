/*
 * Robolectric tests of DebugActivity through its views, toasts, dialogs and logs. Each test starts
 * from reset singletons, runs AsyncTask work inline and points the Firebase directory property at
 * a fresh temporary folder. There publish writes remote config, and the banner test drops the
 * stored image. Remote values show one open behind: each open or press fetches the newly published
 * config, while the screen shows what was active before.
 */
package bob.sun.bender.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bob.sun.bender.Singletons;
import bob.sun.bender.update.UpdateDialog;
import bob.sun.bender.util.AppSettings;
import bob.sun.bender.util.geo.GeoPrefs;
import ipod.music.player.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Context app;

    @Before public void setUp() throws Exception {
        Singletons.reset();
        app = RuntimeEnvironment.getApplication();
        // Runs AsyncTask bodies on the calling thread so their results exist once the looper
        // idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        System.setProperty("firebase.dir", tmp.getRoot().getPath());
        GeoPrefs.getInstance(app).saveLocation(1, 2); // fresh geo data: no network fetch
    }

    private void publish(String config) throws Exception {
        Files.write(new File(tmp.getRoot(), "remoteconfig.properties").toPath(), config.getBytes());
    }

    /**
     * Idling after setup lets callbacks and toasts posted at start finish before any assertion.
     */
    private DebugActivity open() {
        DebugActivity a = Robolectric.buildActivity(DebugActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Joins the messages for one tag with newlines, so a test can match or compare the whole
     * sequence.
     */
    private static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.joining("\n"));
    }

    @Test public void showsSourcesCountryVersionAndStartsGeoUpdate() {
        AppSettings.getInstance(app).setUserFrom("fb");
        AppSettings.getInstance(app).setInstaller("store");
        GeoPrefs.getInstance(app).saveCountryCode("FR");
        DebugActivity a = open();
        // The shown version code is 134, the installed code the update test compares against.
        assertEquals("fb store FR 134", text(a, R.id.getPkg_from) + " " + text(a, R.id.install_from) + " "
                + text(a, R.id.geo) + " " + text(a, R.id.version_code));
        assertTrue(logs("GetGeo").contains("get ip geo...start"));
    }

    @Test public void remoteTextShowsUserIdActiveBeforeFetch() throws Exception {
        publish("user_id=u42");
        // The first open fetches and activates u42 but has already displayed guest; only the
        // second open shows u42.
        assertEquals("guest", text(open(), R.id.remote_text));
        assertTrue(ShadowToast.showedToast("Fetch and activate succeeded"));
        assertEquals("u42", text(open(), R.id.remote_text));
    }

    @Test public void bannerIsDownloadedAndShownOnTap() throws Exception {
        open();
        // Nothing is in storage yet, so the first load fails.
        assertTrue(ShadowToast.showedToast("Fail to load remote"));
        File f = new File(tmp.getRoot(), "storage/YOUR_BUCKET.appspot.com/amazon_banner/amaz_banner.jpg");
        f.getParentFile().mkdirs();
        // Writes a 3x2 JPEG where the storage lookup finds it; width 3 later proves this image was
        // the one shown.
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageView image = open().findViewById(R.id.remote_image);
        assertTrue(ShadowToast.showedToast("Success to load remote"));
        // The loaded image stays hidden until the view is tapped.
        assertNull(image.getDrawable());
        image.performClick();
        assertEquals(3, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test public void clickLogsEventAndUserId() {
        open().findViewById(R.id.click_data).performClick();
        String logs = logs("FirebaseAnalytics");
        // (?s) lets . cross the joined newlines, so the event and the later setUserId may sit on
        // separate log lines.
        assertTrue(logs, logs.matches("(?s).*logEvent click_event .*click_time=\\d+.*setUserId 1001.*"));
    }

    /**
     * Publishes the next config, waits, presses the button and returns the newest dialog, which is
     * the old one when none opened.
     */
    private Dialog pressUpdate(Activity a, String next) throws Exception {
        publish("app_update_config=" + next);
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(5)); // past the minimum fetch interval
        a.findViewById(R.id.restart_btn).performClick();
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test public void updateDialogFollowsConfigActiveBeforePress() throws Exception {
        publish("app_update_config=135,1.3.5,1,Faster,u");
        DebugActivity a = open();
        // The installed code is 134: the dialog shows the config active at open, 135 with Faster,
        // not the Forced one just published.
        UpdateDialog d = (UpdateDialog) pressUpdate(a, "135,1.3.5,2,Forced,u");
        assertTrue(d.isShowing());
        assertEquals("Faster", ((TextView) d.findViewById(R.id.update_text)).getText().toString());
        assertEquals(View.VISIBLE, d.dialogView.getVisibility());
        // Now the Forced config is active; its third field 2 leaves the close control invisible,
        // where 1 left it visible.
        d = (UpdateDialog) pressUpdate(a, "134,1.3.4,1,Same,u");
        assertEquals(View.INVISIBLE, d.dialogView.getVisibility());
        // The active code is now 134, not above 134, so no dialog opens and the latest is still d.
        assertSame(d, pressUpdate(a, "x,1.3.6,1,Bad,u"));
        // Now the active code is x, which fails to parse and gives no update.
        assertSame(d, pressUpdate(a, "x,1.3.6,1,Bad,u"));
    }

    @Test public void rewardAdPlaysThroughAndReloads() {
        DebugActivity a = open();
        assertTrue(ShadowToast.showedToast("FullVideoAd loaded") && ShadowToast.showedToast("rewardVideoAd loaded"));
        ShadowLog.clear();
        View button = a.findViewById(R.id.amazon_btn);
        button.performClick();
        // The first click shows the loaded reward ad; the second finds none loaded and toasts.
        button.performClick();
        assertEquals("Please load the ad first !", ShadowToast.getTextOfLatestToast());
        // No callbacks run until the looper idles.
        assertEquals("", logs("tag"));
        shadowOf(getMainLooper()).idle();
        // Expects show, complete, reward and close in that order, then a cached callback from the
        // reload.
        assertEquals(String.join("\n", "Callback --> rewardVideoAd show", "Callback --> rewardVideoAd complete",
                "Callback --> verify:true amount:1 name:unlock_theme", "Callback --> rewardVideoAd close",
                "Callback --> onRewardVideoCached"), logs("tag"));
    }
}
