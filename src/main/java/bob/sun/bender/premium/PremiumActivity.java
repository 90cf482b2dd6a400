/*
 * Shows a paywall with monthly, six-month and annual subscriptions priced from RevenueCat
 * offerings, and lets the user buy one. onCreate sets up analytics, the close button and
 * placeholder views that start disabled. On every resume the activity fetches offerings, stores
 * them in currentOfferings, fills in prices and per-month figures, and then enables the controls.
 * Taps routed to onClick pick a package from the stored current offering and start a purchase. The
 * purchase result shows a toast, logs an analytics event and, on completion, marks the user
 * premium in AppSettings.
 */
package bob.sun.bender.premium;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import bob.sun.bender.util.AppSettings;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.revenuecat.purchases.EntitlementInfo;
import com.revenuecat.purchases.Offering;
import com.revenuecat.purchases.Offerings;
import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchaserInfo;
import com.revenuecat.purchases.Purchases;
import com.revenuecat.purchases.PurchasesError;
import com.revenuecat.purchases.interfaces.MakePurchaseListener;
import com.revenuecat.purchases.interfaces.ReceiveOfferingsListener;

import ipod.music.player.R;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PremiumActivity extends AppCompatActivity {
    private TextView continueButton;

    /**
     * The three option layouts start disabled and are enabled only in showOfferings. In onClick,
     * freeLayout buys the monthly package, monthLayout the six-month one and yearLayout the annual
     * one.
     */
    private LinearLayout freeLayout;
    private LinearLayout topLayout;
    private LinearLayout mediumLayout;
    private LinearLayout mediumContainer;
    private LinearLayout monthLayout;
    private LinearLayout yearLayout;

    /**
     * Written only by the offerings callback in onResume and read by onClick, so it stays null
     * until the first fetch returns.
     */
    private Offerings currentOfferings;
    private TextView monthlyDescription;
    private TextView monthlyPrice;
    private TextView annualPrice;
    private TextView annualDescription;

    private TextView sixMonthPrice;
    private TextView sixMonthDescription;

    private FirebaseAnalytics analytics;
    /**
     * One empty bundle passed with every analytics event this screen logs.
     */
    private Bundle analyticsParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        analytics = FirebaseAnalytics.getInstance(this);
        analyticsParams = new Bundle();
        setupCloseButton();
        // Must follow setContentView, since initViews looks up views in that layout.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume. The error callback does nothing, so the loading placeholders and
        // disabled controls stay as they were.
        Purchases.getSharedInstance()
                .getOfferings(
                        new ReceiveOfferingsListener() {
                            @Override
                            public void onReceived(Offerings offerings) {
                                currentOfferings = offerings;
                                showOfferings(offerings);
                            }

                            @Override
                            public void onError(PurchasesError error) {

                            }
                        }
                );
    }

    /**
     * A null argument resets the continue button to a disabled loading state. Otherwise each
     * package present in the current offering fills its price and per-month text, and the controls
     * are enabled.
     */
    private void showOfferings(Offerings offerings) {
        if (offerings == null) {
            continueButton.setText("Loading...");
            continueButton.setEnabled(false);
        } else {
            Offering current = offerings.getCurrent();
            Package annualPackage = current.getAnnual();

            if (annualPackage != null) {
                SkuDetails annualInApp = annualPackage.getProduct();
                annualPrice.setText(annualInApp.getPrice());
                String formatPrice = extractPrice(annualInApp.getPrice());
                // Removing digits, commas and dots leaves the currency symbol or code; for example
                // "$9.99" leaves "$".
                String s = annualInApp.getPrice().replaceAll("[0-9,.]", "");
                s = s.replace(",", "");
                s = s.replace(".", "");
                // Spreads the annual price over 12 months: "9.99" gives 0.8325, which the pattern
                // prints with at least one integer digit and two decimals as "0.83".
                Double p = Double.parseDouble(formatPrice) / 12;
                // With the values above this reads "$0.83 / month.Billed once a year".
                annualDescription.setText(s + new DecimalFormat("######0.00").format(p) + " / month." + "Billed once a year");
            }

            Package sixPackage = current.getSixMonth();
            if (sixPackage != null) {
                SkuDetails sixInApp = sixPackage.getProduct();
                sixMonthPrice.setText(sixInApp.getPrice());
                String formatPrice = extractPrice(sixInApp.getPrice());
                String s = sixInApp.getPrice().replaceAll("[0-9,.]", "");
                s = s.replace(",", "");
                s = s.replace(".", "");
                // Six-month price divided by 6; for example "12.00" gives "2.00" per month.
                Double p = Double.parseDouble(formatPrice) / 6;
                sixMonthDescription.setText(s + new DecimalFormat("######0.00").format(p) + " / month." + "Billed once 6 months");
            }

            Package monthlyPackage = current.getMonthly();
            if (monthlyPackage != null) {
                SkuDetails monthlyInApp = monthlyPackage.getProduct();
                monthlyPrice.setText(monthlyInApp.getPrice());
                String formatPrice = extractPrice(monthlyInApp.getPrice());
                String s = monthlyInApp.getPrice().replaceAll("[0-9,.]", "");
                s = s.replace(",", "");
                s = s.replace(".", "");
                // Dividing by 1 keeps the monthly figure in the same format as the other two.
                Double p = Double.parseDouble(formatPrice) / 1;
                monthlyDescription.setText(s + new DecimalFormat("######0.00").format(p) + " / month." + "Billed once a month");
            }

            continueButton.setText("CONTINUE");
            continueButton.setEnabled(true);
            freeLayout.setEnabled(true);
            monthLayout.setEnabled(true);
            yearLayout.setEnabled(true);
        }
    }

    /**
     * Starts the store purchase flow for the given package, with this activity as host, and
     * reports the outcome through toasts and analytics.
     */
    private void purchasePackage(Package pkg) {
        Purchases.getSharedInstance().purchasePackage(this, pkg, new MakePurchaseListener() {
            @Override
            public void onCompleted(Purchase purchase, PurchaserInfo purchaserInfo) {
                checkEntitlement(purchaserInfo);
                // The premium flag is set on every completed purchase, whatever checkEntitlement
                // finds.
                AppSettings.getInstance(getApplicationContext()).setPremiumUser(true);
            }

            @Override
            public void onError(PurchasesError error, boolean userCancelled) {
                // Also runs when the user cancels, because userCancelled is not consulted.
                Toast.makeText(PremiumActivity.this, "purchase failed", Toast.LENGTH_LONG).show();
                analytics.logEvent("purchase_failed", analyticsParams);
            }
        });
    }

    /**
     * Only an active entitlement under the key "premium" triggers the success toast and event. A
     * missing or inactive one leaves no visible result.
     */
    private void checkEntitlement(PurchaserInfo purchaserInfo) {
        final String entitlementId = "premium";
        EntitlementInfo entitlement = purchaserInfo.getEntitlements().get(entitlementId);

        if (entitlement != null && entitlement.isActive()) {
            Toast.makeText(this, "purchase successful", Toast.LENGTH_LONG).show();
            analytics.logEvent("purchase_successful", analyticsParams);
        }
    }

    private void initViews() {
        continueButton = findViewById(R.id.premium_btn_content);
        continueButton.setText("loading...");
        continueButton.setEnabled(false);


        freeLayout = findViewById(R.id.premium_layout_free);
        freeLayout.setEnabled(false);
        // An UNSPECIFIED spec of size 0 lets the view report its natural size before any layout
        // pass, so measured width and height can be read here in onCreate.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        freeLayout.measure(w, h);

        topLayout = findViewById(R.id.premium_top);
        w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        topLayout.measure(w, h);
        int height = topLayout.getMeasuredHeight();

        // Screen height in pixels and the density factor for converting dp to pixels.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        int deviceHeight = displayMetrics.heightPixels;
        float density = displayMetrics.density;

        mediumLayout = findViewById(R.id.premium_medium);
        LinearLayout.LayoutParams containerParm = (LinearLayout.LayoutParams) mediumLayout.getLayoutParams();
        int fw = freeLayout.getMeasuredWidth();

        mediumContainer = findViewById(R.id.premium_medium_container);
        LinearLayout.LayoutParams parm = (LinearLayout.LayoutParams) mediumContainer.getLayoutParams();

        // Space left below the top section, minus 135dp. With a 1920px screen, a 600px top and
        // density 3, this gives 1920 - 600 - 405 = 915.
        parm.height = (int) (deviceHeight - height - density * 135.0F);
        // If the free layout's natural width is at least that space, the medium section's height
        // is set to 80% of the width; otherwise it is set to the full width. With fw 1000 and the
        // 915 above, it becomes 800.
        double p = fw >= parm.height ? 0.8 : 1;
        containerParm.height = (int) (fw * p);

        monthLayout = findViewById(R.id.premium_layout_month);
        monthLayout.setEnabled(false);
        yearLayout = findViewById(R.id.premium_layout_year);
        yearLayout.setEnabled(false);

        // Each price and description starts as "loading..." until showOfferings replaces it. A
        // package missing from the offering leaves its text unchanged.
        monthlyDescription = findViewById(R.id.premium_free_sub_content);
        monthlyDescription.setText("loading...");
        monthlyPrice = findViewById(R.id.premium_free_sub_title);
        monthlyPrice.setText("loading...");
        sixMonthPrice = findViewById(R.id.premium_month_sub_title);
        sixMonthPrice.setText("loading...");
        sixMonthDescription = findViewById(R.id.premium_month_sub_content);
        sixMonthDescription.setText("loading...");
        annualPrice = findViewById(R.id.premium_year_sub_title);
        annualPrice.setText("loading...");
        annualDescription = findViewById(R.id.premium_year_sub_content);
        annualDescription.setText("loading...");
    }

    private void setupCloseButton() {
        findViewById(R.id.btn_close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                        // The close event is logged after onBackPressed has already started
                        // leaving the screen.
                        analytics.logEvent("purchase_close", analyticsParams);
                    }
                }
        );
    }

    /**
     * Returns the first decimal number in the input, else the first run of digits, else an empty
     * string. For example, "€12" has no decimal match, so the fallback returns "12".
     */
    public String extractPrice(String input){
        String reg = "(\\d+\\.\\d+)";
        String reg2 = "(\\d+)";
        String val = "";
        Pattern pattern = Pattern.compile(reg);
        Matcher m = pattern.matcher(input);

        if (m.find()) {
            if (m.group(1) != null) val = m.group(1);
        }else{
            pattern = Pattern.compile(reg2);
            m = pattern.matcher(input);
            if (m.find()) {
                if (m.group(1) != null) val = m.group(1);
            }
        }
        System.out.println(val);
        return val;
    }

    /**
     * Chooses a package by the tapped view's id: monthly, six-month or annual, with the continue
     * button also buying the annual package. If that package is absent, it returns without acting.
     * It reads currentOfferings, which must already be set by the onResume callback.
     */
    public void onClick(View v) {
        Package pkg;
        switch (v.getId()) {
            case R.id.premium_layout_free:
                pkg = currentOfferings.getCurrent().getMonthly();
                if (pkg == null) return;
                purchasePackage(pkg);
                break;
            case R.id.premium_layout_month:
                pkg = currentOfferings.getCurrent().getSixMonth();
                if (pkg == null) return;
                purchasePackage(pkg);
                break;
            case R.id.premium_layout_year:
                pkg = currentOfferings.getCurrent().getAnnual();
                if (pkg == null) return;
                purchasePackage(pkg);
                break;
            case R.id.premium_btn_content:
                pkg = currentOfferings.getCurrent().getAnnual();
                if (pkg == null) return;
                purchasePackage(pkg);
                break;
        }
    }
}
