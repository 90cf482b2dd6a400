/*
 * Hands out one lazily created AdSdk and, through it, builds a TTAdNative for a given context from
 * the ad SDK's shared ad manager.
 */
package bob.sun.bender.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Single access point to the Pangle ad SDK.
 */
public class AdSdk {
    private static AdSdk instance;

    public static AdSdk getInstance() {
        if (instance == null) {
            instance = new AdSdk();
        }
        return instance;
    }

    public TTAdNative createAdNative(Context context) {
        return TTAdSdk.getAdManager().createAdNative(context);
    }
}
