/*
 * Debug screen that exercises the app's remote services and ads. onCreate sets up Firebase Remote
 * Config, fills text views with the stored install source, installer, country code and version
 * code, and then starts four asynchronous jobs: a config fetch, a banner download from Firebase
 * Storage, and preloads of a full-screen video ad and a rewarded video ad. After that, the buttons
 * drive the rest: tapping the image shows the downloaded bitmap, the click button logs an
 * analytics event, the restart button runs the update check and the last button shows the
 * preloaded rewarded ad. Async callbacks and click handlers share fields, so bannerBitmap and
 * rewardVideoAd stay null until their loads finish.
 */
package bob.sun.bender.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import bob.sun.bender.ads.AdSdk;
import bob.sun.bender.ads.ToastUtil;
import bob.sun.bender.update.UpdateChecker;
import bob.sun.bender.update.UpdateDialog;
import bob.sun.bender.util.AdIds;
import bob.sun.bender.util.AppSettings;
import bob.sun.bender.util.AppVersion;
import bob.sun.bender.util.geo.GeoPrefs;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.storage.FileDownloadTask;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;

import ipod.music.player.R;

import java.io.File;
import java.io.IOException;

public class DebugActivity extends AppCompatActivity {
    /**
     * Tag for most log calls here; the update messages in checkForUpdate use "update" instead.
     */
    private String logTag = "tag";
    private Button clickButton;
    private Button restartButton;
    private Button amazonButton;
    private ImageView remoteImage;
    private TextView remoteText;
    private TextView pkgFromText;
    private TextView installFromText;
    private TextView geoText;
    private TextView versionCodeText;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Set by loadRemoteImage's success callback. It is null before then, stays null if the
     * download fails, and is also null if the file cannot be decoded.
     */
    private Bitmap bannerBitmap;
    private FirebaseAnalytics analytics;
    private StorageReference storageRef;
    private UpdateDialog updateDialog;

    private TTAdNative adNative;
    private TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Holds the preloaded rewarded ad. showRewardAd nulls it after one show, so each show needs a
     * fresh load.
     */
    private TTRewardVideoAd rewardVideoAd;
    /**
     * Comes from the "isExpress" intent extra and defaults to false. Every AdSlot reads it, so
     * readIntentExtras must run before the ad loads in onCreate.
     */
    private boolean expressAd;
    /**
     * Comes from the "back_to_main" extra and is null when that extra is absent. The full-screen
     * ad reload passes it on again.
     */
    private String backToMain;

