/*
 * Robolectric tests of the login screen: getting an SMS code, logging in by password and by SMS,
 * and refusing empty or wrong input. The static helpers are public so that tests of other screens
 * can reuse them. They drive the real activities by clicking views and taking the next started
 * activity. Login state is read through the app component's DataManager, which the screens share.
 * That is why a test logs out through it before it can reach the login screen a second time.
 */
package pelberex.epay.app.android.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.android.framework.mvp.MvpApp;
import app.android.framework.mvp.data.DataManager;
import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.main.MainActivity;
import pelberex.epay.app.android.ui.register.RegisterActivity;
import pelberex.epay.app.android.ui.setting.forget_pwd.ForgetPwdActivity;

public class LoginActivityTest extends AppTestBase {

    /** The login screen as a tile of the main screen opens it for a logged-out user. */
    public static LoginActivity openLogin(MainActivity main) {
        // The QR tile starts LoginActivity only for a logged-out user, so the caller must not be
        // logged in when nextActivity picks it up.
        click(main.findViewById(R.id.layout_qrcode));
        return nextActivity(LoginActivity.class);
    }

    public static LoginActivity openLogin() {
        return openLogin(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /** Types into a field of the screen. */
    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Asks the screen for a code of the phone; returns the code the stand-in sent. */
    public static String getCode(Activity screen, String phone, int codeType) {
        type(screen, R.id.et_phone, phone);
        Button get = screen.findViewById(R.id.btnGetCode);
        click(get);
        // The countdown label appears only after the request for a code succeeds, so the code is
        // read back from the server only after this wait.
        waitFor("the SMS code countdown", () -> get.getText().toString().endsWith("秒后重发"));
        return server.lastSmsCode(phone, codeType);
    }

    private static DataManager data() {
        // Taking the DataManager from the application's component lets the tests check the same
        // session the screens write.
        return ((MvpApp) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
    }

    /**
     * J2: the login screen's SMS form gets a login code, then counts down (register and forget-password
     * get theirs in their own tests).
     */
    @Test
    public void getsSmsCodeOnEachScreen() {
        String user = registeredUser();
        LoginActivity login = openLogin();
        // The form is switched to SMS before the code is asked for, since this test is about the
        // SMS login form.
        click(login.findViewById(R.id.btn_sms_login));
        assertNotNull(getCode(login, user, 0));
        assertEquals("短信验证码已发送", ShadowToast.getTextOfLatestToast());
        Button get = login.findViewById(R.id.btnGetCode);
        String before = get.getText().toString();
        // Advancing the main looper by three seconds runs the countdown's pending ticks. The
        // seconds left must then drop by at least three: a label of 59 before must read 56 or less
        // after.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(get.getText() + " after " + before,
                Integer.parseInt(get.getText().toString().replace("秒后重发", ""))
                        <= Integer.parseInt(before.replace("秒后重发", "")) - 3);
        // The button must stay unclickable while the countdown runs, so no second code can be
        // asked for.
        assertFalse(get.isClickable());
    }

    /** J4: by password, then by SMS code; the session is stored and the main screen's drawer shows the phone. */
    @Test
    public void logsInByPasswordAndBySmsCode() {
        String phone = registeredUser();
        ActivityController<MainActivity> mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        LoginActivity login = openLogin(mainScreen.get());
        // Pausing and stopping the main screen, as login covering it would, means the later
        // restart and resume act as a return from login, where the drawer is expected to show the
        // new phone.
        mainScreen.pause().stop();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, PASSWORD);
        click(login.findViewById(R.id.btnSure));
        // A successful login finishes the activity, so waiting on isFinishing detects success
        // without relying on a toast.
        waitFor("the login screen to close", login::isFinishing);
        assertTrue(data().getAccessToken().length() > 0);
        assertEquals(DataManager.LoginType.LOGIN_TYPE_PWD.getLoginType(), data().getCurrentUserLoginType());
        mainScreen.restart().resume();
        TextView drawerPhone = mainScreen.get().findViewById(R.id.navigation_view).findViewById(R.id.tv_phone);
        assertEquals(phone, drawerPhone.getText().toString());

        // Logging out through DataManager makes the QR tile lead to the login screen again for the
        // SMS half.
        data().setUserAsLoggedOut();
        LoginActivity smsLogin = openLogin(mainScreen.get());
        click(smsLogin.findViewById(R.id.btn_sms_login));
        // The code read back from the server goes into et_sms, so this login is submitted without
        // a password.
        type(smsLogin, R.id.et_sms, getCode(smsLogin, phone, 0));
        click(smsLogin.findViewById(R.id.btnSure));
        waitFor("the login screen to close", smsLogin::isFinishing);
        assertEquals(DataManager.LoginType.LOGIN_TYPE_SMS.getLoginType(), data().getCurrentUserLoginType());
        assertEquals(phone, data().getCurrentUserPhone());
    }

    /** Empty phone: no code is asked on any of the three screens; empty or wrong password: no login. */
    @Test
    public void refusesEmptyPhoneAndBadPassword() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.btn_sms_login));
        // The login screen fills the first slot; the register and forget-password screens, each
        // opened from its button on that same screen, fill the other two.
        Activity[] screens = {login, null, null};
        click(login.findViewById(R.id.btn_register));
        screens[1] = nextActivity(RegisterActivity.class);
        click(login.findViewById(R.id.btn_forget_pwd));
        screens[2] = nextActivity(ForgetPwdActivity.class);
        for (Activity screen : screens) {
            // Clearing toasts first makes each screen prove it shows the phone prompt itself, not
            // one left from the previous screen.
            ShadowToast.reset();
            click(screen.findViewById(R.id.btnGetCode));
            assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
            // An unchanged button label and no dialog show that no request for a code was started.
            assertEquals("获取验证码", ((Button) screen.findViewById(R.id.btnGetCode)).getText().toString());
            assertNull(ShadowDialog.getLatestDialog());
        }

        // The user is registered only after the empty-phone checks, which need no account.
        String phone = registeredUser();
        // The second click leaves the SMS form, since the next submit asks for a password.
        click(login.findViewById(R.id.btn_sms_login));
        type(login, R.id.et_phone, phone);
        click(login.findViewById(R.id.btnSure));
        // The empty password is refused locally: the toast is checked right after the click, with
        // no wait.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "wrong-" + PASSWORD);
        click(login.findViewById(R.id.btnSure));
        // A wrong password is refused by the server, so its message arrives asynchronously and
        // must be waited for.
        waitFor("the server's message", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(login.isLogin());
    }
}
