/*
 * Tests the card screen against card and balance state set on the test server. It covers offering
 * and opening a card, issuing the signed pay code and its refresh, and stopping the refresh on
 * close or destroy. It also covers the refusals for low balance or a frozen card, reloading after
 * a recharge, and the SMS-binding prompt. Screens are built with Robolectric, and each test waits
 * on visible views, toasts or dialogs for answers from background requests. The pay code is
 * checked by decoding the shown bitmap with ZXing and verifying its bytes with QrGenerate, so the
 * test covers what a reader would see.
 */
package pelberex.epay.app.android.ui.sub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.EnumMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.android.framework.mvp.MvpApp;
import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.SecretIssueResponse;
import app.android.framework.mvp.utils.EncryUtils;
import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;
import pelberex.epay.app.android.core.qr.QrTrans;
import pelberex.epay.app.android.ui.login.LoginActivity;
import pelberex.epay.app.android.ui.main.PaymentMode;
import pelberex.epay.app.android.ui.main.QrCodeParam;
import pelberex.epay.app.android.ui.main.QrGenerate;
import pelberex.epay.app.android.ui.pay.PayActivity;
import pelberex.epay.app.android.ui.recharge.RechargeActivity;
import pelberex.epay.app.android.utils.SharePreferenceManager;

public class SubActivityTest extends AppTestBase {

    /** J11: a new account's card is offered with fee and deposit; once the protocol is ticked, the pay screen gets them. */
    @Test
    public void offersTheCardAndOpensItThroughThePayScreen() {
        loggedInUser();
        SubActivity a = openCardScreen();
        assertEquals(View.VISIBLE, a.mNoOpenCardView.getVisibility());
        // Fee and deposit arrive in hundredths: the 500 and 1000 passed to the pay screen below
        // are shown as 5.00元 and 10.00元.
        assertEquals("5.00元", a.mOpenFeeTextView.getText().toString());
        assertEquals("10.00元", a.mOpenDepositTextView.getText().toString());

        click(a.mNoOpenCardButton);
        assertEquals("请同意并勾选开通协议后方能开卡", ShadowToast.getTextOfLatestToast());
        // Without the protocol ticked, the click only shows a toast and starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());

        click(a.cbUserProtocol);
        click(a.mNoOpenCardButton);
        ShadowActivity.IntentForResult pay = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals(1, pay.requestCode);
        assertEquals(500, pay.intent.getIntExtra("fee", -1));
        assertEquals(1000, pay.intent.getIntExtra("deposit", -1));
        // The order id is read with -1 as its default, so a present 0 is what passes, and
        // open_state must be false since its default is true.
        assertEquals(0, pay.intent.getIntExtra("order_id", -1));
        assertFalse(pay.intent.getBooleanExtra("open_state", true));
        ArrayList<PaymentMode> modes = pay.intent.getParcelableArrayListExtra("tunnel");
        assertEquals("tpp-ali", modes.get(0).getTpp_id());
    }

