/*
 * Opens the equalizer screen. It first restores the saved equalizer settings from the default
 * shared preferences into the static EqualizerState, including a new EqualizerBuilder. Only then
 * does it place an EqualizerFragment, with a green accent and mode 1, into the eqFrame container.
 */
package bob.sun.bender.activity;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import bob.sun.bender.equalizer.EqualizerBuilder;
import bob.sun.bender.equalizer.EqualizerFragment;
import bob.sun.bender.equalizer.EqualizerState;
import bob.sun.bender.equalizer.SavedEqualizer;

import com.google.gson.Gson;

import ipod.music.player.R;

public class EqualizerActivity extends AppCompatActivity {

    /**
     * Parses the "equalizer" preference as JSON with Gson. When nothing is saved, the "{}" default
     * yields a SavedEqualizer whose fields keep their default values. Those values are copied into
     * both a new EqualizerBuilder and the matching EqualizerState fields.
     */
    private void applyEqualizerSettings() {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        Gson gson = new Gson();
        SavedEqualizer savedEqualizer = gson.fromJson(pref.getString("equalizer", "{}"), SavedEqualizer.class);
        EqualizerBuilder builder = new EqualizerBuilder();
        builder.setBassStrength(savedEqualizer.bassStrength);
        builder.setPresetPos(savedEqualizer.presetPos);
        builder.setReverbPreset(savedEqualizer.reverbPreset);
        builder.setSeekbarPos(savedEqualizer.seekbarPos);
        // The equalizer is marked enabled and reloaded whether or not any settings were saved.
        EqualizerState.equalizerEnabled = true;
        EqualizerState.equalizerReloaded = true;
        EqualizerState.bassStrength = savedEqualizer.bassStrength;
        EqualizerState.presetPos = savedEqualizer.presetPos;
        EqualizerState.reverbPreset = savedEqualizer.reverbPreset;
        EqualizerState.seekbarPos = savedEqualizer.seekbarPos;
        EqualizerState.equalizerBuilder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equalizer1);
        applyEqualizerSettings();
        EqualizerFragment.EqualizerFragmentBuilder builder = EqualizerFragment.builder();
        builder.setColor(Color.parseColor("#4caf50"));
        builder.setMode(1);
        EqualizerFragment mEqualizer = builder.build();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.eqFrame, mEqualizer);
        // commit() schedules the transaction, so the fragment attaches after onCreate returns
        // rather than on this line.
        transaction.commit();
    }
}
