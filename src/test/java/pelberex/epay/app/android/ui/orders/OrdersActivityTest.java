/*
 * Robolectric tests of the orders screen, whose tabs each hold a fragment with a RecyclerView
 * ending in a load-more footer. The helpers share the work: openOrders builds the activity, select
 * picks a tab and idles the looper so its reload starts, list finds that tab's RecyclerView, and
 * rows counts the orders without the footer. Each test seeds orders on the server, drives cancel
 * and pay buttons in the rows, and checks the server's state to confirm that a call reached it.
 */
package pelberex.epay.app.android.ui.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.android.framework.mvp.MvpApp;
import app.android.framework.mvp.data.DataManager;
import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.pay.PayActivity;

public class OrdersActivityTest extends AppTestBase {

    /** J16: the tabs list the orders by state, page by page; a cancelled order leaves the unpaid tab; an unpaid one goes to the pay screen. */
    @Test
    public void listsOrdersByStateCancelsAndPays() {
        String phone = loggedInUser();
        server.openCard(phone);                 // one paid open-card order
        // With the open-card order these make 28 in all. The finished tab expects 25 of them (24
        // plus that order), the unpaid tab 2, and the cancelled tab 1 before the cancel below.
        server.seedOrders(phone, 24, 1, 1);
        server.seedOrders(phone, 1, 1, -1);
        server.seedOrders(phone, 2, 1, 0);
        // The newest order is an unpaid one; it heads the unpaid tab, so row 0 there is the one
        // cancelled below.
        int newest = server.lastOrderId(phone);
        OrdersActivity a = openOrders();

        RecyclerView all = list(a, 0);
        waitFor("all orders, first page", () -> rows(all) == 20);
        pullUpToLoadMore(all);
        // 28 orders load as 20 and then 8.
        waitFor("all orders, last page", () -> rows(all) == 28);
        pullUpToLoadMore(all);
        assertEquals("没有更多啦", ShadowToast.getTextOfLatestToast());

        RecyclerView finished = select(a, 1);
        // The finished tab must show paid orders only, with no unpaid label among its 20 rows.
        waitFor("finished orders", () -> rows(finished) == 20 && shows(finished, "已支付") && !shows(finished, "待支付"));
        pullUpToLoadMore(finished);
        waitFor("finished orders, last page", () -> rows(finished) == 25);

        RecyclerView unpaid = select(a, 2);
        waitFor("unpaid orders", () -> rows(unpaid) == 2 && shows(unpaid, "待支付"));
        unpaid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnCancelOrder).performClick();
        waitFor("the cancel", () -> rows(unpaid) == 1);
        // The server must now hold the newest order in state -1, the same value passed to it when
        // cancelling.
        assertEquals(Integer.valueOf(-1), server.orderState(newest));
        RecyclerView cancelled = select(a, 3);
        waitFor("cancelled orders", () -> rows(cancelled) == 2 && shows(cancelled, "已取消") && !shows(cancelled, "待支付"));

        // Choosing the tab again reloads it; the only unpaid order left is the one before the
        // newest.
        select(a, 2);
        waitFor("unpaid orders again", () -> rows(unpaid) == 1);
        View row = unpaid.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(shows(row, "10.00元"));
        row.findViewById(R.id.btnOrderAction).performClick();
        waitFor("the pay screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay screen gets that remaining order's id, and a recharge of 1000, which matches the
        // 10.00元 its row shows, so amounts travel in hundredths.
        assertEquals(newest - 1, pay.getIntExtra("order_id", -1));
        assertEquals(1000, pay.getIntExtra("recharge_money", -1));
        assertEquals(server.cardNo(phone), pay.getStringExtra("card_no"));
    }

