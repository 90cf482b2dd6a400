// Stand-in for Google Play Billing's SkuDetails (not served): a product and its price text.
package com.android.billingclient.api;

public class SkuDetails {
    private final String price;

    public SkuDetails(String price) {
        this.price = price;
    }

    // The price as the store formats it, e.g. "$11.99".
    public String getPrice() {
        return price;
    }
}
