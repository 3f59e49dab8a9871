/*
 * Opens settings through the main screen's drawer and exercises its cache and update actions
 * against versions set on the test server. One test runs two rounds. The first offers an optional
 * update, downloads the file into the cache and clears it. The second offers a forced update and
 * checks that declining it closes settings.
 */
package pelberex.epay.app.android.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.main.MainActivity;

public class SettingActivityTest extends AppTestBase {

    /** Settings as the drawer's settings button opens them (the user must be logged in). */
    public static SettingActivity openSettings() {
        // A set-up main activity is needed because settings are reached only through the drawer's
        // button, and nextActivity then picks up the started settings screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.navigation_view).findViewById(R.id.btnSetting));
        return nextActivity(SettingActivity.class);
    }

    /**
     * J7: check for update shows a newer version and downloads it into the cache, which clear cache
     * empties; a forced update's cancel closes settings.
     */
    @Test
    public void clearsCacheAndChecksForUpdate() {
        loggedInUser();
        SettingActivity settings = openSettings();
        // The second argument is 0 here and 1 for the forced round below, which is the one whose
        // dialog cannot be cancelled.
        server.setVersion("1.0.9", 0, server.baseUrl() + "/storage/app/epay-update.apk", "修复问题");
        click(settings.findViewById(R.id.textVersionUpdate));
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the download", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // The download lands under the app's cache directory with the file name taken from the
        // URL's last segment.
        assertTrue(new File(settings.getCacheDir(), "epay-update.apk").exists());
        click(settings.findViewById(R.id.textClearCache));
        assertEquals("清除缓存完成", ShadowToast.getTextOfLatestToast());
        // Clearing must empty the whole cache directory, the downloaded file included, not only
        // report success.
        assertEquals(0, settings.getCacheDir().list().length);

        // Without this reset the wait below would be satisfied at once by the first round's
        // dialog.
        ShadowAlertDialog.reset();
        server.setVersion("1.0.10", 1, server.baseUrl() + "/storage/app.apk", "必须更新");
        try {
            click(settings.findViewById(R.id.textVersionUpdate));
            waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        } finally {
            // The finally resets the server's version even if the wait times out, so the forced
            // version is not left set for later tests.
            server.setVersion("1.0.6", 0, null, "");
        }
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("1.0.10版本更新", shadowOf(update).getTitle().toString());
        assertEquals("必须更新", shadowOf(update).getMessage().toString());
        // A forced update's dialog cannot be dismissed by back or by touching outside, so its
        // negative button is the only way out.
        assertFalse(shadowOf(update).isCancelable());
        click(update.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(settings.isFinishing());
    }
}
