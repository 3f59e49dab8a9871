package app.android.framework.mvp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.util.Base64;

import app.android.framework.mvp.MvpApp;
import app.android.framework.mvp.data.network.model.CardStateResponse;
import app.android.framework.mvp.data.network.model.LoginRequest;
import app.android.framework.mvp.data.network.model.LoginResponse;
import app.android.framework.mvp.data.network.model.RegisterRequest;
import app.android.framework.mvp.data.network.model.SecretIssueResponse;
import app.android.framework.mvp.data.network.model.WarrantResponse;

import com.androidnetworking.error.ANError;

import io.reactivex.Observable;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.core.qr.helper.Util;
import pelberex.epay.app.android.ui.main.QrCodeParam;

/** The data layer (DataManager over AppApiHelper and the networking library) against the stand-in. */
public class DataManagerTest extends AppTestBase {

    private static final String PWD = "e10adc3949ba59abbe56e057f20f883e";

    private DataManager dm;

    @Before
    public void getDataManager() {
        dm = ((MvpApp) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
    }

    /** Registers the phone with the SMS code the stand-in sent, logs in by password; returns the token. */
    private String registerAndLogin(String phone) {
        assertTrue(dm.doGetSmsCodeApiCall(DataManager.SmsCodeType.SMS_CODE_TYPE_REGISTER, phone)
                .blockingFirst().getSuccess());
        String code = server.lastSmsCode(phone, 1);
        assertTrue(dm.doRegisterApiCall(new RegisterRequest("cpp", "dev", PWD, code), phone)
                .blockingFirst().getSuccess());
        LoginResponse login = dm.doServerLoginApiCall(
                new LoginRequest.ServerLoginRequest("cpp", "dev", "0", PWD, null), phone).blockingFirst();
        assertTrue(login.getSuccess());
        return login.getContent().getAccess_token();
    }

    @Test
    public void loginTokenOpensTheCardStateAndNoTokenGetsTheServersRefusal() {
        String token = registerAndLogin(freshPhone());

        CardStateResponse state = dm.getServerMainCardStateApiCall(token).blockingFirst();
        assertTrue(state.getSuccess());
        assertEquals(Integer.valueOf(0), state.getContent().getState());

        CardStateResponse anonymous = dm.getServerMainCardStateApiCall("").blockingFirst();
        assertFalse(anonymous.getSuccess());
        assertEquals(Integer.valueOf(1001), anonymous.getErr_code());
        assertEquals("请先登录", anonymous.getErr_msg());
    }

    @Test
    public void httpErrorAndRefusedConnectionReachTheSubscriberAsANError() throws Exception {
        server.failNext("/qr/transcards/actived", 503, "maintenance");
        ANError http = errorOf(dm.getServerMainCardStateApiCall("token"));
        assertEquals(503, http.getErrorCode());
        assertEquals("maintenance", http.getErrorBody());

        // A phone whose HTTP proxy refuses connections: the app's own call, its server address unchanged.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(closedPort));
        System.setProperty("http.nonProxyHosts", "");
        try {
            ANError refused = errorOf(dm.getServerMainCardStateApiCall("token"));
            assertEquals(0, refused.getErrorCode());
            assertEquals(ANError.CONNECTION_ERROR, refused.getErrorDetail());
            assertTrue(refused.getCause() instanceof ConnectException);
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        }
    }

    private static ANError errorOf(Observable<?> call) throws InterruptedException {
        List<Throwable> errors = call.test().awaitDone(40, TimeUnit.SECONDS).errors();
        assertEquals(1, errors.size());
        return (ANError) errors.get(0);
    }

    @Test
    public void qrCodeBitmapFromTheServersCardKeysAndAuthorization() {
        server.openCard(loggedInUser());
        String token = dm.getAccessToken();
        CardStateResponse.Content.Active card =
                dm.getServerMainCardStateApiCall(token).blockingFirst().getContent().getActive();
        SecretIssueResponse.Content keys = dm.doSecretIssueApiCall(token).blockingFirst().getContent();
        WarrantResponse.Content auth = dm.doWarrantApiCall(token).blockingFirst().getContent();

        // Filled as SubActivity fills it: the Base64 keys passed on as hex.
        QrCodeParam param = new QrCodeParam();
        param.setCard_no(card.getCard_no());
        param.setMain_type(card.getMain_type());
        param.setSub_type(card.getSub_type());
        param.setPrivate_key_base64(Util.getHexString(Base64.decode(keys.getPrivate_key_base64(), Base64.DEFAULT)));
        param.setPublic_key_base64(Util.getHexString(Base64.decode(keys.getPublic_key_base64(), Base64.DEFAULT)));
        param.setAuth_time(auth.getAuth_time());
        param.setCert_id(auth.getCert_id());
        param.setExpire_in(auth.getExpire_in());
        param.setOrg_sign_hex(auth.getOrg_sign_hex());
        param.setMch_id(auth.getMch_id());
        param.setCpp_id(auth.getCpp_id());
        param.setQr_expire_in(auth.getQr_expire_in());

        Bitmap bitmap = dm.getQrCodeBitmap(param, 360).blockingFirst();
        assertEquals(360, bitmap.getWidth());
        assertEquals(360, bitmap.getHeight());
    }
}
