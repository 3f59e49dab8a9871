/*
 * Runs the pay screen end to end under Robolectric against the server fixture. Each test logs a
 * user in and reaches PayActivity, either through the card screen and RechargeActivity or through
 * payScreenForRecharge. It then ticks a payment radio button, presses confirm and waits for the
 * toast, dialog or install intent that follows. Outcomes are steered from outside the app, through
 * PayTask.setPaidForTest, the HeBaoPluginService stub and server.setIposUpdate. Update settings
 * are cleared in finally blocks, so later tests start with none configured. Activity results are
 * not passed along by themselves: the tests forward each child's result code and intent to its
 * parent with receiveResult, following the chain from pay to recharge to the card screen.
 */
package pelberex.epay.app.android.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.recharge.RechargeActivity;
import pelberex.epay.app.android.ui.sub.SubActivity;
import stubs.ipos2.HeBaoPluginService;

public class PayActivityTest extends AppTestBase {

    /**
     * Built once from the server's base URL and given to the plugin stub on each install.
     */
    private static final String NOTIFY = server.baseUrl() + "/pay/notify";

    /** J14: a recharge from the card screen paid by Alipay: unpaid says so; once paid, the dialog, then the new balance. */
    @Test
    public void rechargesByAlipayFromTheCardScreen() {
        String phone = loggedInUser();
        String cardNo = server.openCard(phone);
        // Balances are given in hundredths: 1000 shows as "10.00" on the next wait.
        server.setBalances(phone, 1000, 0);
        SubActivity sub = Robolectric.buildActivity(SubActivity.class,
                SubActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        waitFor("the card", () -> text(sub, R.id.tvWallet).equals("10.00"));
        click(sub.findViewById(R.id.layout_card_recharge));
        // This request is kept because its intent is needed twice: to build RechargeActivity, and
        // later to hand the recharge result back to the card screen.
        ShadowActivity.IntentForResult toRecharge = shadowOf(sub).getNextStartedActivityForResult();
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class, toRecharge.intent).setup().get();
        GridView amounts = recharge.findViewById(R.id.gvMoneys);
        waitFor("the amounts", () -> amounts.getChildCount() > 0);
        amounts.performItemClick(amounts.getChildAt(0), 0, 0);
        click(recharge.findViewById(R.id.btnRecharge));
        ShadowActivity.IntentForResult toPay = shadowOf(recharge).getNextStartedActivityForResult();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay.intent).setup().get();

