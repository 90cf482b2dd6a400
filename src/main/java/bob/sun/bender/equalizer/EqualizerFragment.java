/*
 * Builds an equalizer, bass boost and preset reverb on the audio session given as the "mode"
 * argument, applies EqualizerState to them and shows one bar per band, a bass bar and two spinners
 * tinted with the "color" argument. Each control reports to this fragment, which applies the
 * change, writes it to EqualizerState and saves it. Band bars and the preset spinner move each
 * other, so equality checks against EqualizerState keep a preset's own bar moves from clearing it
 * and ignore each spinner's first report. Effects live from onCreateView to onDestroyView.
 */
package bob.sun.bender.equalizer;

import android.content.res.ColorStateList;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.PresetReverb;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import ipod.music.player.R;

/**
 * Equalizer, bass boost and preset reverb of one audio session, with a control for each setting.
 * Applies and shows EqualizerState when created; a moved control is applied to its effect, kept in
 * EqualizerState and saved as a SavedEqualizer under "equalizer" in the default shared preferences.
 */
public class EqualizerFragment extends Fragment
        implements SeekBar.OnSeekBarChangeListener, AdapterView.OnItemSelectedListener {
    // Indexed by the PresetReverb presets, PRESET_NONE .. PRESET_PLATE.
    private static final String[] REVERB_PRESETS =
            {"None", "Small room", "Medium room", "Large room", "Medium hall", "Large hall", "Plate"};

    private Equalizer equalizer;
    private BassBoost bassBoost;
    private PresetReverb presetReverb;
    /**
     * Lowest band level in millibels; a band bar's progress is its level minus this, so bars start
     * at zero.
     */
    private short minLevel;
    /**
     * Band bars are appended here in band order; onProgressChanged takes a bar's child index as
     * its band.
     */
    private LinearLayout bandList;
    private SeekBar bassBar;
    /**
     * Kept so a band change can switch the chooser back to Custom, and so onItemSelected can tell
     * it from the reverb spinner.
     */
    private Spinner presetSpinner;

    /**
     * Entry point for building the fragment with its colour and session arguments.
     */
    public static EqualizerFragmentBuilder builder() {
        return new EqualizerFragmentBuilder();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_equalizer, container, false);
        ColorStateList accent = ColorStateList.valueOf(getArguments().getInt("color"));
        int mode = getArguments().getInt("mode");
        // Priority 0 on the session from the "mode" argument; all three effects are then enabled
        // or disabled together from EqualizerState.
        equalizer = new Equalizer(0, mode);
        bassBoost = new BassBoost(0, mode);
        presetReverb = new PresetReverb(0, mode);
        equalizer.setEnabled(EqualizerState.equalizerEnabled);
        bassBoost.setEnabled(EqualizerState.equalizerEnabled);
        presetReverb.setEnabled(EqualizerState.equalizerEnabled);

        // Position n in the chooser is the equalizer's preset n - 1, so position 2 loads preset 1;
        // position 0 loads none.
        if (EqualizerState.presetPos > 0) {
            equalizer.usePreset((short) (EqualizerState.presetPos - 1));
        }
        short[] range = equalizer.getBandLevelRange();
        minLevel = range[0];
        bandList = root.findViewById(R.id.eq_bands);
        // Stored band levels are set after the preset, so they override its levels; with no stored
        // levels every band goes flat at 0.
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            int level = EqualizerState.seekbarPos == null ? 0 : EqualizerState.seekbarPos[band];
            equalizer.setBandLevel(band, (short) level);
            SeekBar bar = new SeekBar(getActivity());
            // The bar spans the band level range: with levels -1500..1500 the max is 3000, and
            // level -200 shows as progress 1300.
            bar.setMax(range[1] - minLevel);
            bandList.addView(bar);
            showProgress(bar, level - minLevel, accent);
        }

        // Bass bar progress is the strength itself, with no offset.
        bassBoost.setStrength((short) EqualizerState.bassStrength);
        bassBar = root.findViewById(R.id.eq_bass);
        showProgress(bassBar, EqualizerState.bassStrength, accent);

        // The chooser lists "Custom" first, then every equalizer preset, matching the presetPos
        // numbering.
        String[] presets = new String[equalizer.getNumberOfPresets() + 1];
        presets[0] = "Custom";
        for (short i = 1; i < presets.length; i++) {
            presets[i] = equalizer.getPresetName((short) (i - 1));
        }
        presetSpinner = showChoice(root.findViewById(R.id.eq_preset), presets, EqualizerState.presetPos, accent);

        // The reverb spinner's position is the PresetReverb preset number itself, which
        // REVERB_PRESETS is indexed by.
        presetReverb.setPreset((short) EqualizerState.reverbPreset);
        showChoice(root.findViewById(R.id.eq_reverb), REVERB_PRESETS, EqualizerState.reverbPreset, accent);
        return root;
    }

    /**
     * Sets the progress before attaching the listener, so showing a stored value does not fire
     * onProgressChanged or save.
     */
    private void showProgress(SeekBar bar, int progress, ColorStateList accent) {
        bar.setProgress(progress);
        bar.setProgressTintList(accent);
        bar.setThumbTintList(accent);
        bar.setOnSeekBarChangeListener(this);
    }

    /**
     * Returns the spinner so the preset one can be kept; the reverb one needs no field because
     * onItemSelected treats any other spinner as reverb.
     */
    private Spinner showChoice(Spinner spinner, String[] items, int position, ColorStateList accent) {
        spinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, items));
        spinner.setSelection(position);
        spinner.setBackgroundTintList(accent);
        spinner.setOnItemSelectedListener(this);
        return spinner;
    }

    /**
     * fromUser is not checked, so programmatic setProgress calls, such as a preset moving the
     * bars, arrive here too.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == bassBar) {
            bassBoost.setStrength((short) progress);
            EqualizerState.bassStrength = progress;
        } else {
            int band = bandList.indexOfChild(seekBar);
            // Undoes the bar offset: progress 1300 with minLevel -1500 gives level -200.
            int level = progress + minLevel;
            // With no stored levels yet, starts a flat array sized to the bars; only this band is
            // then written.
            if (EqualizerState.seekbarPos == null) {
                EqualizerState.seekbarPos = new int[bandList.getChildCount()];
            }
            // Already there when a chosen preset moved the bar.
            if (EqualizerState.seekbarPos[band] == level) {
                return;
            }
            equalizer.setBandLevel((short) band, (short) level);
            EqualizerState.seekbarPos[band] = level;
            // A hand-set band matches no preset, so the chooser goes back to Custom; the report
            // from setSelection(0) returns early because presetPos is already 0.
            EqualizerState.presetPos = 0;
            presetSpinner.setSelection(0);
        }
        save();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent == presetSpinner) {
            // The spinner also reports the selection it was shown with.
            if (position == EqualizerState.presetPos) {
                return;
            }
            EqualizerState.presetPos = position;
            // Choosing Custom only records position 0 and saves; band levels stay where they are.
            if (position > 0) {
                equalizer.usePreset((short) (position - 1));
                // The new array goes into EqualizerState before the bars move, so each setProgress
                // reaches onProgressChanged with an equal level and returns without clearing
                // presetPos.
                int[] levels = new int[bandList.getChildCount()];
                EqualizerState.seekbarPos = levels;
                for (short band = 0; band < levels.length; band++) {
                    levels[band] = equalizer.getBandLevel(band);
                    ((SeekBar) bandList.getChildAt(band)).setProgress(levels[band] - minLevel);
                }
            }
        } else {
            // Drops the spinner's report of its own shown selection, and any re-choice of the same
            // preset.
            if (position == EqualizerState.reverbPreset) {
                return;
            }
            // The position maps straight to the PresetReverb preset: position 3 is preset 3.
            presetReverb.setPreset((short) position);
            EqualizerState.reverbPreset = position;
        }
        save();
    }

    /**
     * Copies the four saved fields and writes them as JSON asynchronously through apply(); Gson
     * leaves a null seekbarPos out, which reads back as null. equalizerEnabled is not among them.
     */
    private void save() {
        SavedEqualizer saved = new SavedEqualizer();
        saved.bassStrength = EqualizerState.bassStrength;
        saved.presetPos = EqualizerState.presetPos;
        saved.reverbPreset = EqualizerState.reverbPreset;
        saved.seekbarPos = EqualizerState.seekbarPos;
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                .putString("equalizer", new Gson().toJson(saved)).apply();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Effects are released with the view; onCreateView makes new ones.
        equalizer.release();
        bassBoost.release();
        presetReverb.release();
    }

    /**
     * Collects the colour and session, which build() puts under "color" and "mode" for
     * onCreateView to read.
     */
    public static class EqualizerFragmentBuilder {
        private int color;
        private int mode;

        /** The accent colour of the controls. */
        public EqualizerFragmentBuilder setColor(int color) {
            this.color = color;
            return this;
        }

        /** The audio session that the effects attach to. */
        public EqualizerFragmentBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public EqualizerFragment build() {
            Bundle args = new Bundle();
            args.putInt("color", color);
            args.putInt("mode", mode);
            EqualizerFragment fragment = new EqualizerFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
