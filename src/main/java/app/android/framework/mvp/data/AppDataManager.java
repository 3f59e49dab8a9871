/*
 * Implements the presenters' DataManager by handing each call to one of two injected helpers:
 * stored-value getters and setters go to the PreferencesHelper, and server calls go to the
 * ApiHelper, whose Observable comes back unchanged so the caller picks threads and subscribes.
 * Only three methods do work of their own. updateUserInfo writes the five session values through
 * this class's own setters, and setUserAsLoggedOut reuses it with blank values. getQrCodeBitmap
 * wraps payload building and QR drawing in a deferred Observable. Besides the two helper
 * references the class keeps no state, so every read goes to the helper at call time.
 */
package app.android.framework.mvp.data;

import android.graphics.Bitmap;

import app.android.framework.mvp.data.network.ApiHeader;
import app.android.framework.mvp.data.network.ApiHelper;
import app.android.framework.mvp.data.network.model.AuthRequest;
import app.android.framework.mvp.data.network.model.AuthResponse;
import app.android.framework.mvp.data.network.model.BlogResponse;
import app.android.framework.mvp.data.network.model.CardListRequest;
import app.android.framework.mvp.data.network.model.CardListResponse;
import app.android.framework.mvp.data.network.model.CardStateResponse;
import app.android.framework.mvp.data.network.model.ConsumeResponse;
import app.android.framework.mvp.data.network.model.CreateOrderResponse;
import app.android.framework.mvp.data.network.model.FileUploadResponse;
import app.android.framework.mvp.data.network.model.ForgetPwdRequest;
import app.android.framework.mvp.data.network.model.ForgetPwdResponse;
import app.android.framework.mvp.data.network.model.LoginOutResponse;
import app.android.framework.mvp.data.network.model.LoginRequest;
import app.android.framework.mvp.data.network.model.LoginResponse;
import app.android.framework.mvp.data.network.model.LogoutResponse;
import app.android.framework.mvp.data.network.model.NoticeListRequest;
import app.android.framework.mvp.data.network.model.NoticeListResponse;
import app.android.framework.mvp.data.network.model.OpenCardOrderRequest;
import app.android.framework.mvp.data.network.model.OpenCardOrderStateResponse;
import app.android.framework.mvp.data.network.model.OpenSourceResponse;
import app.android.framework.mvp.data.network.model.OrderCancelResponse;
import app.android.framework.mvp.data.network.model.OrderDetailResponse;
import app.android.framework.mvp.data.network.model.OrdersRequest;
import app.android.framework.mvp.data.network.model.OrdersResponse;
import app.android.framework.mvp.data.network.model.PersionInfoResponse;
import app.android.framework.mvp.data.network.model.QueryCardBalanceResponse;
import app.android.framework.mvp.data.network.model.RechargeConfigResponse;
import app.android.framework.mvp.data.network.model.RechargeOrderRequest;
import app.android.framework.mvp.data.network.model.RechargeOrderStateResponse;
import app.android.framework.mvp.data.network.model.RecommandAdRequest;
import app.android.framework.mvp.data.network.model.RecommandNoticeRequest;
import app.android.framework.mvp.data.network.model.RecommendAdResponse;
import app.android.framework.mvp.data.network.model.RecommendNoticeResponse;
import app.android.framework.mvp.data.network.model.RecordRequest;
import app.android.framework.mvp.data.network.model.RecordsResponse;
import app.android.framework.mvp.data.network.model.RegisterRequest;
import app.android.framework.mvp.data.network.model.RegisterResponse;
import app.android.framework.mvp.data.network.model.SecretIssueResponse;
import app.android.framework.mvp.data.network.model.SmsCodeResponse;
import app.android.framework.mvp.data.network.model.UpdatePwdRequest;
import app.android.framework.mvp.data.network.model.UpdatePwdResponse;
import app.android.framework.mvp.data.network.model.VersionResponse;
import app.android.framework.mvp.data.network.model.WarrantResponse;
import app.android.framework.mvp.data.prefs.PreferencesHelper;

import com.google.zxing.encoding.EncodingHandler;

import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

import pelberex.epay.app.android.ui.main.QrCodeParam;
import pelberex.epay.app.android.ui.main.QrGenerate;

/**
 * DataManager over the server calls (ApiHelper) and the stored values (PreferencesHelper).
 */
