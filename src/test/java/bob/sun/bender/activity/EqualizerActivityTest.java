/*
 * Opens EqualizerActivity in Robolectric and checks the fragment's effects and controls against
 * saved settings. The first test opens with nothing saved, then saves JSON directly and reopens.
 * The second changes the bass bar and reverb spinner, closes the screen and reopens it to see both
 * restored from what the fragment saved.
 */
package bob.sun.bender.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.preference.PreferenceManager;
import android.widget.SeekBar;
import android.widget.Spinner;

import java.lang.reflect.Field;

import bob.sun.bender.equalizer.EqualizerFragment;
import bob.sun.bender.equalizer.EqualizerState;
import ipod.music.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class EqualizerActivityTest {
    private ActivityController<EqualizerActivity> screen;
    private SeekBar bassBar;
    private Spinner reverbList;

    private void open() {
        screen = Robolectric.buildActivity(EqualizerActivity.class).setup();
        // Idling lets the fragment and the spinners' pending selection reports settle before the
        // lookups.
        shadowOf(getMainLooper()).idle();
        Activity a = screen.get();
        bassBar = a.findViewById(R.id.eqFrame).findViewById(R.id.eq_bass);
        reverbList = a.findViewById(R.id.eq_reverb);
    }

    // Robolectric's AudioEffect shadow does not list SDK 35 effects: read the fragment's own.
    private <T> T effect(Class<T> type) throws Exception {
        Object fragment = screen.get().getFragmentManager().findFragmentById(R.id.eqFrame);
        // Takes the first declared field of the requested type; the fragment has one field each of
        // Equalizer, BassBoost and PresetReverb.
        for (Field f : EqualizerFragment.class.getDeclaredFields()) {
            if (f.getType() == type) {
                f.setAccessible(true);
                return type.cast(f.get(fragment));
            }
        }
        return null;
    }

    @Test
    public void opensWithSavedOrNeutralSettings() throws Exception {
        open();
        assertNull(EqualizerState.seekbarPos);
        // With no saved bands every band is flat, checked here on band 4.
        assertEquals(0, effect(Equalizer.class).getBandLevel((short) 4));
        assertEquals(0, effect(BassBoost.class).getRoundedStrength());
        assertEquals(0, effect(PresetReverb.class).getPreset());
        assertEquals(0, bassBar.getProgress());
        screen.pause().stop().destroy();

        // commit() writes synchronously so the next open reads it; the JSON has no presetPos, so
        // position 0 lets the stored band levels stand.
        PreferenceManager.getDefaultSharedPreferences(screen.get()).edit().putString("equalizer",
                "{\"bassStrength\":500,\"reverbPreset\":3,\"seekbarPos\":[100,0,0,0,-200]}").commit();
        open();
        assertArrayEquals(new int[] {100, 0, 0, 0, -200}, EqualizerState.seekbarPos);
        Equalizer eq = effect(Equalizer.class);
        assertEquals(100, eq.getBandLevel((short) 0));
        assertEquals(-200, eq.getBandLevel((short) 4));
        assertEquals(500, effect(BassBoost.class).getRoundedStrength());
        assertEquals(3, effect(PresetReverb.class).getPreset());
        assertEquals(500, bassBar.getProgress());
        // The bass bar's tint is the colour the fragment received.
        assertEquals(Color.parseColor("#4caf50"), bassBar.getProgressTintList().getDefaultColor());
        assertEquals(3, reverbList.getSelectedItemPosition());
    }

    @Test
    public void changedControlsAreAppliedAndKept() throws Exception {
        open();
        // Programmatic changes reach the listeners too: the bar's at once, the spinner's after the
        // looper idles.
        bassBar.setProgress(700);
        reverbList.setSelection(4);
        shadowOf(getMainLooper()).idle();
        assertEquals(700, effect(BassBoost.class).getRoundedStrength());
        assertEquals(4, effect(PresetReverb.class).getPreset());
        screen.pause().stop().destroy();

        // Reopening restores both values from what the fragment saved, to the controls and to the
        // new effects.
        open();
        assertEquals(700, bassBar.getProgress());
        assertEquals(4, reverbList.getSelectedItemPosition());
        assertEquals(700, effect(BassBoost.class).getRoundedStrength());
        assertEquals(4, effect(PresetReverb.class).getPreset());
    }
}
