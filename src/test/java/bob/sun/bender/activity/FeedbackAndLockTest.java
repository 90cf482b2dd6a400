/*
 * Robolectric tests of the feedback screen's send and back actions, and of the lock screen's
 * slide-to-close.
 */
package bob.sun.bender.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.EditText;


import bob.sun.bender.view.SlidingFinishLayout;

import ipod.music.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackAndLockTest {

    /**
     * Builds the feedback screen, types the text and presses send, returning the activity for
     * checks.
     */
    private FeedbackActivity send(String text) {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.feedback_edit_text)).setText(text);
        activity.findViewById(R.id.feedback_send_btn).performClick();
        return activity;
    }

    @Test
    public void feedbackOpensMailAppWithTrimmedText() {
        FeedbackActivity activity = send("  great app \n");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        // Expects a SENDTO mail intent whose subject carries the app name and whose body is the
        // text trimmed at both ends.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@developer.example", mail.getDataString());
        assertEquals("Feedback - " + activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("great app", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void blankFeedbackWarnsAndStays() {
        // Whitespace-only text counts as empty: a toast, no intent, and the screen stays open.
        FeedbackActivity activity = send("   ");
        assertEquals(activity.getString(R.string.common_empty_alert), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void feedbackWithoutMailAppLogsAndCloses() {
        // With activity checking on, Robolectric throws when no activity handles an intent, as
        // when no mail app is installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        FeedbackActivity activity = send("hello");
        assertEquals("not email app to open", ShadowLog.getLogsForTag("a_2").get(0).msg);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void feedbackBackArrowGoesBack() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        activity.findViewById(R.id.title_bar_arrow).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Presses at x 0, moves to toX and releases there; mid-drag the scroll is -toX.
     */
    private void drag(SlidingFinishLayout root, float toX) {
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, toX, 100, 0));
        assertEquals(-(int) toX, root.getScrollX());
        root.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void lockClosesOnlyOnSlidePastHalf() {
        MusicLock activity = Robolectric.buildActivity(MusicLock.class).setup().get();
        SlidingFinishLayout root = activity.findViewById(R.id.lock_root);
        // The window must carry FLAG_SHOW_WHEN_LOCKED so the screen shows over the lock.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        int width = root.getWidth();
        assertTrue(width > 0);

        // A back press alone leaves the screen open, as the isFinishing check after the first drag
        // shows.
        activity.onBackPressed();
        // Ten pixels short of half the width springs back without finishing, and ten past it
        // finishes: with width 320, 150 stays and 170 closes.
        drag(root, width / 2f - 10);
        assertEquals(0, root.getScrollX());
        assertFalse(activity.isFinishing());

        drag(root, width / 2f + 10);
        assertTrue(activity.isFinishing());
    }
}
