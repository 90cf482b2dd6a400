// Stand-in for Google Mobile Ads' AdListener (not served): o() is called when the ad has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void o() {
    }
}
