// Stand-in for Google Mobile Ads' AdListener (not served): onAdLoaded() is called when the ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
