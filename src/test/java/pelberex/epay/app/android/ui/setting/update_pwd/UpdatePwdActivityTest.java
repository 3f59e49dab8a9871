/*
 * Exercises the change-password screen reached from settings, for a logged-in user. A successful
 * change must start the login activity and swap which password the server accepts. Three bad
 * submits must each be refused with a toast, and afterwards no activity is started and the old
 * password still works. Started activities are read from the application's shadow rather than from
 * the screen itself.
 */
package pelberex.epay.app.android.ui.setting.update_pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pelberex.epay.app.android.ui.login.LoginActivityTest.type;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.login.LoginActivity;
import pelberex.epay.app.android.ui.setting.SettingActivityTest;

public class UpdatePwdActivityTest extends AppTestBase {

    /** J6: from Settings, the new password logs in, the old one doesn't, and the screen opens login. */
    @Test
    public void changesPasswordFromSettings() {
        String phone = loggedInUser();
        click(SettingActivityTest.openSettings().findViewById(R.id.textUpdatePwd));
        UpdatePwdActivity update = nextActivity(UpdatePwdActivity.class);
        type(update, R.id.et_password_old, PASSWORD);
        type(update, R.id.et_password, "changed-3");
        type(update, R.id.et_password2, "changed-3");
        click(update.findViewById(R.id.btnSure));
        // Peeking leaves the intent in place, so the getNextStartedActivity call below can still
        // take it.
        waitFor("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The extra is read with -1 as its default, so a missing LOGIN_TYPE fails instead of
        // passing as 0.
        assertEquals(0, login.getIntExtra("LOGIN_TYPE", -1));
        assertTrue(passwordLogsIn(phone, "changed-3"));
        assertFalse(passwordLogsIn(phone, PASSWORD));
    }

    /** An empty or wrong old password, or two different new ones: the password stays and no login opens. */
    @Test
    public void refusesBadPasswords() {
        String phone = loggedInUser();
        click(SettingActivityTest.openSettings().findViewById(R.id.textUpdatePwd));
        UpdatePwdActivity update = nextActivity(UpdatePwdActivity.class);
        type(update, R.id.et_password, "changed-4");
        type(update, R.id.et_password2, "changed-4");
        // With the old password empty, the refusal toast is asserted at once, with no wait, so it
        // is shown before any request is answered.
        click(update.findViewById(R.id.btnSure));
        assertEquals("请输入原密码", ShadowToast.getTextOfLatestToast());
        type(update, R.id.et_password_old, "wrong-" + PASSWORD);
        click(update.findViewById(R.id.btnSure));
        // The server refuses this one, so the test waits for its answer before retyping.
        waitFor("the server's message", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(update, R.id.et_password_old, PASSWORD);
        // Only the confirmation changes, leaving the new password changed-4 and its confirmation
        // changed-5, a mismatch refused with the message awaited below.
        type(update, R.id.et_password2, "changed-5");
        click(update.findViewById(R.id.btnSure));
        waitFor("the server's message", () -> "两次输入的新密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        // Taking the next started activity after all three attempts proves that none of them
        // opened login.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The password is still the original after every refusal.
        assertTrue(passwordLogsIn(phone, PASSWORD));
    }
}
