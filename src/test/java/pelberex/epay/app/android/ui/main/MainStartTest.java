/*
 * One Robolectric test boots the app from splash to the main screen through AppStart.boot, then
 * checks what that screen builds from the server's data. It checks the update dialog, the version
 * label, the drawer menu, the notice marquee and the QR tile for a logged-out user. The server's
 * version is raised before boot and set back in a finally block, so the offer of an update cannot
 * leak into other tests.
 */
package pelberex.epay.app.android.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import pelberex.epay.app.android.AppStart;
import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.login.LoginActivity;
import pelberex.epay.app.android.ui.web.WebLinkActivity;

public class MainStartTest extends AppTestBase {

    /** J1: splash to main; version label, drawer, notice marquee, update dialog, tiles ask for login. */
    @Test
    public void startShowsMainScreen() {
        // Three notices feed the marquee. A newer version with a download link and a message makes
        // boot offer the update dialog checked below.
        server.seedNotices(3);
        server.setVersion("1.0.7", 0, server.baseUrl() + "/storage/app.apk", "修复若干问题");
        MainActivity main;
        try {
            main = AppStart.boot();
            waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            // This is the version the app's own label shows. Restoring it in finally means later
            // tests get no update offer even when the wait above fails.
            server.setVersion("1.0.6", 0, null, "");
        }
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1.0.7版本更新", shadowOf(update).getTitle().toString());
        assertEquals("修复若干问题", shadowOf(update).getMessage().toString());
        // The dialog is dismissed so it no longer covers the main screen for the clicks below.
        update.dismiss();

        assertEquals("版本号 1.0.6", main.mAppVersionTextView.getText().toString());
        Menu menu = main.mNavigationView.getMenu();
        assertEquals(5, menu.size());
        assertEquals(R.id.nav_item_personal, menu.getItem(0).getItemId());
        assertEquals(R.id.nav_item_about_us, menu.getItem(4).getItemId());
        assertNotNull(main.mNavigationView.getHeaderView(0).findViewById(R.id.btnSetting));

        // The marquee's current item is the newest of the three seeded notices.
        assertEquals("公告 3：乘车码服务通知", ((TextView) main.marqueeView.getCurrentView()).getText().toString());
        main.marqueeView.performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebLinkActivity.class.getName(), web.getComponent().getClassName());
        // The notice's page is passed to WebLinkActivity as the link_url extra, built from the
        // server's base URL and the notice number.
        assertEquals(server.baseUrl() + "/notice/3.html", web.getStringExtra("link_url"));

        main.layoutQrcode.performClick();
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Reading with a default of -1 makes a missing LOGIN_TYPE extra fail instead of passing as
        // 0.
        assertEquals(0, login.getIntExtra("LOGIN_TYPE", -1));
    }
}
