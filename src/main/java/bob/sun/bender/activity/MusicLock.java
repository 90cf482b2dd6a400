/*
 * Lock-screen music view. onCreate sets window flags so it shows over the keyguard and dismisses
 * it, then lays out content under a transparent or translucent status bar. The activity finishes
 * when the root SlidingFinishLayout reports a completed slide. Back presses are swallowed, so the
 * back key does not close it.
 */
package bob.sun.bender.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import bob.sun.bender.view.SlidingFinishLayout;

import ipod.music.player.R;

public class MusicLock extends AppCompatActivity implements SlidingFinishLayout.SlidingFinishListener {

    /**
     * Does nothing below API 19. On API 21 and up, the layout extends under the status bar, which
     * the window paints transparent. On API 19 and 20, it falls back to the translucent-status
     * flag.
     */
    public static void applyLockFlags(Activity act) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) return;
        Window window = act.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);
        }
    }

    private void initLockView() {
        SlidingFinishLayout rootView = findViewById(R.id.lock_root);
        // The lock_root view in the layout must be a SlidingFinishLayout, or this assignment
        // throws ClassCastException.
        rootView.setOnSlidingFinishListener(this);
    }

    @Override
    public void onSlidingFinish() {
        finish();
    }

    /**
     * The empty body swallows the back key.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SHOW_WHEN_LOCKED lets the window appear above the lock screen, and DISMISS_KEYGUARD
        // dismisses a keyguard that has no security.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        applyLockFlags(this);
        setContentView(R.layout.activity_lock);
        initLockView();
    }
}
