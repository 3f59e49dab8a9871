/*
 * Robolectric tests of the notice list: paging through the notices, opening one, and keeping the
 * list when a load fails. The tests set notices and failures on the server, then drive
 * NoticeListActivity through its RecyclerView, its adapter's item count and its
 * SwipeRefreshLayout. Loads finish asynchronously, so each result is awaited with waitFor. A
 * failure is either an HTTP error or an HTTP 200 body with success false.
 */
package pelberex.epay.app.android.ui.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import pelberex.epay.app.android.AppStart;
import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.main.MainActivity;
import pelberex.epay.app.android.ui.web.WebLinkActivity;

public class NoticeListActivityTest extends AppTestBase {

    /**
     * J19: from "more notices", an empty list offers to reload; the stand-in's notices come 20 a page,
     * loaded to the last page; a tap opens that notice's page.
     */
    @Test
    public void listsNoticesToTheLastPageAndOpensOne() {
        MainActivity main = AppStart.boot();
        // Clearing the notices after boot makes the list screen open empty.
        server.seedNotices(0);
        click(main.findViewById(R.id.tvMoreNotice));
        NoticeListActivity notices = nextActivity(NoticeListActivity.class);
        // The empty state is a row inside the RecyclerView holding btnRetry, so the test waits
        // until that row exists.
        waitFor("the empty row", () -> notices.mRecyclerView.findViewById(R.id.btnRetry) != null);
        server.seedNotices(45);
        // With 45 notices now seeded, retry loads the first page afresh.
        click(notices.mRecyclerView.findViewById(R.id.btnRetry));
        waitFor("the first page", () -> notices.mNoticeAdapter.getItemCount() == 20);
        // The list runs newest first: notice 45 heads it and notice 1 ends up at position 44.
        assertTrue(shows(notices.mRecyclerView, "公告 45：乘车码服务通知"));
        pullUpToLoadMore(notices.mRecyclerView);
        waitFor("the second page", () -> notices.mNoticeAdapter.getItemCount() == 40);
        pullUpToLoadMore(notices.mRecyclerView);
        waitFor("the last page", () -> notices.mNoticeAdapter.getItemCount() == 45);

        // findViewHolderForAdapterPosition finds only laid-out rows, so the list is scrolled to
        // the last one and the looper idled before clicking it.
        notices.mRecyclerView.scrollToPosition(44);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(notices.mRecyclerView, "公告 1：乘车码服务通知"));
        click(notices.mRecyclerView.findViewHolderForAdapterPosition(44).itemView);
        WebLinkActivity web = nextActivity(WebLinkActivity.class);
        // The notice opens in WebLinkActivity, whose WebView must have loaded that notice's page.
        assertEquals(server.baseUrl() + "/notice/1.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** A notice list the stand-in fails to give shows why and hides the list. */
    @Test
    public void failedLoadShowsTheErrorAndHidesTheList() {
        // The failure is set before the activity is built, so the very first load is the one that
        // fails.
        server.failNext("/notice", 500, "unavailable");
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        waitFor("the error", () -> "请求失败，请稍后重试(HTTP 500)".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed first load there is nothing to show, so the whole refresh layout is
        // hidden.
        assertEquals(View.GONE, notices.mSwipeRefreshLayout.getVisibility());
    }

    /** A failed load-more or refresh ends and keeps the list shown; the next pull loads the page after those shown. */
    @Test
    public void failedLoadMoreOrRefreshKeepsTheList() {
        server.seedNotices(45);
        NoticeListActivity notices = Robolectric.buildActivity(NoticeListActivity.class).setup().get();
        waitFor("the first page", () -> notices.mNoticeAdapter.getItemCount() == 20);
        server.failNext("/notice", 500, "unavailable");
        pullUpToLoadMore(notices.mRecyclerView);
        waitFor("the error", () -> "请求失败，请稍后重试(HTTP 500)".equals(ShadowToast.getTextOfLatestToast()));
        pullUpToLoadMore(notices.mRecyclerView);
        waitFor("the second page", () -> notices.mNoticeAdapter.getItemCount() == 40);

        // This failure is an HTTP 200 whose body reports success false; its err_msg is what the
        // screen must show.
        server.failNext("/notice", 200, "{\"success\":false,\"err_code\":5001,\"err_msg\":\"公告暂不可用\"}");
        // Setting refreshing first and then calling onRefresh directly stands for a swipe-down.
        notices.mSwipeRefreshLayout.setRefreshing(true);
        notices.onRefresh();
        waitFor("the refused refresh", () -> "公告暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        // A refused refresh must stop the spinner and keep the list shown.
        assertFalse(notices.mSwipeRefreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, notices.mSwipeRefreshLayout.getVisibility());
        // The refused refresh leaves the 40 rows shown, so this pull loads the last 5, for 45.
        pullUpToLoadMore(notices.mRecyclerView);
        waitFor("the last page", () -> notices.mNoticeAdapter.getItemCount() == 45);
    }
}
