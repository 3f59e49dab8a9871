/*
 * Resets a registered user's password through the forgot-password screen opened from login. It
 * types the issued SMS code and a new password, then waits for the screen to finish. Both
 * passwords are then tried against the server, so the test checks that the change took effect and
 * the old one was dropped.
 */
package pelberex.epay.app.android.ui.setting.forget_pwd;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pelberex.epay.app.android.ui.login.LoginActivityTest.getCode;
import static pelberex.epay.app.android.ui.login.LoginActivityTest.openLogin;
import static pelberex.epay.app.android.ui.login.LoginActivityTest.type;

import org.junit.Test;

import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;

public class ForgetPwdActivityTest extends AppTestBase {

    /** J5: with the code, the new password logs in and the old one no longer does. */
    @Test
    public void resetsPasswordWithSmsCode() {
        // The returned phone already has the shared PASSWORD, which the last assertion expects to
        // stop working.
        String phone = registeredUser();
        click(openLogin().findViewById(R.id.btn_forget_pwd));
        ForgetPwdActivity forget = nextActivity(ForgetPwdActivity.class);
        type(forget, R.id.et_sms, getCode(forget, phone, 2));
        type(forget, R.id.et_password, "reset-pass-2");
        click(forget.findViewById(R.id.btnSure));
        waitFor("the login screen again", forget::isFinishing);
        assertTrue(passwordLogsIn(phone, "reset-pass-2"));
        // Both checks are needed: a server that merely added the new password would pass the first
        // and fail this one.
        assertFalse(passwordLogsIn(phone, PASSWORD));
    }
}
