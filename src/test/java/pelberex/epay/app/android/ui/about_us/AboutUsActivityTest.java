/*
 * Drives the about-us screen under Robolectric. One test reaches it from the main screen's drawer,
 * checks that the see text opens WebLinkActivity with the about URL and title, and that the call
 * text, once the phone permission is granted, starts a dial intent for the customer service
 * number. The other builds the activity alone and checks that a refused permission shows a toast
 * and starts no dialer. answerPermission plays the system dialog by handing the activity's last
 * permission request back to onRequestPermissionsResult.
 */
package pelberex.epay.app.android.ui.about_us;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.android.framework.mvp.data.network.ApiEndPoint;
import pelberex.epay.app.android.AppStart;
import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.web.WebLinkActivity;
import pelberex.epay.app.android.ui.web.WebLinkActivityTest;

public class AboutUsActivityTest extends AppTestBase {

    /** J21: from the drawer, "see" opens the about page; "call" opens the dialer with the service number once granted. */
    @Test
    public void opensAboutPageAndDialsServiceOnceGranted() throws IOException {
        // Booting first gives a main screen whose drawer item starts AboutUsActivity, which
        // nextActivity then takes.
        chooseDrawerItem(AppStart.boot(), R.id.nav_item_about_us);
        AboutUsActivity about = nextActivity(AboutUsActivity.class);
        click(about.seeTv);
        WebLinkActivity web = nextActivity(WebLinkActivity.class);
        WebLinkActivityTest.assertShows(web, ApiEndPoint.URL_ABOUT, about.getString(R.string.about_title));

        click(about.callTv);
        // The dial intent is looked for only after the granted answer has been delivered.
        answerPermission(about, PackageManager.PERMISSION_GRANTED);
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + about.getString(R.string.customer_service_telephone_numbers), dial.getDataString());
    }

    /** A refused phone permission is said so, and no dialer opens. */
    @Test
    public void refusedPermissionOpensNoDialer() {
        // Built directly, without the drawer route, since only the permission path is checked
        // here.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        click(about.callTv);
        answerPermission(about, PackageManager.PERMISSION_DENIED);
        // The toast text is the requested permission in brackets followed by a fixed suffix.
        assertEquals("[" + Manifest.permission.CALL_PHONE + "]权限拒绝", ShadowToast.getTextOfLatestToast());
        // the last thing started is the permission request itself
        assertNotEquals(Intent.ACTION_DIAL, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    /** Plays the system's permission dialog: gives the answer to the activity's last request. */
    private static void answerPermission(Activity activity, int answer) {
        // Holds the request code and permissions of the activity's last permission request.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (answer == PackageManager.PERMISSION_GRANTED) {
            // Only a granted answer is recorded with the application, so a later permission check
            // agrees with the answer given.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // Every requested permission gets the same answer.
        int[] answers = new int[request.requestedPermissions.length];
        Arrays.fill(answers, answer);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, answers);
        // Runs whatever the result handler posted to the main looper, such as the dial start or
        // the toast.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
