// Stand-in for the Pangle ad SDK (not served): hands out the TTAdNative that loads ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
