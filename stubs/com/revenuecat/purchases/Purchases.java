// Stand-in for RevenueCat's Purchases SDK (not served): a store that answers unpaid.
// TEST-ONLY: setTestProducts and setTestPaid are for tests alone; nothing in the app calls them.
// Until a test gives products, getOfferings fails (no offerings); until a test makes it paid,
// every purchase fails. Callbacks are delivered on the main thread, as the real SDK does.
package com.revenuecat.purchases;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;

import java.util.HashMap;
import java.util.Map;

public class Purchases {
    private static Purchases sharedInstance;
    private static String monthlyPrice;
    private static String sixMonthPrice;
    private static String annualPrice;
    private static boolean paid;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Test-only: the store's price texts for each plan, null for a plan it does not sell. */
    public static void setTestProducts(String monthly, String sixMonth, String annual) {
        monthlyPrice = monthly;
        sixMonthPrice = sixMonth;
        annualPrice = annual;
    }

    /** Test-only: whether purchases go through. */
    public static void setTestPaid(boolean testPaid) {
        paid = testPaid;
    }

    public static Purchases getSharedInstance() {
        if (sharedInstance == null) {
            sharedInstance = new Purchases();
        }
        return sharedInstance;
    }

    public void getOfferings(final ReceiveOfferingsListener listener) {
        final Package monthly = packageFor(monthlyPrice);
        final Package sixMonth = packageFor(sixMonthPrice);
        final Package annual = packageFor(annualPrice);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (monthly == null && sixMonth == null && annual == null) {
                    listener.onError(new PurchasesError());
                } else {
                    listener.onReceived(new Offerings(new Offering(monthly, sixMonth, annual)));
                }
            }
        });
    }

    public void purchasePackage(Activity activity, Package pkg, final MakePurchaseListener listener) {
        final boolean goesThrough = paid;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (goesThrough) {
                    Map<String, EntitlementInfo> entitlements = new HashMap<>();
                    entitlements.put("premium", new EntitlementInfo(true));
                    listener.onCompleted(new Purchase(), new PurchaserInfo(entitlements));
                } else {
                    listener.onError(new PurchasesError(), false);
                }
            }
        });
    }

    private static Package packageFor(String price) {
        return price == null ? null : new Package(new SkuDetails(price));
    }
}
