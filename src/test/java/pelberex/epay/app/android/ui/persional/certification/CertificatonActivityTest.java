/*
 * Checks the certification form: a name, an ID type picked from a dialog list, a number, and two
 * card photos. Each photo goes through the gallery pick, the crop and an upload to the server
 * fixture. pickPhoto drives that chain by feeding results to the shadow activity, writing a real
 * JPEG where the crop output points. It then waits until OkHttp's dispatcher has no running calls
 * and idles the main looper so the upload's answer is handled. The tests check the order in which
 * submit validates the form, refused uploads and submissions, and that each upload fills the card
 * it was started for. The first test also checks that personal info, shown again, reports the
 * review in progress.
 */
package pelberex.epay.app.android.ui.persional.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

import okhttp3.Dispatcher;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.android.framework.mvp.data.network.okhttp.OKhttp3Manage;
import pelberex.epay.app.android.AppStart;
import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.main.MainActivity;
import pelberex.epay.app.android.ui.persional.PersionInfoActivity;

public class CertificatonActivityTest extends AppTestBase {

    /**
     * J9: from personal info, name, an ID type from the picker, a number and two gallery photos, cropped and
     * uploaded; submit records them on the stand-in, and personal info, shown again, is under review.
     */
    @Test
    public void certifiesWithPickedTypeAndUploadedPhotos() throws IOException {
        String phone = loggedInUser();
        MainActivity main = AppStart.boot();
        chooseDrawerItem(main, R.id.nav_item_personal);
        ActivityController<PersionInfoActivity> info = nextActivityController(PersionInfoActivity.class);
        waitFor("the personal info", () -> phone.equals(
                ((TextView) info.get().findViewById(R.id.tvPhone)).getText().toString()));
        info.get().findViewById(R.id.layoutAuth).performClick();
        // Personal info is paused and stopped, as when covered by the new screen, so that restart
        // and resume later make it reload.
        info.pause().stop();
        ActivityController<CertificatonActivity> c = nextActivityController(CertificatonActivity.class);
        CertificatonActivity cert = c.get();

        click(cert.btnSubmit);
        assertEquals(cert.getString(R.string.empty_name), ShadowToast.getTextOfLatestToast());
        cert.tvName.setText("张三");
        click(cert.layoutIdType);
        // List item 4 gives the resident ID type, which the server later records as "4".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertEquals("居民身份证", cert.tvIdType.getText().toString());
        cert.tvIdNo.setText("110101199001011234");
        pickPhoto(cert, cert.ivCardPositive);
        pickPhoto(cert, cert.ivCardReverse);
        click(cert.btnSubmit);
        waitFor("the submission", cert::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
        // The recorded array is read by position: 0 name, 1 type, 2 number, 3 and 4 upload paths,
        // 5 review state, which is "1" after submitting.
        String[] recorded = server.certification(phone);
        assertEquals(Arrays.asList("张三", "4", "110101199001011234", "1"),
                Arrays.asList(recorded[0], recorded[1], recorded[2], recorded[5]));
        assertTrue(recorded[3].startsWith("/upload/") && recorded[4].startsWith("/upload/"));
        // The two photos were uploaded separately, so their paths differ.
        assertNotEquals(recorded[3], recorded[4]);

        c.pause().stop().destroy();
        info.restart().resume();
        // The row becomes disabled once the reload shows the pending review; the icon is checked
        // after that.
        waitFor("the review state", () -> !info.get().findViewById(R.id.layoutAuth).isEnabled());
        ImageView ivAuth = (ImageView) info.get().findViewById(R.id.ivAuth);
        assertEquals(R.drawable.auth_auditing, shadowOf(ivAuth.getDrawable()).getCreatedFromResId());
        info.destroy();
    }

    /**
     * Submit checks the form in order (ID type, number, both pictures); a refused upload shows the stand-in's
     * message and leaves the picture missing; a refused submission shows its message and stays.
     */
    @Test
    public void checksFormAndShowsRefusals() throws IOException {
        String phone = loggedInUser();
        // Built with no intent; the logged-in session alone is enough for the form.
        CertificatonActivity cert = Robolectric.buildActivity(CertificatonActivity.class).setup().get();
        cert.tvName.setText("张三");
        click(cert.btnSubmit);
        // Submit checks the fields in order, so each message appears only once the field before it
        // is filled.
        assertEquals(cert.getString(R.string.empty_idtype), ShadowToast.getTextOfLatestToast());
        click(cert.layoutIdType);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(cert.btnSubmit);
        assertEquals(cert.getString(R.string.empty_id), ShadowToast.getTextOfLatestToast());
        cert.tvIdNo.setText("E12345678");
        click(cert.btnSubmit);
        assertEquals(cert.getString(R.string.empty_pic), ShadowToast.getTextOfLatestToast());

        // Only the first upload is refused, so the front card stays empty. After the back card is
        // uploaded, submit still reports a missing picture.
        server.failNext("/storage/upload", 200, "{\"success\":false,\"err_code\":4002,\"err_msg\":\"文件过大\"}");
        pickPhoto(cert, cert.ivCardPositive);
        assertEquals("文件过大", ShadowToast.getTextOfLatestToast());
        pickPhoto(cert, cert.ivCardReverse);
        click(cert.btnSubmit);
        assertEquals(cert.getString(R.string.empty_pic), ShadowToast.getTextOfLatestToast());

        pickPhoto(cert, cert.ivCardPositive);
        // With the server already holding state 1, the submission is refused and the screen stays
        // open.
        server.setCertStatus(phone, 1);
        click(cert.btnSubmit);
        waitFor("the refusal", () -> "实名认证审核中，请勿重复提交".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cert.isFinishing());
    }

    /**
     * An upload that fails on the way is told; one answered after the other card was tapped fills the card
     * it was started for, so the form goes through.
     */
    @Test
    public void uploadAnswersFillTheirOwnCard() throws IOException {
        loggedInUser();
        CertificatonActivity cert = Robolectric.buildActivity(CertificatonActivity.class).setup().get();
        // A 500 with an empty body gives the general upload-failure toast rather than a server
        // message.
        server.failNext("/storage/upload", 500, "");
        pickPhoto(cert, cert.ivCardPositive);
        assertEquals("图片上传失败，请稍后重试！", ShadowToast.getTextOfLatestToast());
        // The back card is tapped while the front card's upload is pending, yet the answer still
        // fills the front card. The back card is then picked on its own.
        pickPhoto(cert, cert.ivCardPositive, cert.ivCardReverse);
        pickPhoto(cert, cert.ivCardReverse);
        cert.tvName.setText("张三");
        click(cert.layoutIdType);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        cert.tvIdNo.setText("E12345678");
        click(cert.btnSubmit);
        // No missing-picture message, so both cards were filled.
        assertNotEquals(cert.getString(R.string.empty_pic), ShadowToast.getTextOfLatestToast());
        waitFor("the submission", cert::isFinishing);
    }

    /**
     * Taps the card, chooses the album, plays the gallery and the crop app, taps the views given before the
     * upload's answer is handled, and waits for it.
     */
    private static void pickPhoto(CertificatonActivity cert, View card, View... tappedMeanwhile) throws IOException {
        click(card);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选取");
        ShadowActivity shadow = shadowOf(cert);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A media URI is handed back as the gallery's pick; the app then starts the crop.
        shadow.receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop's output URI is a file path. Writing a 300 by 300 JPEG there gives the app a
        // real image to upload.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB), "jpg", new File(out.getPath()));
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent().setData(out));
        // These taps come after the crop result but before the upload's answer is handled.
        for (View view : tappedMeanwhile) {
            view.performClick();
        }
        Dispatcher dispatcher = OKhttp3Manage.instance().getOkHttpClient().dispatcher();
        // Waits until OkHttp has no running calls, then idles the main looper so the callback
        // posted by the upload runs.
        waitFor("the upload", () -> dispatcher.runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first and clicks the first TextView whose text matches, returning
     * performClick's result. A match that reports no click lets the search go on through the
     * remaining siblings.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
