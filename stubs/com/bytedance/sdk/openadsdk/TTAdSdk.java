// Stand-in for the Pangle ad SDK (not served): the entry point whose manager gives local ads, no network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return new LocalAdNative();
        }
    };

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
