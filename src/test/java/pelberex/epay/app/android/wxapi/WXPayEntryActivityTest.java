/*
 * These tests drive WXPayEntryActivity the way WeChat reaches it. startedByWeChat stores a WeChat
 * app id in the app's data manager. It then writes a response into a bundle with the SDK's message
 * token and sends it through MMessageActV2 from a context that reports the WeChat package. Finally
 * it returns the activity that started. payResp builds pay responses that differ only in the error
 * code, so each case is told apart only by how the activity ends: finishing state, result code,
 * errCode extra, toast or dialog.
 */
package pelberex.epay.app.android.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.android.framework.mvp.MvpApp;
import pelberex.epay.app.android.AppTestBase;

public class WXPayEntryActivityTest extends AppTestBase {

    /** J15: WeChat's pay response 0 ends the screen paid; -1 shows the failure dialog, then ends it; -2 says cancelled. */
    @Test
    public void endsAsThePayResponseSays() {
        // Each getIntExtra uses 99 as its default, so a result intent that lacks the errCode extra
        // fails the check instead of matching a code.
        WXPayEntryActivity paid = startedByWeChat(payResp(0));
        assertTrue(paid.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
        assertEquals(0, shadowOf(paid).getResultIntent().getIntExtra("errCode", 99));

        WXPayEntryActivity failed = startedByWeChat(payResp(-1));
        // For -1 the latest dialog is the failure dialog; it cannot be cancelled, and the screen
        // stays open until its negative button is clicked, after which it finishes with
        // RESULT_CANCELED and errCode -1.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付失败，错误码：-1", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(failed.isFinishing());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(failed.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(failed).getResultCode());
        assertEquals(-1, shadowOf(failed).getResultIntent().getIntExtra("errCode", 99));

        // Unlike -1, code -2 shows a toast rather than a dialog and finishes at once.
        WXPayEntryActivity cancelled = startedByWeChat(payResp(-2));
        assertEquals("用户取消支付", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertEquals(-2, shadowOf(cancelled).getResultIntent().getIntExtra("errCode", 99));
    }

    /** Any other pay code says the payment failed; a response that is not a payment's leaves the screen open. */
    @Test
    public void otherCodesFailAndOtherResponsesAreLeft() {
        // ERR_SENT_FAILED is used as a code outside 0, -1 and -2: it gets the general failure
        // toast, finishes, and returns a cancelled result.
        WXPayEntryActivity other = startedByWeChat(payResp(BaseResp.ErrCode.ERR_SENT_FAILED));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(other.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(other).getResultCode());

        // The SendAuth response carries ERR_OK, so the screen staying open shows that the activity
        // looks at the response type, not only at the code.
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        WXPayEntryActivity left = startedByWeChat(auth);
        assertFalse(left.isFinishing());
    }

    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "GW-standin";
        return resp;
    }

    /**
     * Plays the WeChat app: after PayActivity stored the order's app id, WeChat sends its response back
     * through the SDK's message channel, from its own package, to the app's WXPayEntryActivity.
     */
    private static WXPayEntryActivity startedByWeChat(BaseResp resp) {
        Context app = RuntimeEnvironment.getApplication();
        ((MvpApp) app).getComponent().getDataManager().setWXAppID("wx00000000standin");
        // Only getPackageName is overridden, so the SDK sends with the application's own context
        // but names the WeChat package as the sender.
        Context weChat = new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token key marks the bundle as a WeChat message; the response's own fields were
        // written into it by toBundle.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        // The appid in the content matches the one stored at the start of this method.
        args.content = "weixin://sendresp?appid=wx00000000standin";
        args.bundle = bundle;
        // send must report success, otherwise nextActivity would not find the started screen.
        assertTrue(MMessageActV2.send(weChat, args));
        return nextActivity(WXPayEntryActivity.class);
    }
}
