/*
 * Holds four equalizer settings set one at a time; the class has setters only, and each keeps its
 * value exactly as passed.
 */
package bob.sun.bender.equalizer;

/**
 * The equalizer settings loaded when the equalizer screen opens.
 */
public class EqualizerBuilder {
    private int bassStrength;
    private int presetPos;
    private int reverbPreset;
    private int[] seekbarPos;

    public void setBassStrength(int bassStrength) {
        this.bassStrength = bassStrength;
    }

    public void setPresetPos(int presetPos) {
        this.presetPos = presetPos;
    }

    public void setReverbPreset(int reverbPreset) {
        this.reverbPreset = reverbPreset;
    }

    /**
     * Stores the array reference itself, so later writes to the caller's array show here too.
     */
    public void setSeekbarPos(int[] seekbarPos) {
        this.seekbarPos = seekbarPos;
    }
}
