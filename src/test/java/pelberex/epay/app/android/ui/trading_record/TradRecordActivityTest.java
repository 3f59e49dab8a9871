package pelberex.epay.app.android.ui.trading_record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;

public class TradRecordActivityTest extends AppTestBase {

    /** J18: the recharge tab lists the recharge records and the consumption tab the rides, each to its last page. */
    @Test
    public void listsRechargeAndConsumptionRecordsToTheEnd() {
        String phone = loggedInUser();
        server.openCard(phone);
        server.seedRechargeRecords(phone, 25);
        server.seedConsumeRecords(phone, 23);
        TradRecordActivity a = Robolectric.buildActivity(TradRecordActivity.class,
                TradRecordActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();

        View recharge = a.getSupportFragmentManager().getFragments().get(0).getView();
        RecyclerView recharges = recharge.findViewById(R.id.recyclerView);
        // A page holds 20 records, so 25 and 23 each need one more page.
        waitFor("the recharge records", () -> rows(recharges) == 20 && shows(recharges, "充值成功"));
        loadToTheEnd(recharge);
        assertEquals(25, rows(recharges));

        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Idle so the consumption fragment's view exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        View consume = a.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView rides = consume.findViewById(R.id.recyclerView);
        waitFor("the consumption records", () -> rows(rides) == 20 && shows(rides, "-2.00元"));
        loadToTheEnd(consume);
        assertEquals(23, rows(rides));
        assertTrue(shows(rides, "1路 站点1"));   // the oldest ride, last in the list
    }

    /** A load-more that fails, by the network or by the server's answer, ends and keeps the list; the next pull loads that page. */
    @Test
    public void failedLoadMoreIsLoadedByTheNextPull() {
        String phone = loggedInUser();
        server.openCard(phone);
        server.seedRechargeRecords(phone, 25);
        server.seedConsumeRecords(phone, 23);
        TradRecordActivity a = Robolectric.buildActivity(TradRecordActivity.class,
                TradRecordActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        View recharge = a.getSupportFragmentManager().getFragments().get(0).getView();
        // Recharge tab first, then consumption, each failing on its own path.
        failLoadMoreTwice(recharge, "/qr/transcards/rchg", 25);

        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        failLoadMoreTwice(a.getSupportFragmentManager().getFragments().get(1).getView(), "/qr/transcards/consume", 23);
    }

    /** On the tab's first page, fails a load-more by the network, then one by the server, then loads the rest. */
    private static void failLoadMoreTwice(View tab, String path, int records) {
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        SwipeRefreshLayout refresh = tab.findViewById(R.id.swipRefreshLayout);
        waitFor("the first page", () -> rows(list) == 20);
        server.failNext(path, 500, "unavailable");
        pullUpToLoadMore(list);
        // The refresh layout turning enabled again means the load-more has ended, failed or not.
        waitFor("the network error", refresh::isEnabled);
        assertEquals("请求失败，请稍后重试(HTTP 500)", ShadowToast.getTextOfLatestToast());
        // HTTP 200 with success false: the toast shows err_msg.
        server.failNext(path, 200, "{\"success\":false,\"err_code\":5001,\"err_msg\":\"暂不可查\"}");
        pullUpToLoadMore(list);
        waitFor("the server's refusal", refresh::isEnabled);
        assertEquals("暂不可查", ShadowToast.getTextOfLatestToast());
        // Nothing fails now, so the page that failed twice loads, giving all records.
        pullUpToLoadMore(list);
        waitFor("the page that failed", () -> rows(list) == records);
    }

    /** Pulls up for more until the list says there is no more. */
    private static void loadToTheEnd(View tab) {
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        SwipeRefreshLayout refresh = tab.findViewById(R.id.swipRefreshLayout);
        int toasts = ShadowToast.shownToastCount();
        // Runs until a new toast; pull 0 fetches the rest, and at most one more may find nothing
        // before "没有更多啦".
        for (int pulls = 0; ShadowToast.shownToastCount() == toasts; pulls++) {
            assertTrue("still loading after " + pulls + " pulls", pulls < 2);
            pullUpToLoadMore(list);
            waitFor("the next page", refresh::isEnabled);
        }
        assertEquals("没有更多啦", ShadowToast.getTextOfLatestToast());
    }

    /** The records a tab lists: its rows less the load-more footer. */
    private static int rows(RecyclerView list) {
        // The adapter counts the footer too: 21 items mean 20 records.
        return list.getAdapter().getItemCount() - 1;
    }
}
