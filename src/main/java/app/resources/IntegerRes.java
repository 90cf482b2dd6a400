/*
 * Holds one compile-time int constant, which is inlined into every class that reads it.
 */
package app.resources;

public final class IntegerRes {
	public static final int tt_video_progress_max = 0x7f090010;
}
