/*
 * Tests AppSettings, VibratorHelper and VolumeController against Robolectric's shadows. Calling
 * Singletons.reset and then getInstance again stands for an app restart, so values read after it
 * must come back from stored preferences.
 */
package bob.sun.bender.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.AudioManager;
import android.os.Vibrator;

import java.util.Arrays;
import java.util.Map;

import bob.sun.bender.Singletons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void resetSingletons() throws Exception {
        Singletons.reset();
    }

    @Test
    public void appSettingsSeedsCyclesTogglesAndSurvivesRestart() throws Exception {
        AppSettings s = AppSettings.getInstance(app);
        Map<String, ?> seeded = s.getPreferences().getAll();
        // A fresh AppSettings stores defaults straight away: repeat 563, shuffle false, and
        // vibrate on.
        assertEquals(563, seeded.get("mpod_app_settings.key.repeat"));
        assertEquals(false, seeded.get("mpod_app_settings.key.shuffle"));
        assertTrue(s.isVibrate());
        s.cycleRepeatMode();
        s.toggleShuffle();
        s.toggleVibrate();
        s.toggleMusicLock();
        s.addUnlockedSkin("a");
        s.addUnlockedSkin("b");
        // Drops the cached instance, so everything below is read back from preferences.
        Singletons.reset();
        s = AppSettings.getInstance(app);
        // One cycle moves 563 to 564, and the next steps show 564 → 565 → 563, a three-value wrap.
        assertEquals(564, s.getRepeatMode());
        assertTrue(s.isShuffle() && !s.isVibrate() && s.isMusicLock());
        // Unlocked skins start with "0" and keep the order they were added in.
        assertEquals(Arrays.asList("0", "a", "b"), s.getUnlockedSkins());
        s.cycleRepeatMode();
        assertEquals(565, s.getRepeatMode());
        s.cycleRepeatMode();
        assertEquals(563, s.getRepeatMode());
        s.toggleShuffle();
        s.toggleVibrate();
        s.toggleMusicLock();
        assertTrue(!s.isShuffle() && s.isVibrate() && !s.isMusicLock());
    }

    @Test
    public void vibratesFiveMsWhileOnAndCancelsWhenOff() {
        Vibrator vibrator = app.getSystemService(Vibrator.class);
        AppSettings.getInstance(app);
        // Vibrate is on by default, so this buzzes for 5 ms.
        VibratorHelper.getInstance(app).vibrateIfEnabled();
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(5L, shadowOf(vibrator).getMilliseconds());
        AppSettings.getInstance(app).toggleVibrate();
        VibratorHelper.getInstance(app).vibrateIfEnabled();
        // Once vibrate is toggled off, the call leaves the vibrator not vibrating.
        assertFalse(shadowOf(vibrator).isVibrating());
    }

    @Test
    public void volumeMovesOneStepAndStopsAtMax() {
        AudioManager am = app.getSystemService(AudioManager.class);
        // The maximum is 2 and the start is 1, so one step up reaches the cap, a second step up
        // stays at 2, and a step down gives 1.
        shadowOf(am).setStreamMaxVolume(2);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        VolumeController volume = VolumeController.getInstance(app);
        volume.volumeUp();
        assertEquals(2, volume.getVolume());
        volume.volumeUp();
        assertEquals(2, volume.getVolume());
        volume.volumeDown();
        assertEquals(1, volume.getVolume());
    }
}