    /** J12: keys and authorization are fetched and kept; the shown code carries the card and its key, signed; refresh makes a new one. */
    @Test
    public void showsAPayCodeSignedWithTheCardsKey() throws Exception {
        String phone = loggedInUser();
        String cardNo = server.openCard(phone);
        server.setBalances(phone, 1234, 0);
        SubActivity a = openCardScreen();
        // The authorization is stored in shared preferences once it arrives, so a non-empty value
        // shows the screen's start-up requests have been answered.
        waitFor("the authorization", () -> !SharePreferenceManager.instance()
                .getStringData(a, "key_org_sign_hex", "").isEmpty());
        DataManager dm = ((MvpApp) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        // The key pair is fetched again with the stored access token. The comparisons below hold
        // only if the server returns the same pair to this second request.
        SecretIssueResponse.Content keys = dm.doSecretIssueApiCall(dm.getAccessToken()).blockingFirst().getContent();
        String pub = keys.getPublic_key_base64();
        // The stored public key differs from the plain base64 form, and decrypting it with the
        // same fixed string gives that form back, for both halves of the pair.
        assertNotEquals(pub, dm.getPublicKey());
        assertEquals(pub, EncryUtils.getInstance().decryptString(dm.getPublicKey(), "1234567890"));
        assertEquals(keys.getPrivate_key_base64(), EncryUtils.getInstance().decryptString(dm.getPrivateKey(), "1234567890"));

        a.mHasOpenCardButton.performClick();
        waitFor("the code dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.qrCode) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView code = dialog.findViewById(R.id.qrCode);
        // Keeping the first bitmap lets the refresh wait below compare by identity: a new Bitmap
        // object means the image was redrawn.
        Bitmap first = ((BitmapDrawable) code.getDrawable()).getBitmap();
        QrTrans qr = verifiedPayload(first);
        assertEquals(cardNo, qr.getCardNo());
        // The payload carries the raw bytes of the public key, so the base64 text is decoded
        // before comparing.
        assertArrayEquals(Base64.getDecoder().decode(pub), qr.getUserPublicKey());

        dialog.findViewById(R.id.tvRefresh).performClick();
        waitFor("a new code", () -> ((BitmapDrawable) code.getDrawable()).getBitmap() != first);
        QrTrans again = verifiedPayload(((BitmapDrawable) code.getDrawable()).getBitmap());
        assertEquals(cardNo, again.getCardNo());
        // The card number stays the same, but a fresh signature proves the refresh produced a
        // newly signed payload rather than redrawing the old one.
        assertFalse(java.util.Arrays.equals(qr.getUserSign(), again.getUserSign()));
    }

    /** The code stops refreshing once its dialog is closed, a refresh under way included, and once the screen is gone. */
    @Test
    public void theCodeStopsRefreshingOnceClosedOrGone() {
        String phone = loggedInUser();
        server.openCard(phone);
        server.setBalances(phone, 1234, 0);
        ActivityController<SubActivity> screen = Robolectric.buildActivity(SubActivity.class,
                SubActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup();
        SubActivity a = screen.get();
        waitFor("the authorization", () -> !SharePreferenceManager.instance()
                .getStringData(a, "key_org_sign_hex", "").isEmpty());
        Dialog dialog = showCode(a);
        ImageView code = dialog.findViewById(R.id.qrCode);
        Drawable shown = code.getDrawable();
        // The refresh is requested and the dialog is closed before its answer can arrive.
        dialog.findViewById(R.id.tvRefresh).performClick();
        dialog.findViewById(R.id.ib_close).performClick();
        // After the clicks, the latest dialog is taken to be the refresh's loading dialog, whose
        // hiding marks that the answer was handled.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor("the refresh's answer", () -> !loading.isShowing());
        // Same drawable object: the late answer did not redraw the closed dialog's code.
        assertSame(shown, code.getDrawable());

        Dialog again = showCode(a);
        // The screen is torn down while the second code dialog is still showing.
        screen.pause().stop().destroy();
        // Twenty seconds of scheduled main-thread work run, and no new dialog appears, so no
        // refresh fires after the screen is destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertSame(again, ShadowDialog.getLatestDialog());
    }

    /** Rules of the code: no code below the balance to keep, nor for a frozen card. */
    @Test
    public void noCodeWithoutBalanceOrForAFrozenCard() {
        String phone = loggedInUser();
        server.openCard(phone);
        SubActivity a = openCardScreen();
        a.mHasOpenCardButton.performClick();
        // A fresh card with no balance gets the refusal toast instead of a code dialog.
        assertEquals("钱包余额不足或此账户被冻结！", ShadowToast.getTextOfLatestToast());

        // A balance of 200 still draws the same refusal, so the check does not pass at that
        // amount.
        server.setBalances(phone, 200, 0);
        SubActivity b = openCardScreen();
        // Counting toasts proves this click showed a new one, not that the earlier screen's
        // message is still the latest.
        int toasts = ShadowToast.shownToastCount();
        b.mHasOpenCardButton.performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("钱包余额不足或此账户被冻结！", ShadowToast.getTextOfLatestToast());

        server.freezeCard(phone);
        SubActivity c = openCardScreen();
        // b's authorization may still be answered (refused: frozen) after c's message
        assertTrue(ShadowToast.showedToast("此卡已被冻结！"));
        // The frozen card's button is disabled, so no code can be requested at all.
        assertFalse(c.mHasOpenCardButton.isEnabled());
    }

    /** A free card opens through an order at once; the opened card shows its number, wallet and month ticket. */
    @Test
    public void aFreeCardOpensAtOnceAndShowsItsAccounts() {
        String phone = loggedInUser();
        server.setBalances(phone, 1234, 3);
        // Zero fee and deposit make the open skip the pay screen, as the null started activity
        // below confirms.
        server.setOpenCardFee(0, 0);
        try {
            SubActivity a = openCardScreen();
            a.cbUserProtocol.performClick();
            a.mNoOpenCardButton.performClick();
            waitFor("the opened card", () -> a.mOpenCardView.getVisibility() == View.VISIBLE);
            assertNull(shadowOf(a).getNextStartedActivity());
            // The order the open placed is expected to be in state 1 on the server.
            assertEquals(Integer.valueOf(1), server.orderState(server.lastOrderId(phone)));
            assertEquals(server.cardNo(phone), a.mCardNoTextView.getText().toString());
            // Amounts are in hundredths: 1234 shows as 12.34, while the month ticket count 3 shows
            // unchanged.
            assertEquals("12.34", a.mWalletTextView.getText().toString());
            assertEquals("3", a.mMonthTicketTextView.getText().toString());
            assertEquals("温馨提示：余额低于2.00元不能乘车", a.lowBalanceTipsTextView.getText().toString());
        } finally {
            // Restores the fee and deposit that the first test expects, even if an assertion
            // failed.
            server.setOpenCardFee(500, 1000);
        }
    }

    /** Back from a paid recharge, the card screen reloads the balance and keeps the month ticket. */
    @Test
    public void aPaidRechargeReloadsTheBalance() {
        String phone = loggedInUser();
        server.openCard(phone);
        server.setBalances(phone, 1000, 3);
        SubActivity a = openCardScreen();
        a.mCardRechargeView.performClick();
        ShadowActivity.IntentForResult recharge = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(RechargeActivity.class.getName(), recharge.intent.getComponent().getClassName());

        // The balance changes on the server before the result arrives, so 30.00 can only appear if
        // the screen reloads it (3000 hundredths).
        server.setBalances(phone, 3000, 3);
        // The result is delivered as OK with recharge_state true, the case that triggers the
        // reload.
        shadowOf(a).receiveResult(recharge.intent, Activity.RESULT_OK, new Intent().putExtra("recharge_state", true));
        waitFor("the new balance", () -> "30.00".equals(a.mWalletTextView.getText().toString()));
        // The month ticket count set alongside the new balance, 3, must still show after the
        // reload.
        assertEquals("3", a.mMonthTicketTextView.getText().toString());
    }

    /** An account whose SMS service is not bound is offered the SMS login. */
    @Test
    public void anUnboundAccountIsSentToTheSmsLogin() {
        String phone = loggedInUser();
        // With the SMS service unbound, start-up shows a dialog whose confirm button leads to
        // login.
        server.setSmsBound(phone, false);
        SubActivity a = Robolectric.buildActivity(SubActivity.class,
                SubActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor("the binding dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Intent login = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Login must open in SMS mode, compared with the value DataManager defines for that type.
        assertEquals(DataManager.LoginType.LOGIN_TYPE_SMS.getLoginType(), login.getIntExtra("LOGIN_TYPE", -1));
    }

    /**
     * Builds and sets up the card screen, then waits until its main layout is visible, meaning the
     * card state has been answered.
     */
    private static SubActivity openCardScreen() {
        SubActivity a = Robolectric.buildActivity(SubActivity.class,
                SubActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor("the card state", () -> a.mainLayout.getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * Also requires the dialog to be showing, since a closed code dialog still holds a qrCode view
     * and could otherwise be returned.
     */
    private static Dialog showCode(SubActivity a) {
        a.mHasOpenCardButton.performClick();
        waitFor("the code dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.qrCode) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The code's bytes (read as ISO-8859-1), checked by QrGenerate.verify. */
    private static QrTrans verifiedPayload(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // One int per pixel, row by row, with a stride equal to the width.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // ISO-8859-1 maps each byte to one character, so getBytes with the same charset below
        // gives back the exact payload bytes.
        hints.put(DecodeHintType.CHARACTER_SET, "ISO-8859-1");
        // The bitmap holds only the code with its quiet zone, so the reader can skip locating it
        // in a larger image.
        hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels))), hints).getText();
        QrTrans qr = new QrGenerate(new QrCodeParam()).verify(text.getBytes(StandardCharsets.ISO_8859_1));
        // A null from verify means the bytes did not parse or check, and fails the test.
        assertNotNull("the code does not parse", qr);
        return qr;
    }
}
