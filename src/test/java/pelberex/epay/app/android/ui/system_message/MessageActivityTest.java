/*
 * Exercises the messages list against notices seeded on the test server. One test opens it from
 * the booted main screen, waits for every seeded notice to show, then pulls up past the single
 * page to get the end-of-list toast. The other fails the first request to the notice path and
 * checks the error toast, the empty row and that its retry button loads the notices.
 */
package pelberex.epay.app.android.ui.system_message;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import pelberex.epay.app.android.AppStart;
import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.main.MainActivity;

public class MessageActivityTest extends AppTestBase {

    /** J20: the messages tile, logged in, lists the stand-in's messages; their one page is the last. */
    @Test
    public void listsTheServersMessages() {
        loggedInUser();
        server.seedNotices(4);
        MainActivity main = AppStart.boot();
        click(main.findViewById(R.id.layout_message));
        MessageActivity messages = nextActivity(MessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // Waiting for both the item count and the newest title ensures the rows are bound, not
        // just counted.
        waitFor("the messages", () -> messages.adapter.getItemCount() == 4 && shows(list, "公告 4：乘车码服务通知"));
        assertTrue(shows(list, "公告 1：乘车码服务通知"));
        // All four notices fit on one page, so the pull must end with the no-more toast rather
        // than another request's rows.
        pullUpToLoadMore(list);
        waitFor("the end of the list", () -> "没有更多啦".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A failed first load shows why and leaves the empty row, whose retry loads the messages. */
    @Test
    public void failedLoadOffersRetry() {
        loggedInUser();
        server.seedNotices(2);
        // Only the next request to the notice path fails, so the retry below reaches the seeded
        // notices.
        server.failNext("/notice", 500, "unavailable");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        waitFor("the error", () -> "请求失败，请稍后重试(HTTP 500)".equals(ShadowToast.getTextOfLatestToast()));
        // The failure leaves the list showing the empty-list row, which carries the retry button
        // clicked next.
        assertTrue(shows(list, messages.getString(R.string.empty_list)));
        click(list.findViewById(R.id.btnRetry));
        waitFor("the messages", () -> shows(list, "公告 2：乘车码服务通知"));
    }
}
