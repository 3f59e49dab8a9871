/*
 * Robolectric tests of the card list screen: each seeds cards for a logged-in account, builds
 * CardListActivity from its own start intent, then pulls up on its RecyclerView and uses the
 * adapter's item count to track each page load. The loads finish asynchronously, so waitFor polls
 * each count instead of asserting it at once.
 */
package pelberex.epay.app.android.ui.cards_manage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;

public class CardListActivityTest extends AppTestBase {

    /** J10: the account's cards, 20 a page, loaded to the last page; one more pull says there are no more. */
    @Test
    public void listsTheCardsPageByPageToTheEnd() {
        String phone = loggedInUser();
        String cardNo = server.openCard(phone);
        // The opened card plus the 44 seeded here make the 45 the last wait expects: pages of 20,
        // 20 and 5.
        server.seedCards(phone, 44);
        CardListActivity activity = Robolectric.buildActivity(CardListActivity.class,
                CardListActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor("the first page", () -> activity.mCardAdapter.getItemCount() == 20);
        // The first page must already hold the card opened above.
        assertTrue(shows(list, cardNo));

        pullUpToLoadMore(list);
        waitFor("the second page", () -> activity.mCardAdapter.getItemCount() == 40);
        pullUpToLoadMore(list);
        waitFor("the last page", () -> activity.mCardAdapter.getItemCount() == 45);

        // All 45 are loaded now, so this fourth pull must only show the end-of-list toast and
        // leave the count at 45.
        pullUpToLoadMore(list);
        assertEquals("没有更多啦", ShadowToast.getTextOfLatestToast());
        assertEquals(45, activity.mCardAdapter.getItemCount());
        assertTrue(shows(list, "公交卡 44"));
    }

    /** A load-more the network fails keeps the list; the next pull loads the page that failed. */
    @Test
    public void failedLoadMoreIsLoadedByTheNextPull() {
        String phone = loggedInUser();
        server.openCard(phone);
        server.seedCards(phone, 44);
        CardListActivity activity = Robolectric.buildActivity(CardListActivity.class,
                CardListActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor("the first page", () -> activity.mCardAdapter.getItemCount() == 20);
        // failNext fails only the next request to this path, so the pull after the error gets a
        // normal answer. The wait for exactly 40 shows that the failed second page is asked for
        // again, not skipped.
        server.failNext("/qr/transcards", 500, "unavailable");
        pullUpToLoadMore(list);
        waitFor("the error", () -> "请求失败，请稍后重试(HTTP 500)".equals(ShadowToast.getTextOfLatestToast()));
        pullUpToLoadMore(list);
        waitFor("the second page", () -> activity.mCardAdapter.getItemCount() == 40);
    }
}
