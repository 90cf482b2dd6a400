package bob.sun.bender.equalizer;

/**
 * The equalizer settings saved as JSON (Gson) under "equalizer" in the default shared preferences.
 * Absent fields keep their defaults, which are neutral: no bass boost, no preset chosen, no reverb,
 * and flat bands (a null seekbarPos).
 */
public class SavedEqualizer {
    public int bassStrength;
    public int presetPos;
    public int reverbPreset;
    public int[] seekbarPos;
}