    /** An unpaid open-card order is paid again as the same order: its fee and deposit, then the pay-again route. */
    @Test
    public void anUnpaidOpenCardOrderIsPaidAgain() {
        String phone = loggedInUser();
        server.seedOrders(phone, 1, 0, 0);
        int id = server.lastOrderId(phone);
        OrdersActivity a = openOrders();
        RecyclerView all = list(a, 0);
        waitFor("the order", () -> rows(all) == 1);
        all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnOrderAction).performClick();
        waitFor("the pay screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        // A default of true makes a missing open_state extra fail instead of passing.
        assertFalse(intent.getBooleanExtra("open_state", true));
        assertEquals(500, intent.getIntExtra("fee", -1));
        assertEquals(1000, intent.getIntExtra("deposit", -1));
        assertEquals(id, intent.getIntExtra("order_id", -1));

        // The shadow only records the started intent, so the pay screen is built from it by hand
        // to go on with the payment.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, intent).setup().get();
        pay.findViewById(R.id.alipyPayRadioButton).performClick();
        pay.findViewById(R.id.btnConfirmPay).performClick();
        // A trade number on the server shows the pay-again call arrived; the order stays in state
        // 0, since it was paid again as the same order.
        waitFor("the pay-again call", () -> server.payTradeNo(id) != null);
        assertEquals(Integer.valueOf(0), server.orderState(id));
    }

    /** A cancel the server refuses (the order was cancelled elsewhere) shows its message and keeps the row. */
    @Test
    public void aRefusedCancelShowsTheServersMessage() {
        String phone = loggedInUser();
        server.seedOrders(phone, 1, 1, 0);
        int id = server.lastOrderId(phone);
        OrdersActivity a = openOrders();
        RecyclerView unpaid = select(a, 2);
        waitFor("the unpaid order", () -> rows(unpaid) == 1 && shows(unpaid, "待支付"));
        DataManager dm = ((MvpApp) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        // Cancelling directly through DataManager makes the shown row stale, so the tap below
        // meets the server's refusal.
        assertTrue(dm.doServerOrderCancelApiCall(id, -1, dm.getAccessToken()).blockingFirst().getSuccess());

        unpaid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btnCancelOrder).performClick();
        waitFor("the refusal", () -> "订单已取消".equals(ShadowToast.getTextOfLatestToast()));
        // The refused cancel must leave the row in place.
        assertEquals(1, rows(unpaid));
    }

    /** A load-more that fails (HTTP error in one tab, refused in the other) keeps the list, and the next one loads the failed page. */
    @Test
    public void aFailedLoadMoreIsLoadedAgain() {
        server.seedOrders(loggedInUser(), 25, 1, 1);
        OrdersActivity a = openOrders();
        // The same check runs on the first two tabs.
        for (int tab = 0; tab < 2; tab++) {
            RecyclerView list = select(a, tab);
            waitFor("the first page", () -> rows(list) == 20);
            // Clearing toasts keeps the wait below from matching the toast from the previous tab.
            ShadowToast.reset();
            // Tab 0 fails with HTTP 500 and tab 1 with an HTTP 200 refusal; both bodies carry the
            // same err_msg, and that message must show either way.
            server.failNext("/order", tab == 0 ? 500 : 200, "{\"success\":false,\"err_msg\":\"服务繁忙\"}");
            pullUpToLoadMore(list);
            waitFor("the failure", () -> "服务繁忙".equals(ShadowToast.getTextOfLatestToast()));
            pullUpToLoadMore(list);
            // The failed page is loaded by the next pull, so the count goes from 20 to 25.
            waitFor("the failed page", () -> rows(list) == 25);
            assertTrue(list.isShown());
        }
    }

    private static OrdersActivity openOrders() {
        return Robolectric.buildActivity(OrdersActivity.class,
                OrdersActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /** Chooses the tab, which reloads its list. */
    private static RecyclerView select(OrdersActivity a, int tab) {
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Idling runs the tab change, which starts that tab's reload.
        shadowOf(Looper.getMainLooper()).idle();
        return list(a, tab);
    }

    private static RecyclerView list(OrdersActivity a, int tab) {
        // Fragments are taken by index, so their order in the fragment manager must match the
        // tabs'.
        Fragment f = a.getSupportFragmentManager().getFragments().get(tab);
        RecyclerView list = f.getView().findViewById(R.id.recyclerView);
        assertNotNull(list);
        return list;
    }

    /** The orders a tab lists: its rows less the load-more footer. */
    private static int rows(RecyclerView list) {
        // Each adapter ends with one load-more footer, which is not an order, so it is subtracted.
        return list.getAdapter().getItemCount() - 1;
    }
}