@Singleton
public class AppDataManager implements DataManager {

    /**
     * Store behind every stored-value method, and the place the setters called by updateUserInfo
     * write to.
     */
    private final PreferencesHelper mPreferencesHelper;
    /**
     * Target of every server call; no Observable from it is subscribed, retried, mapped or given a
     * scheduler here.
     */
    private final ApiHelper mApiHelper;

    /**
     * Dagger supplies both helpers; the constructor only keeps them, so nothing is read or
     * requested until a method is called.
     */
    @Inject
    public AppDataManager(PreferencesHelper preferencesHelper, ApiHelper apiHelper) {
        mPreferencesHelper = preferencesHelper;
        mApiHelper = apiHelper;
    }

    /**
     * Writes the session in a fixed order (token, login type, phone, expiry, timestamp), each
     * through its own setter and so straight to the PreferencesHelper; nothing here groups the
     * five writes into one step.
     */
    @Override
    public void updateUserInfo(String accessToken, LoginType loginType, String phone,
                               Integer expiresIn, Integer timestamp) {
        setAccessToken(accessToken);
        setCurrentUserLoginType(loginType);
        setCurrentUserPhone(phone);
        // expiresIn and timestamp arrive as Integer but the setters take int, so a null is unboxed
        // and throws NullPointerException; by then the token, login type and phone are already
        // written.
        setExpiresIn(expiresIn);
        setTimestamp(timestamp);
    }

    /**
     * Clears the session locally by overwriting it: empty token and phone, LOGIN_TYPE_LOGOUT, and
     * -1 for both expiry and timestamp. It sends nothing to the server, so pair it with one of the
     * logout calls below when the server must know.
     */
    @Override
    public void setUserAsLoggedOut() {
        updateUserInfo("", LoginType.LOGIN_TYPE_LOGOUT, "", -1, -1);
    }

