/*
 * Tests PremiumActivity against the Purchases test double, whose three product prices and paid
 * flag are set per test and cleared in setUp. open() sets up the activity and then drains the main
 * looper, so product results that arrive through posted tasks are on screen before the asserts.
 * The tests check the price texts, the per-month figures, whether the buy button is enabled, the
 * toast and analytics line for each purchase outcome, and the premium flag in AppSettings.
 */
package bob.sun.bender.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import bob.sun.bender.Singletons;
import bob.sun.bender.util.AppSettings;

import com.revenuecat.purchases.Purchases;

import ipod.music.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {
    @Before
    public void setUp() throws Exception {
        // With all three products null, the screen stays in its loading state, as the first half
        // of showsStorePricesAndPerMonthFigures expects.
        Purchases.setTestProducts(null, null, null);
        Purchases.setTestPaid(false);
        Singletons.reset();
    }

    private PremiumActivity open() {
        PremiumActivity a = Robolectric.buildActivity(PremiumActivity.class).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        // idle() runs only the tasks already due and does not move the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(PremiumActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean logged(String event) {
        // contains() means the event name need only appear somewhere in the logged message.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.contains(event));
    }

    @Test
    public void showsStorePricesAndPerMonthFigures() {
        PremiumActivity a = open();
        // With no products, the year title reads "loading..." and the buy button stays disabled.
        assertEquals("loading...", text(a, R.id.premium_year_sub_title));
        assertFalse(a.findViewById(R.id.premium_btn_content).isEnabled());

        // By the asserts below, the arguments fill the monthly, six-month and yearly rows in that
        // order.
        Purchases.setTestProducts("$1.99", "$5.99", "$11.99");
        // The activity is opened again so that it loads the new products.
        a = open();
        assertEquals("$11.99", text(a, R.id.premium_year_sub_title));
        // 11.99 / 12 = 0.999… and 5.99 / 6 = 0.998…, and both are shown to two places as "$1.00".
        assertEquals("$1.00 / month.Billed once a year", text(a, R.id.premium_year_sub_content));
        assertEquals("$5.99", text(a, R.id.premium_month_sub_title));
        assertEquals("$1.00 / month.Billed once 6 months", text(a, R.id.premium_month_sub_content));
        assertEquals("$1.99", text(a, R.id.premium_free_sub_title));
        assertEquals("$1.99 / month.Billed once a month", text(a, R.id.premium_free_sub_content));
        assertTrue(a.findViewById(R.id.premium_btn_content).isEnabled());
    }

    @Test
    public void purchaseFailsUnpaidAndSucceedsWhenPaid() {
        Purchases.setTestProducts("$1.99", "$5.99", "$11.99");
        PremiumActivity a = open();
        // Clicking the month row with the paid flag off ends in a failure toast and leaves the
        // user non-premium.
        a.findViewById(R.id.premium_layout_month).performClick();
        idle();
        assertEquals("purchase failed", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("purchase_failed"));
        assertFalse(AppSettings.getInstance(a).isPremiumUser());

        Purchases.setTestPaid(true);
        // The same activity now succeeds through the button, because setTestPaid(true) takes
        // effect without reopening.
        a.findViewById(R.id.premium_btn_content).performClick();
        idle();
        assertEquals("purchase successful", ShadowToast.getTextOfLatestToast());
        assertTrue(logged("purchase_successful"));
        assertTrue(AppSettings.getInstance(a).isPremiumUser());
    }

    @Test
    public void closeGoesBackAndLogs() {
        PremiumActivity a = open();
        a.findViewById(R.id.btn_close).performClick();
        assertTrue(a.isFinishing());
        assertTrue(logged("purchase_close"));
    }
}
