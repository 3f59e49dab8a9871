/*
 * Checks RechargeActivity after the card screen's data has loaded from the server fixture. The
 * tests cover the wallet tab's service name, card number, balance and amount grid, and the refusal
 * when no amount is chosen. They check the extras passed to PayActivity for a chosen amount, and
 * the switch to the month tab. A second test feeds a paid result back and checks that the screen
 * finishes and hands recharge_state on. openRecharge waits until the card number is filled, so
 * every assertion reads loaded data.
 */
package pelberex.epay.app.android.ui.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.pay.PayActivity;

public class RechargeActivityTest extends AppTestBase {

    /** J13: the wallet tab shows the card's recharge config; a chosen amount goes to the pay screen; the month tab opens. */
    @Test
    public void rechargesTheWalletWithAChosenAmount() {
        String phone = loggedInUser();
        String cardNo = server.openCard(phone);
        // 1234 hundredths shows as "12.34元".
        server.setBalances(phone, 1234, 0);
        RechargeActivity a = openRecharge();
        assertEquals("公交二维码卡", text(a, R.id.tv_service_name));
        assertEquals(cardNo, text(a, R.id.tvCardID));
        assertEquals("12.34元", text(a, R.id.tvBalanceMoney));
        GridView amounts = a.findViewById(R.id.gvMoneys);
        assertTrue(shows(amounts, "10元") && shows(amounts, "20元") && shows(amounts, "50元") && shows(amounts, "100元"));

        click(a.findViewById(R.id.btnRecharge));
        assertEquals("请选择充值金额!", ShadowToast.getTextOfLatestToast());
        // With no amount chosen, only the toast appears and no screen is started.
        assertNull(shadowOf(a).getNextStartedActivity());

        // Item 1 is 20元, which reaches the pay intent as recharge_money 2000, in hundredths like
        // the balance.
        amounts.performItemClick(amounts.getChildAt(1), 1, 1);
        click(a.findViewById(R.id.btnRecharge));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2000, pay.getIntExtra("recharge_money", -1));
        assertEquals(cardNo, pay.getStringExtra("card_no"));
        assertTrue(pay.getBooleanExtra("open_state", false));
        // A new recharge carries order_id 0, with open_state true for the opened card.
        assertEquals(0, pay.getIntExtra("order_id", -1));

        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Idling lets the tab selection move the ViewPager before its current item is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(shows(a.getWindow().getDecorView(), a.getString(R.string.month_not_open)));
    }

    /** A paid recharge ends the recharge screen, handing recharge_state back to the card screen. */
    @Test
    public void aPaidRechargeEndsTheScreenWithItsState() {
        String phone = loggedInUser();
        server.openCard(phone);
        RechargeActivity a = openRecharge();
        GridView amounts = a.findViewById(R.id.gvMoneys);
        amounts.performItemClick(amounts.getChildAt(0), 0, 0);
        a.findViewById(R.id.btnRecharge).performClick();
        ShadowActivity.IntentForResult pay = shadowOf(a).getNextStartedActivityForResult();
        // A RESULT_OK carrying recharge_state true makes the screen finish and pass the same flag
        // back with RESULT_OK.
        shadowOf(a).receiveResult(pay.intent, Activity.RESULT_OK, new Intent().putExtra("recharge_state", true));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("recharge_state", false));
    }

    private static RechargeActivity openRecharge() {
        RechargeActivity a = Robolectric.buildActivity(RechargeActivity.class,
                RechargeActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Checks for null before reading, since the view may not exist until the config has
        // loaded.
        waitFor("the recharge config", () -> a.findViewById(R.id.tvCardID) != null
                && !text(a, R.id.tvCardID).isEmpty());
        return a;
    }

    /**
     * Reads a TextView's text; a view that is missing or not a TextView fails the test with an
     * exception.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
