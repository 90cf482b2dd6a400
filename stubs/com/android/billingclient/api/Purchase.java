// Stand-in for Google Play Billing's Purchase (not served): a completed purchase.
package com.android.billingclient.api;

public class Purchase {
}
