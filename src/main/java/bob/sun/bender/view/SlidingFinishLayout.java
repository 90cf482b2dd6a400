/*
 * Stores the press x in downX and measures each later event against it; the same offset drives the
 * scroll while moving and the finish test on release.
 */
package bob.sun.bender.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A layout whose content follows a horizontal drag. Released past half its width it tells the
 * listener to finish; otherwise the content springs back.
 */
public class SlidingFinishLayout extends FrameLayout {
    private SlidingFinishListener listener;
    private float downX;

    public SlidingFinishLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSlidingFinishListener(SlidingFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Computed before the switch, so on ACTION_DOWN it uses the previous press and goes
        // unused.
        int dx = (int) (event.getX() - downX);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Negated because scrolling moves content the other way: a 40-pixel drag right
                // scrolls to -40, shifting the content right.
                scrollTo(-dx, 0);
                break;
            case MotionEvent.ACTION_UP:
                scrollTo(0, 0);
                // Uses integer half width in either direction: with width 300 a 151-pixel drag
                // finishes and a 150-pixel one does not.
                if (Math.abs(dx) > getWidth() / 2 && listener != null) {
                    listener.onSlidingFinish();
                }
                break;
        }
        // Claims every event so MOVE and UP keep arriving after DOWN.
        return true;
    }

    public interface SlidingFinishListener {
        void onSlidingFinish();
    }
}