        // Confirming before any method is ticked only shows a toast.
        click(pay.btnConfirmPay);
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
        click(pay.payAlipyRadioButton);
        click(pay.btnConfirmPay);
        waitFor("the unpaid answer", () -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        // After the cancelled Alipay attempt, the last order is still in state 0.
        assertEquals(Integer.valueOf(0), server.orderState(server.lastOrderId(phone)));

        // From here on, the Alipay PayTask reports the next payment as paid.
        PayTask.setPaidForTest();
        click(pay.btnConfirmPay);
        waitFor("the result dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvRechargeState) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("充值成功", text(dialog, R.id.tvRechargeState));
        // The first grid item is 10元, so the dialog shows 10.00元 and the wallet later goes from
        // 10.00 to 20.00.
        assertEquals("10.00元", text(dialog, R.id.textMoney));
        assertEquals(cardNo, text(dialog, R.id.textCardNo));
        click(dialog.findViewById(R.id.ib_close));
        assertTrue(pay.isFinishing());

        // Results are forwarded by hand: pay's result goes to recharge, which finishes, and then
        // recharge's result goes to the card screen, which reloads the balance.
        shadowOf(recharge).receiveResult(toPay.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertTrue(recharge.isFinishing());
        shadowOf(sub).receiveResult(toRecharge.intent, shadowOf(recharge).getResultCode(), shadowOf(recharge).getResultIntent());
        waitFor("the new balance", () -> text(sub, R.id.tvWallet).equals("20.00"));
    }

    /** J14: the card's open fee paid through the HeBao plugin, set paid: the open-card dialog, then the opened card. */
    @Test
    public void opensTheCardThroughTheHeBaoPlugin() {
        String phone = loggedInUser();
        HeBaoPluginService plugin = HeBaoPluginService.install(RuntimeEnvironment.getApplication(), NOTIFY);
        SubActivity sub = Robolectric.buildActivity(SubActivity.class,
                SubActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        // With no card opened yet, the card screen shows the open-card button.
        waitFor("the card offer", () -> sub.findViewById(R.id.btn_no_open_card).isShown());
        // The agreement checkbox is ticked before the open-card button is tapped.
        click(sub.findViewById(R.id.cbProtocal));
        click(sub.findViewById(R.id.btn_no_open_card));
        ShadowActivity.IntentForResult toPay = shadowOf(sub).getNextStartedActivityForResult();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay.intent).setup().get();

        // Set before confirming, so the plugin answers the open-fee payment as paid.
        plugin.setPaid();
        click(pay.payHebaoPayRadioButton);
        click(pay.btnConfirmPay);
        waitFor("the result dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvOpenCardState) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("开卡成功", text(dialog, R.id.tvOpenCardState));
        assertEquals(server.cardNo(phone), text(dialog, R.id.textCardNo));
        // The open fee shows as 5.00元.
        assertEquals("5.00元", text(dialog, R.id.textfee));
        click(dialog.findViewById(R.id.ib_close));

        shadowOf(sub).receiveResult(toPay.intent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        waitFor("the opened card", () -> text(sub, R.id.tvCardNo).equals(server.cardNo(phone)));
    }

    /** J14: HeBao with no plugin (SD card in) downloads it into the app's cache and installs it; installed, it answers cancelled. */
    @Test
    public void heBaoWithoutThePluginInstallsItFirst() {
        // External storage is reported as mounted for the download path.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String phone = loggedInUser();
        server.openCard(phone);
        // Only a download URL is set, with no version; the finally block clears both values again.
        server.setIposUpdate(null, server.baseUrl() + "/storage/app/ipos2_release.apk");
        try {
            PayActivity pay = payScreenForRecharge();
            click(pay.payHebaoPayRadioButton);
            click(pay.btnConfirmPay);
            waitFor("the plugin's install", () -> installStarted(pay));
            // The install intent's file lies under the app's cache directory.
            assertTrue(shadowOf(pay).peekNextStartedActivity().getData().getPath()
                    .startsWith(RuntimeEnvironment.getApplication().getCacheDir().getPath()));
        } finally {
            server.setIposUpdate(null, null);
        }
        // Installing the stub and broadcasting ACTION_PACKAGE_ADDED for its package lets the
        // pending payment go on. The plugin was not set paid, so it answers with the cancel toast
        // and the order stays in state 0.
        HeBaoPluginService.install(RuntimeEnvironment.getApplication(), NOTIFY);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED,
                Uri.fromParts("package", HeBaoPluginService.PACKAGE, null)));
        waitFor("the plugin's answer", () -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.valueOf(0), server.orderState(server.lastOrderId(phone)));
    }

    /** J14: HeBao with a plugin whose payment service can't be bound: the wait closes and the failure is shown. */
    @Test
    public void heBaoWithAnUnboundPluginServiceSaysSo() {
        server.openCard(loggedInUser());
        HeBaoPluginService.install(RuntimeEnvironment.getApplication(), NOTIFY);
        // Binding to this service action now fails, which drives the failure toast and closes the
        // waiting dialog.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("com.brinofen.b2c.api.IRemoteService");
        PayActivity pay = payScreenForRecharge();
        click(pay.payHebaoPayRadioButton);
        click(pay.btnConfirmPay);
        waitFor("the failure", () -> "支付请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /** J14: WeChat, chosen instead of Alipay, tells that WeChat is not installed; unticked, no payment is chosen. */
    @Test
    public void weChatWithoutTheWeChatAppSaysSo() {
        String phone = loggedInUser();
        server.openCard(phone);
        PayActivity pay = payScreenForRecharge();
        click(pay.payAlipyRadioButton);
        click(pay.weChatPayRadioButton);
        // Ticking WeChat clears Alipay, so only one method is chosen.
        assertFalse(pay.payAlipyRadioButton.isChecked());
        click(pay.btnConfirmPay);
        waitFor("the WeChat answer", () -> ("检测到您的手机还未安装微信，微信支付功能需要本地微信支持，请安装后再试")
                .equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Integer.valueOf(0), server.orderState(server.lastOrderId(phone)));

        // A second tap on WeChat unticks it, which leaves no method chosen.
        click(pay.weChatPayRadioButton);
        click(pay.btnConfirmPay);
        assertEquals("请选择支付方式！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The HeBao plugin checks: with no plugin and none to download the user can only back out of the wait (an
     * unrelated activity result doesn't end it); on the same screen then, an optional plugin update, declined,
     * pays with the installed plugin; a forced one downloads and installs it.
     */
    @Test
    public void heBaoPluginChecks() {
        String phone = loggedInUser();
        server.openCard(phone);
        PayActivity noPlugin = payScreenForRecharge();
        click(noPlugin.payHebaoPayRadioButton);
        click(noPlugin.btnConfirmPay);
        waitFor("the plugin check", () -> dialogSays("正在初始化安全支付组件, 如果是第一次使用,该过程可能比较长,请耐心等待..."));
        // An unrelated result (request code 1, cancelled) is delivered, and the main looper is
        // idled so any handling runs before the wait dialog is checked again.
        noPlugin.onActivityResult(1, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialogSays("正在初始化安全支付组件, 如果是第一次使用,该过程可能比较长,请耐心等待..."));
        // Cancelling the wait dialog is the way out, and it produces the cancel toast.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        waitFor("the cancel", () -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast()));

        HeBaoPluginService.install(RuntimeEnvironment.getApplication(), NOTIFY);
        server.setIposUpdate("1", server.baseUrl() + "/storage/app/ipos2_release.apk");
        try {
            // The same screen is reused, now with the plugin installed.
            PayActivity pay = noPlugin;
            click(pay.btnConfirmPay);
            waitFor("the update question", () -> dialogSays("和包支付插件有新版本"));
            // The count is taken because the cancel toast is already the latest. Without it, the
            // wait below would pass on the old toast instead of the plugin's new answer.
            int toasts = ShadowToast.shownToastCount();
            click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
            waitFor("the plugin's answer", () -> ShadowToast.shownToastCount() > toasts
                    && "用户取消支付".equals(ShadowToast.getTextOfLatestToast()));

            // Version "2" is the forced update, which goes straight to the install intent.
            server.setIposUpdate("2", server.baseUrl() + "/storage/app/ipos2_release.apk");
            click(pay.btnConfirmPay);
            waitFor("the new plugin's install", () -> installStarted(pay));
        } finally {
            server.setIposUpdate(null, null);
        }
    }

    /** What the pay screen refuses, with its message: a screen with no payment configured, an order the stand-in refuses. */
    @Test
    public void refusalsShowTheirMessages() {
        String phone = loggedInUser();
        String cardNo = server.openCard(phone);
        // Built directly with these arguments instead of through the recharge screen; the toast
        // appears during setup.
        PayActivity none = Robolectric.buildActivity(PayActivity.class, PayActivity.getStartIntent(
                RuntimeEnvironment.getApplication(), 0, null, 1000, cardNo, 0)).setup().get();
        assertEquals("服务器未配置该商户的支付方式", ShadowToast.getTextOfLatestToast());
        assertFalse(none.layoutAlipay.isShown() || none.layoutWechatPay.isShown() || none.layoutHebaoPay.isShown());

        PayActivity pay = payScreenForRecharge();
        assertTrue(pay.layoutAlipay.isShown() && pay.layoutWechatPay.isShown() && pay.layoutHebaoPay.isShown());
        // The union pay option stays hidden while the other three show.
        assertFalse(pay.layoutUnionPay.isShown());
        int lastOrder = server.lastOrderId(phone);
        // The card is frozen after the screen has opened. An unchanged last order id shows that
        // the refused payment created no new order.
        server.freezeCard(phone);
        click(pay.payAlipyRadioButton);
        click(pay.btnConfirmPay);
        waitFor("the refusal", () -> "此卡已被冻结".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(lastOrder, server.lastOrderId(phone));
    }

    /**
     * Null-safe and requires the dialog to be showing. String.valueOf turns a null message into
     * "null", which never equals the messages used here.
     */
    private static boolean dialogSays(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() && message.equals(String.valueOf(shadowOf(dialog).getMessage()));
    }

    /**
     * Peeks rather than takes the next intent, so a later assertion can still read the same
     * intent.
     */
    private static boolean installStarted(Activity a) {
        Intent next = shadowOf(a).peekNextStartedActivity();
        return next != null && Intent.ACTION_VIEW.equals(next.getAction())
                && "application/vnd.android.package-archive".equals(next.getType());
    }

    /** The pay screen as the wallet tab opens it for its first amount (10元). */
    private static PayActivity payScreenForRecharge() {
        // Uses the first grid item (10元) and returns the pay screen built from whatever recharge
        // started next.
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class,
                RechargeActivity.getStartIntent(RuntimeEnvironment.getApplication())).setup().get();
        GridView amounts = recharge.findViewById(R.id.gvMoneys);
        waitFor("the amounts", () -> amounts.getChildCount() > 0);
        amounts.performItemClick(amounts.getChildAt(0), 0, 0);
        click(recharge.findViewById(R.id.btnRecharge));
        return Robolectric.buildActivity(PayActivity.class, shadowOf(recharge).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads a TextView's text from an activity; a view that is missing or not a TextView fails the
     * test with an exception.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Same as the activity overload, for views inside a dialog.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
