/*
 * Checks the order detail screen against orders seeded on the server fixture that AppTestBase
 * provides. One test reaches OrderDetailActivity the way a user does, by tapping a row's action
 * button in OrdersActivity. The other builds the screen directly through the detail helper, using
 * an order_id extra. Both read the fields only after tvOrderId has text, so neither looks at a
 * screen that has not yet been filled. Expected values come from what the test itself set up: the
 * id the server reports, the row's time, and the opened card number.
 */
package pelberex.epay.app.android.ui.orders.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.android.framework.mvp.MvpApp;
import app.android.framework.mvp.data.DataManager;
import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.orders.OrdersActivity;

public class OrderDetailActivityTest extends AppTestBase {

    /** J17: a paid order's detail, opened from the order list, shows the stand-in's order. */
    @Test
    public void showsAPaidOrderFromTheList() {
        String phone = loggedInUser();
        String cardNo = server.openCard(phone);
        server.seedOrders(phone, 1, 1, 1);
        // Read right after seeding, so the id asserted later is the seeded order's.
        int id = server.lastOrderId(phone);
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class,
                OrdersActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = orders.findViewById(R.id.recyclerView);
        // Waits for a view holder at position 1 but reads the row at position 0; both come from
        // the same laid-out list.
        waitFor("the orders", () -> list.findViewHolderForAdapterPosition(1) != null);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        // The row's time is taken before the click so the detail's recharge time can be matched
        // against it.
        String time = ((TextView) row.findViewById(R.id.tvOrderTime)).getText().toString();
        row.findViewById(R.id.btnOrderAction).performClick();

        // nextActivity returns the activity that the row's click started.
        OrderDetailActivity a = nextActivity(OrderDetailActivity.class);
        waitFor("the detail", () -> a.tvOrderId.getText().length() > 0);
        // Both the id and the money are compared as exact strings, so "+10.00" depends on the
        // formatting the screen applies.
        assertEquals(String.valueOf(id), a.tvOrderId.getText().toString());
        assertEquals("+10.00", a.tvMoney.getText().toString());
        assertEquals("充值成功", a.tvRechargeState.getText().toString());
        assertEquals("已支付", a.tvOrderState.getText().toString());
        assertEquals("支付宝", a.tvPayType.getText().toString());
        assertFalse(time.isEmpty());
        assertEquals(time, a.tvRechargeTime.getText().toString());   // seeded orders were submitted when created
        assertEquals(cardNo, a.tvCardNo.getText().toString());
        assertEquals("公交二维码卡", a.tvServiceName.getText().toString());
    }

    /** States and channels: an unpaid order last tried with WeChat, and a cancelled one; without a card, the bus QR name. */
    @Test
    public void showsUnpaidAndCancelledOrdersWithoutACard() {
        String phone = loggedInUser();
        server.seedOrders(phone, 1, 0, 0);
        int unpaid = server.lastOrderId(phone);
        server.seedOrders(phone, 1, 0, -1);
        DataManager dm = ((MvpApp) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        // blockingFirst waits for the pay call with the "tpp-wx" channel to finish, so the server
        // already has that channel when the detail loads and shows the WeChat label.
        dm.doServerOrderPayApiCall("tpp-wx", unpaid, dm.getAccessToken()).blockingFirst();

        OrderDetailActivity a = detail(unpaid);
        assertEquals("未充值", a.tvRechargeState.getText().toString());
        assertEquals("创建未支付", a.tvOrderState.getText().toString());
        assertEquals("微信", a.tvPayType.getText().toString());
        // No card was opened in this test, so the card number is empty and a different service
        // name shows than in the first test.
        assertEquals("", a.tvCardNo.getText().toString());
        assertEquals("星河巴士二维码", a.tvServiceName.getText().toString());

        OrderDetailActivity b = detail(server.lastOrderId(phone));
        assertEquals("取消充值", b.tvRechargeState.getText().toString());
        assertEquals("已取消", b.tvOrderState.getText().toString());
    }

    /**
     * Builds the intent with the order_id extra, sets the activity up and polls until the order id
     * is shown. Callers can then read any field without waiting again.
     */
    private static OrderDetailActivity detail(int id) {
        Intent intent = OrderDetailActivity.getStartIntent(RuntimeEnvironment.getApplication()).putExtra("order_id", id);
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitFor("the detail", () -> a.tvOrderId.getText().length() > 0);
        return a;
    }
}
