/*
 * Walks registration end to end against the test server. It opens the screen from the login page
 * and has a code issued for a fresh phone. It submits a code that cannot match, then the issued
 * one. After each submit it checks the latest toast, whether the screen is finishing, and whether
 * the phone and password log in.
 */
package pelberex.epay.app.android.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static pelberex.epay.app.android.ui.login.LoginActivityTest.getCode;
import static pelberex.epay.app.android.ui.login.LoginActivityTest.openLogin;
import static pelberex.epay.app.android.ui.login.LoginActivityTest.type;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;

public class RegisterActivityTest extends AppTestBase {

    /** J3: phone, password and the issued code make the account and go back to login; a wrong code is refused. */
    @Test
    public void registersWithSmsCode() {
        click(openLogin().findViewById(R.id.btn_register));
        RegisterActivity register = nextActivity(RegisterActivity.class);
        String phone = freshPhone();
        String code = getCode(register, phone, 1);
        type(register, R.id.et_password, "new-pass-1");
        // Picks a code that cannot match the issued one: an issued 0000 gets 1111 typed, and any
        // other code gets 0000.
        type(register, R.id.et_sms, code.equals("0000") ? "1111" : "0000");
        click(register.findViewById(R.id.btnSure));
        waitFor("the server's message", () -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());
        // A refused code must not create the account, or the later login check could not tell the
        // two submits apart.
        assertFalse(passwordLogsIn(phone, "new-pass-1"));

        // Only the SMS field changes, so the same phone and password are resubmitted, now with the
        // right code.
        type(register, R.id.et_sms, code);
        click(register.findViewById(R.id.btnSure));
        waitFor("the login screen again", register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(passwordLogsIn(phone, "new-pass-1"));
    }
}