    /**
     * fromCallable defers the work until subscription, so each subscriber builds the payload and
     * draws the bitmap again. An exception from either step arrives as onError, not as a throw to
     * the caller, and the work runs on whatever scheduler the subscriber chooses.
     */
    @Override
    public Observable<Bitmap> getQrCodeBitmap(final QrCodeParam param, final int widthAndHeight) {
        return Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                // QrGenerate turns the parameters into the raw payload bytes; the encoder gets
                // these bytes, not a string.
                byte[] qrBuffer = new QrGenerate(param).build();
                // The returned Bitmap is the single item the Observable emits before it completes.
                return EncodingHandler.createQRCode(qrBuffer, widthAndHeight);
            }
        });
    }

    // ---- PreferencesHelper ----

    @Override
    public int getCurrentUserLoginType() {
        // Returns an int although the setter takes a LoginType; this class does no conversion, so
        // the number is whatever the helper stores for the enum.
        return mPreferencesHelper.getCurrentUserLoginType();
    }

    @Override
    public void setCurrentUserLoginType(LoginType loginType) {
        mPreferencesHelper.setCurrentUserLoginType(loginType);
    }

    @Override
    public String getCurrentUserPhone() {
        return mPreferencesHelper.getCurrentUserPhone();
    }

    @Override
    public void setCurrentUserPhone(String phone) {
        mPreferencesHelper.setCurrentUserPhone(phone);
    }

    @Override
    public String getAccessToken() {
        return mPreferencesHelper.getAccessToken();
    }

    @Override
    public void setAccessToken(String accessToken) {
        mPreferencesHelper.setAccessToken(accessToken);
    }

    @Override
    public void setExpiresIn(int expiresIn) {
        mPreferencesHelper.setExpiresIn(expiresIn);
    }

    @Override
    public void setTimestamp(int timestamp) {
        mPreferencesHelper.setTimestamp(timestamp);
    }

    @Override
    public String getWXAppID() {
        return mPreferencesHelper.getWXAppID();
    }

    @Override
    public void setWXAppID(String appId) {
        mPreferencesHelper.setWXAppID(appId);
    }

    @Override
    public String getPrivateKey() {
        return mPreferencesHelper.getPrivateKey();
    }

    @Override
    public void setPrivateKey(String privateKey) {
        mPreferencesHelper.setPrivateKey(privateKey);
    }

    @Override
    public String getPublicKey() {
        return mPreferencesHelper.getPublicKey();
    }

    @Override
    public void setPublicKey(String publicKey) {
        mPreferencesHelper.setPublicKey(publicKey);
    }

    @Override
    public String getMainType() {
        return mPreferencesHelper.getMainType();
    }

    @Override
    public String getSubType() {
        return mPreferencesHelper.getSubType();
    }

    // ---- ApiHelper ----

    @Override
    public ApiHeader getApiHeader() {
        // The ApiHeader builds its protected set on each call from the stored token, so a header
        // taken after updateUserInfo carries the new token.
        return mApiHelper.getApiHeader();
    }

    @Override
    public Observable<BlogResponse> getBlogApiCall() {
        return mApiHelper.getBlogApiCall();
    }

    @Override
    public Observable<VersionResponse> doServerVersionUpdateApiCall(String appId, String clientVersion, String clientPatchVersion) {
        return mApiHelper.doServerVersionUpdateApiCall(appId, clientVersion, clientPatchVersion);
    }

    @Override
    public Observable<RecommendAdResponse> doServerAdApiCall(RecommandAdRequest recommandAdRequest) {
        return mApiHelper.doServerAdApiCall(recommandAdRequest);
    }

    @Override
    public Observable<FileUploadResponse> doServerFileUploadApiCall(File file) {
        return mApiHelper.doServerFileUploadApiCall(file);
    }

    /**
     * Calls that take a token string use exactly what the caller passes; nothing here reads
     * getAccessToken to fill it in, so the caller must supply the stored token itself.
     */
    @Override
    public Observable<AuthResponse> doServerAuthApiCall(AuthRequest authRequest, String token) {
        return mApiHelper.doServerAuthApiCall(authRequest, token);
    }

    @Override
    public Observable<LoginResponse> doFacebookLoginApiCall(LoginRequest.FacebookLoginRequest request) {
        return mApiHelper.doFacebookLoginApiCall(request);
    }

    @Override
    public Observable<LoginResponse> doGoogleLoginApiCall(LoginRequest.GoogleLoginRequest request) {
        return mApiHelper.doGoogleLoginApiCall(request);
    }

    @Override
    public Observable<RecordsResponse> doServerRecordsApiCall(RecordRequest request, String token) {
        return mApiHelper.doServerRecordsApiCall(request, token);
    }

    @Override
    public Observable<SecretIssueResponse> doSecretIssueApiCall(String token) {
        return mApiHelper.doSecretIssueApiCall(token);
    }

    @Override
    public Observable<QueryCardBalanceResponse> doQueryCardBalanceApiCall(String token) {
        return mApiHelper.doQueryCardBalanceApiCall(token);
    }

    @Override
    public Observable<WarrantResponse> doWarrantApiCall(String token) {
        return mApiHelper.doWarrantApiCall(token);
    }

    @Override
    public Observable<CreateOrderResponse> doCreateOpenCardOrderApiCall(OpenCardOrderRequest request, String token) {
        return mApiHelper.doCreateOpenCardOrderApiCall(request, token);
    }

    @Override
    public Observable<CreateOrderResponse> doCeateRechargeOrderApiCall(RechargeOrderRequest request, String token) {
        return mApiHelper.doCeateRechargeOrderApiCall(request, token);
    }

    @Override
    public Observable<OpenCardOrderStateResponse> doServerOpenCardOrderStateApiCall(String token) {
        return mApiHelper.doServerOpenCardOrderStateApiCall(token);
    }

    /**
     * id selects the recharge order whose state is asked for; it is forwarded without checks.
     */
    @Override
    public Observable<RechargeOrderStateResponse> doServerRechargeOrderStateApiCall(int id, String token) {
        return mApiHelper.doServerRechargeOrderStateApiCall(id, token);
    }

    @Override
    public Observable<CardListResponse> doServerCardListApiCall(CardListRequest request, String token) {
        return mApiHelper.doServerCardListApiCall(request, token);
    }

    @Override
    public Observable<CardStateResponse> getServerMainCardStateApiCall(String token) {
        return mApiHelper.getServerMainCardStateApiCall(token);
    }

    @Override
    public Observable<ConsumeResponse> doServerConsumeApiCall(RecordRequest request, String token) {
        return mApiHelper.doServerConsumeApiCall(request, token);
    }

    @Override
    public Observable<RechargeConfigResponse> doServerRechargeConfigApiCall(String token) {
        return mApiHelper.doServerRechargeConfigApiCall(token);
    }

    @Override
    public Observable<PersionInfoResponse> doServerPersionInfoApiCall(String token) {
        return mApiHelper.doServerPersionInfoApiCall(token);
    }

    /**
     * The phone number travels beside the request body rather than inside it; the same holds for
     * login and forgotten-password calls below.
     */
    @Override
    public Observable<RegisterResponse> doRegisterApiCall(RegisterRequest registerRequest, String phoneNo) {
        return mApiHelper.doRegisterApiCall(registerRequest, phoneNo);
    }

    @Override
    public Observable<SmsCodeResponse> doGetSmsCodeApiCall(DataManager.SmsCodeType codeType, String destNumber) {
        return mApiHelper.doGetSmsCodeApiCall(codeType, destNumber);
    }

    @Override
    public Observable<LoginResponse> doServerLoginApiCall(LoginRequest.ServerLoginRequest request, String phoneNo) {
        return mApiHelper.doServerLoginApiCall(request, phoneNo);
    }

    /**
     * The four values are forwarded as given. Nothing here stores the new session from the
     * LoginResponse, so the caller must pass its values to updateUserInfo.
     */
    @Override
    public Observable<LoginResponse> doServerLoginTokenRefreshApiCall(String cpp_no, String phone, String dev_no, String token) {
        return mApiHelper.doServerLoginTokenRefreshApiCall(cpp_no, phone, dev_no, token);
    }

    /**
     * One of two logout calls: this one takes no token and returns a status_code/message reply.
     * The other, doServerLogoutApiCall, takes a token. Neither clears the stored session;
     * setUserAsLoggedOut does that.
     */
    @Override
    public Observable<LogoutResponse> doLogoutApiCall() {
        return mApiHelper.doLogoutApiCall();
    }

    @Override
    public Observable<ForgetPwdResponse> doServerForgetPwdApiCall(ForgetPwdRequest forgetPwdRequest, String phoneNo) {
        return mApiHelper.doServerForgetPwdApiCall(forgetPwdRequest, phoneNo);
    }

    /**
     * The notice calls take no token, unlike the card, order and record calls.
     */
    @Override
    public Observable<NoticeListResponse> doServerNoticeListApiCall(NoticeListRequest noticeListRequest) {
        return mApiHelper.doServerNoticeListApiCall(noticeListRequest);
    }

    @Override
    public Observable<RecommendNoticeResponse> doServerRecommendNoticeApiCall(RecommandNoticeRequest recommandNoticeRequest) {
        return mApiHelper.doServerRecommendNoticeApiCall(recommandNoticeRequest);
    }

    @Override
    public Observable<OpenSourceResponse> getOpenSourceApiCall() {
        return mApiHelper.getOpenSourceApiCall();
    }

    @Override
    public Observable<OrdersResponse> doServerOrdersApiCall(OrdersRequest orderRequest, String token) {
        return mApiHelper.doServerOrdersApiCall(orderRequest, token);
    }

    @Override
    public Observable<OrderDetailResponse> doServerOrderDetailApiCall(int orderId, String token) {
        return mApiHelper.doServerOrderDetailApiCall(orderId, token);
    }

    /**
     * targetState is passed through unchecked; its allowed values are not defined in this class.
     */
    @Override
    public Observable<OrderCancelResponse> doServerOrderCancelApiCall(int orderId, int targetState, String token) {
        return mApiHelper.doServerOrderCancelApiCall(orderId, targetState, token);
    }

    /**
     * tppId and orderId are forwarded as given; the reply reuses CreateOrderResponse, the same
     * type the order-creation calls return.
     */
    @Override
    public Observable<CreateOrderResponse> doServerOrderPayApiCall(String tppId, int orderId, String token) {
        return mApiHelper.doServerOrderPayApiCall(tppId, orderId, token);
    }

    @Override
    public Observable<LoginOutResponse> doServerLogoutApiCall(String token) {
        return mApiHelper.doServerLogoutApiCall(token);
    }

    @Override
    public Observable<UpdatePwdResponse> doServerUpdatePwdApiCall(UpdatePwdRequest updatePwdRequest, String token) {
        return mApiHelper.doServerUpdatePwdApiCall(updatePwdRequest, token);
    }
}
