/*
 * Checks the personal info screen, which is opened from the drawer of a main screen started by
 * AppStart.boot after the server fixture has been given a certification. One test covers the shown
 * ID type, number and review icon, then a logout that clears the access token and leads to
 * LoginActivity. The other covers a rejected review, whose row opens CertificatonActivity, and a
 * logout the server refuses, which leaves the token and login state untouched. Both wait in
 * openFromDrawer until the phone matches, so the server's info has loaded before anything is
 * asserted.
 */
package pelberex.epay.app.android.ui.persional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.android.framework.mvp.MvpApp;
import app.android.framework.mvp.data.DataManager;
import pelberex.epay.app.android.AppStart;
import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.login.LoginActivity;
import pelberex.epay.app.android.ui.main.MainActivity;
import pelberex.epay.app.android.ui.persional.certification.CertificatonActivity;

public class PersionInfoActivityTest extends AppTestBase {

    /**
     * Reaches the app's DataManager so tests can read the access token directly.
     */
    private static DataManager dataManager() {
        return ((MvpApp) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
    }

    /** Opens personal info from the drawer of a freshly started main screen, once the server's info shows. */
    private static ActivityController<PersionInfoActivity> openFromDrawer(MainActivity main, String phone) {
        chooseDrawerItem(main, R.id.nav_item_personal);
        // The controller is returned as well as the activity so tests can destroy the screen at
        // the end.
        ActivityController<PersionInfoActivity> info = nextActivityController(PersionInfoActivity.class);
        waitFor("the personal info", () -> phone.equals(info.get().tvPhone.getText().toString()));
        return info;
    }

    /** J8: the stand-in's phone, ID type, number and review state; log out ends the session and asks for login again. */
    @Test
    public void showsServerInfoAndLogsOut() {
        String phone = loggedInUser();
        // ID type 4 shows as the resident ID label and review state 3 as the audited icon, with
        // the row disabled.
        server.setCertification(phone, 4, "110101199001011234", 3);
        MainActivity main = AppStart.boot();
        ActivityController<PersionInfoActivity> c = openFromDrawer(main, phone);
        PersionInfoActivity info = c.get();
        assertEquals("居民身份证", info.tvIdType.getText().toString());
        assertEquals("110101199001011234", info.tvIdNumber.getText().toString());
        assertEquals(R.drawable.auth_audited, shadowOf(info.ivAuth.getDrawable()).getCreatedFromResId());
        assertFalse(info.layoutAuth.isEnabled());

        click(info.btnLogout);
        // Waits for any started activity, then nextActivity checks that it is LoginActivity.
        waitFor("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        nextActivity(LoginActivity.class);
        assertFalse(main.isLogin());
        // After logout the stored access token is the empty string.
        assertEquals("", dataManager().getAccessToken());
        // Tapping orders after logout asks for login again.
        click(main.findViewById(R.id.layout_orders));
        nextActivity(LoginActivity.class);
        c.destroy();
    }

    /**
     * Review states: a rejected review shows the unverified icon and lets the row open certification;
     * a logout the stand-in refuses shows its message and keeps the session.
     */
    @Test
    public void rejectedReviewReopensCertificationAndRefusedLogoutKeepsSession() {
        String phone = loggedInUser();
        // Type 0 shows as the passport label and state 4 as the unaudited icon, with the row still
        // tappable.
        server.setCertification(phone, 0, "E12345678", 4);
        ActivityController<PersionInfoActivity> c = openFromDrawer(AppStart.boot(), phone);
        PersionInfoActivity info = c.get();
        assertEquals("护照", info.tvIdType.getText().toString());
        assertEquals(R.drawable.auth_unaudit, shadowOf(info.ivAuth.getDrawable()).getCreatedFromResId());
        info.layoutAuth.performClick();
        assertEquals(CertificatonActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());

        // The token is saved so it can be compared after the refused logout.
        String token = dataManager().getAccessToken();
        // Only the next call to this path answers with the error body.
        server.failNext("/customer/logOut", 200,
                "{\"success\":false,\"err_code\":1001,\"err_msg\":\"登录已失效，请重新登录\"}");
        click(info.btnLogout);
        waitFor("the refusal", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(token, dataManager().getAccessToken());
        assertTrue(info.isLogin());
        // Nothing else was started, so the refusal leaves the user on this screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        c.destroy();
    }
}
