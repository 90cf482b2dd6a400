/*
 * Reads and steps the music stream volume through one shared AudioManager. That manager is taken
 * from the Context passed on the first getInstance call, and later arguments are ignored.
 * getVolume and getMaxVolume report the current and top levels of that stream.
 */
package bob.sun.bender.util;

import android.content.Context;
import android.media.AudioManager;

public class VolumeController {
    private static VolumeController instance;
    private AudioManager audioManager;

    private VolumeController(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static VolumeController getInstance(Context context) {
        if (instance == null) {
            instance = new VolumeController(context);
        }
        return instance;
    }

    public int getVolume() {
        return  audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    public int getMaxVolume() {
        return  audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * A flags value of 0 moves the stream one step without showing the system volume panel or
     * playing a sound.
     */
    public void volumeUp() {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, 0);
    }

    public void volumeDown() {
        audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, 0);
    }
}
