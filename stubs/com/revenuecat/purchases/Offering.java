// Stand-in for RevenueCat's Offering (not served): a package per plan, null when not sold.
package com.revenuecat.purchases;

public class Offering {
    private final Package monthly;
    private final Package sixMonth;
    private final Package annual;

    public Offering(Package monthly, Package sixMonth, Package annual) {
        this.monthly = monthly;
        this.sixMonth = sixMonth;
        this.annual = annual;
    }

    public Package getMonthly() {
        return monthly;
    }

    public Package getSixMonth() {
        return sixMonth;
    }

    public Package getAnnual() {
        return annual;
    }
}