    /**
     * Reads "app_update_config" as comma-separated fields: version code, version name, force flag,
     * update text and APK URL, in that order. The string is read and split before fetchAndActivate
     * starts, so the callback works on the values that were active when this method was called.
     * Example: "120,1.2.0,2,notes,url" yields force flag "2", so if UpdateChecker agrees, the
     * dialog shows with its dialogView hidden.
     */
    private void checkForUpdate(final Context context) {
        String update_str = remoteConfig.getString("app_update_config");
        final String[] update_str_list = update_str.split(",");
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    task.getResult();
                    // Needs at least five comma-separated fields; with fewer, these array reads
                    // throw ArrayIndexOutOfBoundsException inside the callback.
                    String remoteVersionCode = update_str_list[0];
                    String remoteVersionName = update_str_list[1];
                    String isForceUpdate = update_str_list[2];
                    String update_info = update_str_list[3];
                    String apk_url = update_str_list[4];

                    // UpdateChecker decides from the remote fields whether a dialog is needed. Its
                    // Boolean result is auto-unboxed in the if below.
                    Boolean show_update = UpdateChecker.shouldShowUpdate(context,
                            remoteVersionCode,
                            remoteVersionName,
                            isForceUpdate,
                            apk_url);

                    Log.d(logTag, "是否展示更新弹窗：" + show_update);
                    Log.d("update", "remoteVersionCode: " + remoteVersionCode);

                    if (show_update) {
                        updateDialog = new UpdateDialog(context, update_info, "update log");
                        // Only force flag "2" hides dialogView before the dialog is shown; any
                        // other value leaves it visible.
                        if (isForceUpdate.equals("2")) {
                            updateDialog.dialogView.setVisibility(View.INVISIBLE);
                        }
                        updateDialog.show();
                    }

                } else {
                    Log.d("update", "fail to fetch update_remote: ");
                }
            }
        });
    }

    /**
     * Requests a rewarded video for the given code ID with a 1080x1920 image size, a reward of one
     * "unlock_theme" and orientation 1. On load, the ad is stored in rewardVideoAd together with a
     * listener that toasts each event. Closing the ad starts a new load with AdIds.REWARD_CODE_ID,
     * which keeps a ready ad after each show.
     */
    private void loadRewardAd(String reward_rit) {

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(reward_rit)
                .setSupportDeepLink(true)
                .isExpressAd(expressAd)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("unlock_theme")
                .setRewardAmount(1)
                .setUserID("user123")
                .setMediaExtra("media_extra")
                .setOrientation(1)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                // String.valueOf makes a null message print as "null" in the log.
                Log.e(logTag, "Callback --> onError: " + code + ", " + String.valueOf(message));
                ToastUtil.show(DebugActivity.this, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ToastUtil.show(DebugActivity.this, "rewardVideoAd loaded");
                rewardVideoAd = ad;
                rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(logTag, "Callback --> rewardVideoAd show");
                        ToastUtil.show(DebugActivity.this, "rewardVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(logTag, "Callback --> rewardVideoAd bar click");
                        ToastUtil.show(DebugActivity.this, "rewardVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(logTag, "Callback --> rewardVideoAd close");
                        ToastUtil.show(DebugActivity.this, "rewardVideoAd close");
                        // Reloads on close because showRewardAd has already cleared the field, so
                        // the next tap needs this new load.
                        loadRewardAd(AdIds.REWARD_CODE_ID);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(logTag, "Callback --> rewardVideoAd complete");
                        ToastUtil.show(DebugActivity.this, "rewardVideoAd complete");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(logTag, "Callback --> rewardVideoAd error");
                        ToastUtil.show(DebugActivity.this, "rewardVideoAd error");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        ToastUtil.show(DebugActivity.this, "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);

                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName;
                        Log.e(logTag, "Callback --> " + logString);
                        ToastUtil.show(DebugActivity.this, logString);
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                });
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(logTag, "Callback --> onRewardVideoCached");
                ToastUtil.show(DebugActivity.this, "rewardVideoAd video cached");
            }
        });
    }

    /**
     * Follows the same pattern as loadRewardAd for a full-screen video, with a fixed code ID,
     * deep-link support, the expressAd flag and a 1080x1920 size. The loaded ad is stored in
     * fullScreenVideoAd, and its close callback loads the next one.
     */
    private void loadFullScreenAd(final String back_to_main, final int need_reload_rcv) {

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_FULLSCREEN_CODE_ID")
                .setSupportDeepLink(true)
                .isExpressAd(expressAd)
                .setImageAcceptedSize(1080, 1920)
                .build();

        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.e(logTag, "Callback --> onError: " + code + ", " + String.valueOf(message));
                ToastUtil.show(DebugActivity.this, message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                ToastUtil.show(DebugActivity.this, "FullVideoAd loaded");
                fullScreenVideoAd = ad;
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.d(logTag, "Callback --> FullVideoAd show");
                        ToastUtil.show(DebugActivity.this, "FullVideoAd show");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.d(logTag, "Callback --> FullVideoAd bar click");
                        ToastUtil.show(DebugActivity.this, "FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        Log.d(logTag, "Callback --> FullVideoAd close");
                        ToastUtil.show(DebugActivity.this, "FullVideoAd close");
                        // Reloading on close keeps a fresh ad in fullScreenVideoAd after each
                        // close.
                        loadFullScreenAd(backToMain, 1);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.d(logTag, "Callback --> FullVideoAd complete");
                        ToastUtil.show(DebugActivity.this, "FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.d(logTag, "Callback --> FullVideoAd skipped");
                        ToastUtil.show(DebugActivity.this, "FullVideoAd skipped");
                    }

                });
            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e(logTag, "Callback --> onFullScreenVideoCached");
                ToastUtil.show(DebugActivity.this, "FullVideoAd video cached");
            }

        });
    }

    /**
     * Copies launch extras into fields. With no intent it returns early, leaving expressAd false
     * and backToMain null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        intent.getStringExtra("horizontal_rit");
         backToMain = intent.getStringExtra("back_to_main");
        expressAd = intent.getBooleanExtra("isExpress", false);

    }

    /**
     * Downloads the banner to a temp file, decodes it into bannerBitmap and deletes the file. The
     * image view shows it only when tapped.
     */
    private void loadRemoteImage() {
        try {
                // The temp file is created in the default temp directory with prefix "images" and
                // a name ending in "jpg" with no dot. If createTempFile throws IOException, the
                // empty catch below swallows it, so no download starts and no toast appears.
                final File tempFile = File.createTempFile("images", "jpg");
            StorageTask<FileDownloadTask.TaskSnapshot> task = storageRef.getFile(tempFile);
            task.addOnSuccessListener(new OnSuccessListener<FileDownloadTask.TaskSnapshot>() {
                @Override
                public void onSuccess(FileDownloadTask.TaskSnapshot taskSnapshot) {
                    // decodeFile returns null for data it cannot decode, so bannerBitmap can still
                    // be null after a successful download.
                    bannerBitmap =  BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                    // The file is deleted once the bitmap holds the pixels; the failure path
                    // deletes it too, so no temp file is left on either outcome.
                    tempFile.delete();
                    Toast.makeText(DebugActivity.this, "Success to load remote", Toast.LENGTH_LONG ).show();
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception exception) {
                    tempFile.delete();
                    Toast.makeText(DebugActivity.this, "Fail to load remote", Toast.LENGTH_LONG ).show();
                }
            });
        } catch(IOException e) {
        }
    }

    /**
     * Shows the preloaded rewarded ad once and then nulls the field. Until the reload triggered by
     * the close callback lands, later taps only toast a prompt.
     */
    private void showRewardAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardVideoAd(DebugActivity.this, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            rewardVideoAd = null;
        } else {
            ToastUtil.show(DebugActivity.this, "Please load the ad first !");
        }
    }

    /**
     * Each click fetches the analytics instance again and stores it in the field. It then logs
     * "click_event" with the current epoch milliseconds and a fixed string parameter, and sets a
     * fixed user ID.
     */
    private void logClickEvent() {
        // Obtain the FirebaseAnalytics instance.
        analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putLong("click_time", System.currentTimeMillis());
        bundle.putString("ipod", "alex");
        analytics.logEvent("click_event", bundle);
        analytics.setUserId("1001");
    }

    private void fetchRemoteConfig() {
        // Captured before the fetch, so the text view shows the "user_id" value that was active
        // when the call began, not the freshly fetched one.
        final String remoteKey = remoteConfig.getString("user_id");
            remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    if (task.isSuccessful()) {
                        // true only when this call activated newly fetched values.
                        boolean updated = task.getResult();
                        Log.d(logTag, "Config params updated: " + updated);
                        Toast.makeText(DebugActivity.this, "Fetch and activate succeeded",
                                Toast.LENGTH_SHORT).show();
                        remoteText.setText(remoteKey);
                    } else {
                        Toast.makeText(DebugActivity.this, "Fetch failed",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // With a 300-second minimum interval, fetches within five minutes of the last successful
        // one are served from the cached values.
        configSettingsBuilder.setMinimumFetchIntervalInSeconds(300);
        FirebaseRemoteConfigSettings configSettings = configSettingsBuilder.build();
        remoteConfig.setConfigSettingsAsync(configSettings);
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        remoteImage = findViewById(R.id.remote_image);
        remoteText = findViewById(R.id.remote_text);
        pkgFromText = findViewById(R.id.getPkg_from);
        installFromText = findViewById(R.id.install_from);
        geoText = findViewById(R.id.geo);
        versionCodeText = findViewById(R.id.version_code);
        clickButton = findViewById(R.id.click_data);
        restartButton = findViewById(R.id.restart_btn);
        amazonButton = findViewById(R.id.amazon_btn);
        // adNative must exist before loadFullScreenAd and loadRewardAd run further down.
        adNative = AdSdk.getInstance().createAdNative(getApplicationContext());

        /** 读取intent extras */
        readIntentExtras();

        // The geo text view is filled once here; nothing in this class refreshes it after a later
        // geo update.
        GeoPrefs.requestGeoUpdate();
        String geo = GeoPrefs.getInstance(this).getCountryCode();
        String install_from = AppSettings.getInstance(this).getUserFrom();
        String installer = AppSettings.getInstance(this).getInstaller();
        pkgFromText.setText(install_from);
        installFromText.setText(installer);
        geoText.setText(geo);
        // Appending "" builds a String. setText with a bare int would be taken as a string
        // resource ID.
        versionCodeText.setText(AppVersion.getVersionCode(this) + "");

        // Reference to the banner JPEG that loadRemoteImage downloads; it must be set before that
        // call.
        storageRef = FirebaseStorage.getInstance().getReferenceFromUrl("gs://YOUR_BUCKET.appspot.com").child("amazon_banner/amaz_banner.jpg");

        // None of these four async jobs waits for another, so their callbacks can arrive in any
        // order.
        fetchRemoteConfig();
        loadRemoteImage();
        loadFullScreenAd(backToMain, 1);
        loadRewardAd(AdIds.REWARD_CODE_ID);

        remoteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping before the download succeeds passes null, which clears the image.
                remoteImage.setImageBitmap(bannerBitmap);
            }
        });

        clickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logClickEvent();
            }
        });

        restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs the remote-config update check, with this activity as the dialog context.
                checkForUpdate(DebugActivity.this);
            }
        });

        amazonButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRewardAd();
            }
        });

    }
}
