/*
 * Short splash that starts loading an interstitial in onCreate. After 2000 ms it shows the ad if
 * it has loaded and then closes. Unlike the launch splash, it loads without checking connectivity.
 * onStop cancels the pending close, and onRestart re-posts it with a fresh 2000 ms.
 */
package bob.sun.bender.activity;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import bob.sun.bender.thread.DelayedRunner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import ipod.music.player.R;

public class SplashResumeActivity extends AppCompatActivity {
    private InterstitialAd interstitialAd;
    private Runnable finishTask;

    /**
     * If the ad has not loaded by the time the wait ends, it is skipped and the screen just
     * closes.
     */
    private void finishAfterAd() {
        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh);

        /** 关闭状态栏 */
        final Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /** resume的广告*/
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_RESUME_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener does nothing on load, so only the 2000 ms timer decides when the ad is
        // shown.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }
        });

        DelayedRunner.postDelayed(finishTask = new Runnable() {
            public void run() {
                finishAfterAd();
            }
        }, 2000);
    }

    // Leaving during the wait cancels the ad; coming back waits again.
    @Override
    protected void onStop() {
        super.onStop();
        DelayedRunner.removeCallbacks(finishTask);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        DelayedRunner.postDelayed(finishTask, 2000);
    }
}
