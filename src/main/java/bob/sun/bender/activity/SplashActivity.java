/*
 * Launch screen that records install-source analytics, loads an interstitial when online, and
 * after a delay routes to the intro on first launch or to MainActivity otherwise. The pending
 * routing Runnable is cancelled in onStop and re-posted in onRestart. After routing,
 * goToNextScreen clears the first-launch preference so later launches take the returning-user
 * path.
 */
package bob.sun.bender.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import bob.sun.bender.MainActivity;
import bob.sun.bender.intro.BDIntroActivity;
import bob.sun.bender.thread.DelayedRunner;
import bob.sun.bender.util.AppInit;
import bob.sun.bender.util.AppSettings;
import bob.sun.bender.util.ConnectionCheck;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import ipod.music.player.R;

public class SplashActivity extends AppCompatActivity {
    private String logTag = "tag";
    private InterstitialAd interstitialAd;
    /**
     * Kept in a field so onRestart re-posts with the same wait.
     */
    private int delayMillis;
    /**
     * Read from the "isFristUserAPP" preference, which is true when the key is absent.
     */
    private boolean firstLaunch = false;
    private String installer;
    private SharedPreferences prefs;
    private FirebaseAnalytics analytics;
    /**
     * Held so onStop and onRestart can remove and re-post this exact callback.
     */
    private Runnable nextScreenTask;

    /**
     * Reads the installer package. Only "com.android.vending", the Play Store installer, is
     * recorded, stored as "gp" and mirrored to an analytics user property. A null or other
     * installer leaves the stored value as it was. Any exception, for example an unknown package
     * name, is only logged.
     */
    private void checkInstallSource() {
        try {
            installer = getPackageManager().getInstallerPackageName(getApplicationContext().getPackageName());
            Log.d(logTag, "Install from: " + installer);
            if (installer != null && installer.equals("com.android.vending")) {
                AppSettings.getInstance(SplashActivity.this).setInstaller("gp");
                Log.d(logTag, "google play");
                if (analytics != null) {
                    analytics.setUserProperty("installer", AppSettings.getInstance(SplashActivity.this).getInstaller());
                }
            }
        } catch (Exception e) {
            Log.e(logTag, e.toString());
        }
    }


    /**
     * Starts the next screen and shows a loaded interstitial over it for returning, connected
     * users. It then finishes this screen and writes false to the first-launch flag with commit(),
     * which blocks until the write is done.
     */
    private void goToNextScreen() {
        Intent intent = new Intent(  SplashActivity.this, MainActivity.class);
        Intent intent_intro = new Intent(SplashActivity.this, BDIntroActivity.class);

        if (firstLaunch)
            startActivity(intent_intro);
        else
            /** 跳转到主页面 */
            startActivity(intent);

        if (interstitialAd != null) {
            if (interstitialAd.isLoaded()) {
                // Example: second launch, online, ad loaded within the 4500 ms wait: MainActivity
                // starts and the ad shows on top. First launch: the intro starts and any loaded ad
                // stays unshown.
                if (!firstLaunch && ConnectionCheck.isConnected(SplashActivity.this))
                    interstitialAd.show();
            }
        }
        finish();

        /** 设置不是第一次启动 */
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("isFristUserAPP", false);
        editor.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spalsh);
        AppInit.init();
        // Stores "gp" as the user source on every launch, before the analytics property below
        // reads it back.
        AppSettings.getInstance(SplashActivity.this).setUserFrom("gp");

        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);
        analytics.setUserProperty("pkg_from", AppSettings.getInstance(SplashActivity.this).getUserFrom());
        checkInstallSource();

        // 不是任务根时直接结束
        // When this screen is launched into an existing task, it closes without routing. The
        // source and analytics steps above have already run.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        /** 关闭状态栏 */
        final Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        /** 开屏广告*/
        interstitialAd = new InterstitialAd(this);

        if (ConnectionCheck.isConnected(this)) {
            interstitialAd.setAdUnitId("YOUR_SPLASH_AD_UNIT_ID");
            interstitialAd.loadAd(new AdRequest.Builder().build());
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                }
            });
        }

        /** 记录是否第一次启动 */
        prefs = getSharedPreferences(
                "isFristUserAPP", SplashActivity.MODE_PRIVATE);
        firstLaunch = prefs.getBoolean("isFristUserAPP", true);

        /** 计算 跳过开屏到主页面 的时间
         * firstLaunch，第一次启动。 直接跳转到引导页面，时间比较少
         * !firstLaunch, 非第一次启动， 需要等待开屏广告，时间稍微多一些*/
        delayMillis = 500;
        // Example: returning and online gives 4500 ms; returning and offline stays 500 ms; a first
        // launch stays 500 ms whatever the network state.
        if (!firstLaunch) {
            if (ConnectionCheck.isConnected(this)) {
                delayMillis = 4500;
            }
        }

        final long MESSAGE_DELAYED = 1000L;
        DelayedRunner.postDelayed(new Runnable() {
            public void run() {
            }
        }, MESSAGE_DELAYED);

        DelayedRunner.postDelayed(nextScreenTask = new Runnable() {
            public void run() {
                goToNextScreen();
            }
        }, delayMillis);
    }

    // Leaving during the wait (back or home) cancels routing and the ad; coming back waits again.
    @Override
    protected void onStop() {
        super.onStop();
        DelayedRunner.removeCallbacks(nextScreenTask);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-posts with the full delayMillis, so the wait restarts from zero instead of resuming
        // where it stopped.
        DelayedRunner.postDelayed(nextScreenTask, delayMillis);
    }
}
