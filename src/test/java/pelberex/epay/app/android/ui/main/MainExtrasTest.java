package pelberex.epay.app.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pelberex.epay.app.android.AppStart;
import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.feed.FeedActivity;

/** The main screen's feed and rate-us (reached through its presenter) and its tiles that are not open yet. */
public class MainExtrasTest extends AppTestBase {

    /**
     * Opens rate-us through the presenter; the looper is idled so the dialog exists before it is
     * looked up.
     */
    private static Dialog rateUs(MainActivity main) {
        main.mPresenter.onDrawerRateUsClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** J24: the feed, opened through MainPresenter.onDrawerMyFeedClick, lists the stand-in's blogs and projects. */
    @Test
    public void feedListsBlogsAndOpenSource() {
        // The feed is opened through the presenter, not through the drawer item.
        AppStart.boot().mPresenter.onDrawerMyFeedClick();
        FeedActivity feed = nextActivity(FeedActivity.class);
        View root = feed.getWindow().getDecorView();
        waitFor("the blogs", () -> shows(root, "出行小贴士 1") && shows(root, "乘车码使用说明第 2 篇"));
        ((TabLayout) feed.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // The second tab lists the projects.
        waitFor("the open-source projects", () -> shows(root, "OkHttp") && shows(root, "Gson"));
    }

    /** J25: rate-us through MainPresenter.onDrawerRateUsClick; five stars lead to the app store, which closes it. */
    @Test
    public void highRatingLeadsToTheStore() {
        Dialog dialog = rateUs(AppStart.boot());
        RatingBar stars = dialog.findViewById(R.id.ratingBar);
        stars.setRating(5);
        click(dialog.findViewById(R.id.btnSubmit));
        // After a five-star submit the rating is locked, submit is hidden and the store prompt is
        // shown.
        assertTrue(stars.isIndicator());
        assertEquals(View.GONE, dialog.findViewById(R.id.btnSubmit).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.layoutPlayStoreRating).getVisibility());
        click(dialog.findViewById(R.id.btnRateOnStore));
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The store link carries the app's own package name.
        assertEquals("market://details?id=pelberex.epay.app.android", store.getDataString());
        assertFalse(dialog.isShowing());
    }

    /** Without stars the dialog asks for them; a low rating asks for feedback, whose submit thanks and closes. */
    @Test
    public void lowRatingAsksForFeedback() {
        Dialog dialog = rateUs(AppStart.boot());
        // Submit with no stars only shows a toast, and the dialog stays open.
        click(dialog.findViewById(R.id.btnSubmit));
        assertEquals("请先选择评分", ShadowToast.getTextOfLatestToast());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(2);
        click(dialog.findViewById(R.id.btnSubmit));
        EditText message = dialog.findViewById(R.id.etMessage);
        assertEquals(View.VISIBLE, message.getVisibility());
        // A low rating asks for a message and never offers the store.
        assertEquals(View.GONE, dialog.findViewById(R.id.layoutPlayStoreRating).getVisibility());
        message.setText("二维码刷新太慢");
        // The second submit sends the message and closes the dialog.
        click(dialog.findViewById(R.id.btnSubmit));
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }

    /** J26: logged in, the NFC, real-time bus and lost-and-found tiles say they are not open yet and open nothing. */
    @Test
    public void unopenedTilesSaySo() {
        // Logged in, so these tiles are not sent to login instead.
        loggedInUser();
        MainActivity main = AppStart.boot();
        for (int tile : new int[]{R.id.layout_nfc, R.id.layout_real_time_bus, R.id.layout_lost_and_found}) {
            // Reset per tile so each tile's own toast is checked.
            ShadowToast.reset();
            click(main.findViewById(tile));
            assertEquals("暂未开放，敬请期待！", ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity consumes what it returns; null means the tile started
            // nothing.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }
}
