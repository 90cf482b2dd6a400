package bob.sun.bender.equalizer;

/**
 * The current equalizer settings, shared between the equalizer screen and its fragment.
 */
public class EqualizerState {
    public static boolean equalizerEnabled;
    public static boolean equalizerReloaded;
    /** BassBoost strength, 0..1000. */
    public static int bassStrength;
    /** Position in the preset chooser: 0 is no preset, n is the Equalizer's preset n - 1. */
    public static int presetPos;
    /** A PresetReverb preset, PRESET_NONE (0) .. PRESET_PLATE (6). */
    public static int reverbPreset;
    /** One level per band in millibels; null means flat. */
    public static int[] seekbarPos;
    public static EqualizerBuilder equalizerBuilder;
}
