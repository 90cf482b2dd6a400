// Stand-in for RevenueCat's PurchasesError (not served): a failed store call.
package com.revenuecat.purchases;

public class PurchasesError {
}
