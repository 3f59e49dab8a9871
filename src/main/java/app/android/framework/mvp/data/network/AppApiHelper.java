/*
 * Turns each server operation into a ready-to-subscribe RxJava Observable by building a Fast
 * Android Networking request and parsing the JSON reply into the matching response model. Every
 * method follows the same chain: choose the HTTP verb and the ApiEndPoint URL, fill URL
 * placeholders with path parameters or add query parameters, attach headers and a body, plug in an
 * OkHttpClient, build, and call getObjectObservable. Calls that need a signed-in user take a
 * token, send it as the X-TOKEN header and pass the same token to getOkHttpClient. Calls that need
 * no user pass an empty token instead. All methods share the client held by the OKhttp3Manage
 * singleton, and each one re-prepares it before building its request.
 */
package app.android.framework.mvp.data.network;

import app.android.framework.mvp.data.DataManager;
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
import app.android.framework.mvp.data.network.okhttp.OKhttp3Manage;
import app.android.framework.mvp.utils.MyLog;

import com.androidnetworking.interfaces.UploadProgressListener;
import com.rx2androidnetworking.Rx2AndroidNetworking;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * Marked as a Dagger singleton, so one helper, and the single ApiHeader it holds, is shared by
 * every presenter that receives it through injection.
 */
@Singleton
public class AppApiHelper implements ApiHelper {

    /**
     * Supplies the public or protected header sets for the Google, Facebook, logout, blog and
     * open-source calls; the token-based calls ignore it and set X-TOKEN themselves.
     */
    private ApiHeader mApiHeader;

    /**
     * Dagger calls this constructor and passes in the ApiHeader; nothing else is set up here, so
     * the helper is ready to use as soon as it is constructed.
     */
    @Inject
    public AppApiHelper(ApiHeader apiHeader) {
        mApiHeader = apiHeader;

    }

    /**
     * Returns the injected instance itself, so callers that change its values change the headers
     * later public and protected calls send.
     */
    @Override
    public ApiHeader getApiHeader() {
        return mApiHeader;
    }

    /**
     * Requests a verification SMS, before any login exists, so the client is prepared with an
     * empty token and no X-TOKEN header is sent.
     */
    @Override
    public Observable<SmsCodeResponse> doGetSmsCodeApiCall(DataManager.SmsCodeType codeType, String phone) {
        // The enum is reduced to its int code, and the code is turned into a string for the URL,
        // for example 2 becomes "2", because path parameters take string values.
        int codetype = codeType.getSmsCodeType();
        String url = ApiEndPoint.ENDPOINT_GETSMSCODE;
        return Rx2AndroidNetworking.post(url)
                .addPathParameter("phone_no", phone)
                .addPathParameter("code_type", codetype + "")
                .setOkHttpClient(getOkHttpClient(""))
                .build()
                .getObjectObservable(SmsCodeResponse.class);
    }

    /**
     * Registers a new account: the phone number fills the "phone" placeholder in the URL while the
     * RegisterRequest is serialised as the JSON body.
     */
    @Override
    public Observable<RegisterResponse> doRegisterApiCall(RegisterRequest registerRequest, String phoneNo) {
        String url = ApiEndPoint.ENDPOINT_SERVER_REGISTER;
        return Rx2AndroidNetworking.post(url)
                .addPathParameter("phone", phoneNo)
                .addApplicationJsonBody(registerRequest)
                .setOkHttpClient(getOkHttpClient(""))
                .build()
                .getObjectObservable(RegisterResponse.class);
    }

    /**
     * Password login; the phone number goes into the URL as "phone_no" and the credentials travel
     * as JSON, with no token because none exists yet.
     */
    @Override
    public Observable<LoginResponse> doServerLoginApiCall(LoginRequest.ServerLoginRequest request, String phoneNo) {
        String url = ApiEndPoint.ENDPOINT_SERVER_LOGIN;
        System.out.println("---登录地址---"+url);
        return Rx2AndroidNetworking.post(url)
                .addPathParameter("phone_no", phoneNo)
                .addApplicationJsonBody(request)
                .setOkHttpClient(getOkHttpClient(""))
                .build()
                .getObjectObservable(LoginResponse.class);
    }

    /**
     * An authenticated GET: the token is both sent as X-TOKEN and handed to the shared client
     * before the request is built.
     */
    @Override
    public Observable<SecretIssueResponse> doSecretIssueApiCall(String token) {
        String url = ApiEndPoint.ENDPOINT_SECRET_ISSUE;
        return Rx2AndroidNetworking.get(url)
                .addHeaders("X-TOKEN", token)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(SecretIssueResponse.class);
    }

    /**
     * Reads the state of the user's main card with the same X-TOKEN plus token-prepared-client
     * pattern as the other authenticated GETs.
     */
    @Override
    public Observable<CardStateResponse> getServerMainCardStateApiCall(String token) {
        String url = ApiEndPoint.ENDPOINT_GETCARDSTATE;
        MyLog.print("---查询卡片状态---onViewInitialized");
        return Rx2AndroidNetworking.get(url)
                .addHeaders("X-TOKEN", token)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(CardStateResponse.class);
    }

    /**
     * Sends the current token in X-TOKEN and identifies the user and device through three URL
     * placeholders; the reply is parsed as a LoginResponse, the same model a fresh login returns.
     */
    @Override
    public Observable<LoginResponse> doServerLoginTokenRefreshApiCall(String cpp_no, String phone, String dev_no, String token) {
        String url = ApiEndPoint.ENDPOINT_SERVER_REFRESH_LOGIN_TOKEN;
        return Rx2AndroidNetworking.post(url)
                .addHeaders("X-TOKEN", token)
                .addPathParameter("cpp_no", cpp_no)
                .addPathParameter("phone", phone)
                .addPathParameter("dev_no", dev_no)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(LoginResponse.class);
    }

    /**
     * Unlike the token calls, this takes its headers from ApiHeader's public set and sends the
     * request object's fields as a form-encoded body rather than JSON.
     */
    @Override
    public Observable<LoginResponse> doGoogleLoginApiCall(LoginRequest.GoogleLoginRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_GOOGLE_LOGIN)
                .addHeaders(mApiHeader.getPublicApiHeader())
                .addBodyParameter(request)
                .setOkHttpClient(getOkHttpClient(""))
                .build()
                .getObjectObservable(LoginResponse.class);
    }

    /**
     * Same shape as the Google login: public headers, form body built from the request object's
     * fields, and a client prepared with an empty token.
     */
    @Override
    public Observable<LoginResponse> doFacebookLoginApiCall(LoginRequest.FacebookLoginRequest request) {
        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_FACEBOOK_LOGIN)
                .addHeaders(mApiHeader.getPublicApiHeader())
                .addBodyParameter(request)
                .setOkHttpClient(getOkHttpClient(""))
                .build()
                .getObjectObservable(LoginResponse.class);
    }

    /**
     * Uses the protected header set from ApiHeader rather than an X-TOKEN, and still prepares the
     * shared client with an empty token.
     */
    @Override
    public Observable<LogoutResponse> doLogoutApiCall() {
        return Rx2AndroidNetworking.post(ApiEndPoint.ENDPOINT_LOGOUT)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .setOkHttpClient(getOkHttpClient(""))
                .build()
                .getObjectObservable(LogoutResponse.class);
    }

    /**
     * A GET that carries only the protected headers; getObjectObservable maps the JSON reply onto
     * BlogResponse.
     */
    @Override
    public Observable<BlogResponse> getBlogApiCall() {
        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_BLOG)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .setOkHttpClient(getOkHttpClient(""))
                .build()
                .getObjectObservable(BlogResponse.class);
    }

    /**
     * Same protected-header GET pattern as the blog call, parsed into OpenSourceResponse.
     */
    @Override
    public Observable<OpenSourceResponse> getOpenSourceApiCall() {
        return Rx2AndroidNetworking.get(ApiEndPoint.ENDPOINT_OPEN_SOURCE)
                .addHeaders(mApiHeader.getProtectedApiHeader())
                .setOkHttpClient(getOkHttpClient(""))
                .build()
                .getObjectObservable(OpenSourceResponse.class);
    }

    /**
     * Creates an open-card order by POSTing the request as JSON under the user's token; the reply
     * model is shared with the recharge order call.
     */
    @Override
    public Observable<CreateOrderResponse> doCreateOpenCardOrderApiCall(OpenCardOrderRequest openCardOrderRequest, String token) {
        String url = ApiEndPoint.ENDPOINT_CREATE_OPENCARD_ORDER;
        return Rx2AndroidNetworking.post(url)
                .addHeaders("X-TOKEN", token)
                .addApplicationJsonBody(openCardOrderRequest)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(CreateOrderResponse.class);
    }

    /**
     * Fetches the card balance; the GET has no parameters beyond the X-TOKEN header.
     */
    @Override
    public Observable<QueryCardBalanceResponse> doQueryCardBalanceApiCall(String token) {
        String url = ApiEndPoint.ENDPOINT_QUERY_CARD_BALANCE;
        return Rx2AndroidNetworking.get(url)
                .addHeaders("X-TOKEN", token)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(QueryCardBalanceResponse.class);
    }

    /**
     * Mirrors the open-card order call with a RechargeOrderRequest body and returns the same
     * CreateOrderResponse type.
     */
    @Override
    public Observable<CreateOrderResponse> doCeateRechargeOrderApiCall(RechargeOrderRequest orderRequest, String token) {
        String url = ApiEndPoint.ENDPOINT_CREATE_RECHARGE_ORDER;
        return Rx2AndroidNetworking.post(url)
                .addHeaders("X-TOKEN", token)
                .addApplicationJsonBody(orderRequest)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(CreateOrderResponse.class);
    }

    /**
     * Authenticated GET to the authorise endpoint with no extra parameters.
     */
    @Override
    public Observable<WarrantResponse> doWarrantApiCall(String token) {
        String url = ApiEndPoint.ENDPOINT_AUTHORIZE;
        return Rx2AndroidNetworking.get(url)
                .addHeaders("X-TOKEN", token)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(WarrantResponse.class);
    }

    /**
     * Loads the recharge configuration; only the token distinguishes one user's request from
     * another's.
     */
    @Override
    public Observable<RechargeConfigResponse> doServerRechargeConfigApiCall(String token) {
        String url = ApiEndPoint.ENDPOINT_RECHARGE;
        return Rx2AndroidNetworking.get(url)
                .addHeaders("X-TOKEN", token)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(RechargeConfigResponse.class);
    }

    /**
     * Reads the open-card order state for the token's user; unlike the recharge variant it names
     * no order id.
     */
    @Override
    public Observable<OpenCardOrderStateResponse> doServerOpenCardOrderStateApiCall(String token) {
        String url = ApiEndPoint.ENDPOINT_TRANSCARD_ACT;
        return Rx2AndroidNetworking.get(url)
                .addHeaders("X-TOKEN", token)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(OpenCardOrderStateResponse.class);
    }

    /**
     * The int order id is turned into a string, for example 15 becomes "15", to fill the "id"
     * placeholder of the endpoint URL.
     */
    @Override
    public Observable<RechargeOrderStateResponse> doServerRechargeOrderStateApiCall(int order_id, String token) {
        String url = ApiEndPoint.ENDPOINT_TRANSCARD_RCHG;
        return Rx2AndroidNetworking.get(url)
                .addPathParameter("id", order_id + "")
                .addHeaders("X-TOKEN", token)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(RechargeOrderStateResponse.class);
    }

    /**
     * Each field of OrdersRequest becomes a query parameter of the GET, so paging or filter values
     * live in that object rather than in this method.
     */
    @Override
    public Observable<OrdersResponse> doServerOrdersApiCall(OrdersRequest ordersRequest, String token) {
        String url = ApiEndPoint.ENDPOINT_MY_ORDERS;
        return Rx2AndroidNetworking.get(url)
                .addQueryParameter(ordersRequest)
                .addHeaders("X-TOKEN", token)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(OrdersResponse.class);
    }

    /**
     * Same object-to-query-parameter pattern as the orders call, used for the user's card list.
     */
    @Override
    public Observable<CardListResponse> doServerCardListApiCall(CardListRequest cardListRequest, String token) {
        String url = ApiEndPoint.ENDPOINT_MY_CARD_LIST;
        return Rx2AndroidNetworking.get(url)
                .addQueryParameter(cardListRequest)
                .addHeaders("X-TOKEN", token)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(CardListResponse.class);
    }

    /**
     * Changing a password uses PATCH with the old and new values in the JSON body; the token both
     * authorises the request and prepares the client.
     */
    @Override
    public Observable<UpdatePwdResponse> doServerUpdatePwdApiCall(UpdatePwdRequest request, String token) {
        return Rx2AndroidNetworking.patch(ApiEndPoint.ENDPOINT_UPDATE_PWD)
                .addHeaders("X-TOKEN", token)
                .addApplicationJsonBody(request)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(UpdatePwdResponse.class);
    }

    /**
     * Password reset happens without a session, so it identifies the account by the "phone" URL
     * placeholder and uses an empty token.
     */
    @Override
    public Observable<ForgetPwdResponse> doServerForgetPwdApiCall(ForgetPwdRequest request, String phoneNo) {
        return Rx2AndroidNetworking.patch(ApiEndPoint.ENDPOINT_FORGEPWD)
                .addPathParameter("phone", phoneNo)
                .addApplicationJsonBody(request)
                .setOkHttpClient(getOkHttpClient(""))
                .build()
                .getObjectObservable(ForgetPwdResponse.class);
    }

    /**
     * Sends a GET with the token to the same ApiEndPoint.ENDPOINT_LOGOUT constant that
     * doLogoutApiCall POSTs to, and parses the reply into LoginOutResponse.
     */
    @Override
    public Observable<LoginOutResponse> doServerLogoutApiCall(String token) {
        String url = ApiEndPoint.ENDPOINT_LOGOUT;
        return Rx2AndroidNetworking.get(url)
                .addHeaders("X-TOKEN", token)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(LoginOutResponse.class);
    }

    /**
     * Retrieves the signed-in customer's profile with the standard authenticated GET.
     */
    @Override
    public Observable<PersionInfoResponse> doServerPersionInfoApiCall(String token) {
        String url = ApiEndPoint.ENDPOINT_CUSTOMERINFO;
        return Rx2AndroidNetworking.get(url)
                .addHeaders("X-TOKEN", token)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(PersionInfoResponse.class);
    }

    /**
     * POSTs the AuthRequest as JSON under the user's token.
     */
    @Override
    public Observable<AuthResponse> doServerAuthApiCall(AuthRequest request, String token) {
        String url = ApiEndPoint.ENDPOINT_AUTH;
        return Rx2AndroidNetworking.post(url)
                .addHeaders("X-TOKEN", token)
                .addApplicationJsonBody(request)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(AuthResponse.class);
    }

    /**
     * Sends the file as a multipart upload under the part name "file"; no token or header is
     * attached, so the client is prepared with an empty token.
     */
    @Override
    public Observable<FileUploadResponse> doServerFileUploadApiCall(File file) {
        String url = ApiEndPoint.ENDPOINT_FILEUPLOAD;
        return Rx2AndroidNetworking.upload(url)
                .addMultipartFile("file", file)
                .setOkHttpClient(getOkHttpClient(""))
                .build()
                .setUploadProgressListener(new UploadProgressListener() {
                    // The listener is required by the chain but its callback does nothing, so
                    // subscribers get only the final FileUploadResponse.
                    @Override
                    public void onProgress(long bytesUploaded, long totalBytes) {
                        // upload progress is not used
                    }
                })
                .getObjectObservable(FileUploadResponse.class);
    }

    /**
     * Logs the URL and order id before the request; the id, for example 7 as "7", fills the "id"
     * placeholder.
     */
    @Override
    public Observable<OrderDetailResponse> doServerOrderDetailApiCall(int orderId, String token) {
        String url = ApiEndPoint.ENDPOINT_MY_ORDER_DETAIL;
        MyLog.print("---订单详情---" + url);
        MyLog.print("---订单详情---orderId---" + orderId);
        return Rx2AndroidNetworking.get(url)
                .addHeaders("X-TOKEN", token)
                .addPathParameter("id", orderId + "")
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(OrderDetailResponse.class);
    }

    /**
     * Public notice list: no token, and the request object's fields become query parameters.
     */
    @Override
    public Observable<NoticeListResponse> doServerNoticeListApiCall(NoticeListRequest request) {
        String url = ApiEndPoint.ENDPOINT_NOTICE_LIST;
        return Rx2AndroidNetworking.get(url)
                .addQueryParameter(request)
                .setOkHttpClient(getOkHttpClient(""))
                .build()
                .getObjectObservable(NoticeListResponse.class);
    }

    /**
     * Anonymous GET whose query parameters come from the RecommandNoticeRequest fields.
     */
    @Override
    public Observable<RecommendNoticeResponse> doServerRecommendNoticeApiCall(RecommandNoticeRequest request) {
        String url = ApiEndPoint.ENDPOINT_NOTICE_RECOMMEND;
        return Rx2AndroidNetworking.get(url)
                .addQueryParameter(request)
                .setOkHttpClient(getOkHttpClient(""))
                .build()
                .getObjectObservable(RecommendNoticeResponse.class);
    }

    /**
     * Sends the RecommandAdRequest fields as query parameters to
     * ApiEndPoint.ENDPOINT_NOTICE_RECOMMEND, the same URL the notice recommendation call uses, but
     * parses the reply as RecommendAdResponse.
     */
    @Override
    public Observable<RecommendAdResponse> doServerAdApiCall(RecommandAdRequest request) {
        String url = ApiEndPoint.ENDPOINT_NOTICE_RECOMMEND;
        return Rx2AndroidNetworking.get(url)
                .addQueryParameter(request)
                .setOkHttpClient(getOkHttpClient(""))
                .build()
                .getObjectObservable(RecommendAdResponse.class);
    }

    /**
     * Mixes both parameter styles: tpp_id is appended to the query string while the order id,
     * turned into a string, fills the "order_id" URL placeholder.
     */
    @Override
    public Observable<CreateOrderResponse> doServerOrderPayApiCall(String tpp_id, int order_id, String token) {
        String url = ApiEndPoint.ENDPOINT_MY_ORDER_PAY;
        return Rx2AndroidNetworking.get(url)
                .addHeaders("X-TOKEN", token)
                .addQueryParameter("tpp_id", tpp_id)
                .addPathParameter("order_id", order_id + "")
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(CreateOrderResponse.class);
    }

    /**
     * Cancels by PATCHing the order toward target_state; both ints are turned into strings for
     * their URL placeholders, so the wanted state is fixed by the caller.
     */
    @Override
    public Observable<OrderCancelResponse> doServerOrderCancelApiCall(int order_id, int target_state, String token) {
        String url = ApiEndPoint.ENDPOINT_MY_ORDER_CANCEL;
        return Rx2AndroidNetworking.patch(url)
                .addHeaders("X-TOKEN", token)
                .addPathParameter("order_id", order_id + "")
                .addPathParameter("target_state", target_state + "")
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(OrderCancelResponse.class);
    }

    /**
     * Trade records are fetched by turning the RecordRequest fields into query parameters
     * alongside the X-TOKEN header.
     */
    @Override
    public Observable<RecordsResponse> doServerRecordsApiCall(RecordRequest recordRequest, String token) {
        String url = ApiEndPoint.ENDPOINT_TRADRECORD;
        return Rx2AndroidNetworking.get(url)
                .addQueryParameter(recordRequest)
                .addHeaders("X-TOKEN", token)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(RecordsResponse.class);
    }

    /**
     * Takes the same RecordRequest type as the trade records call but reads the consume endpoint
     * and parses a ConsumeResponse.
     */
    @Override
    public Observable<ConsumeResponse> doServerConsumeApiCall(RecordRequest recordRequest, String token) {
        String url = ApiEndPoint.ENDPOINT_CONSUME;
        return Rx2AndroidNetworking.get(url)
                .addQueryParameter(recordRequest)
                .addHeaders("X-TOKEN", token)
                .setOkHttpClient(getOkHttpClient(token))
                .build()
                .getObjectObservable(ConsumeResponse.class);
    }

    /**
     * Version check that needs no login; the app id and both version strings go out as separate
     * query parameters.
     */
    @Override
    public Observable<VersionResponse> doServerVersionUpdateApiCall(String appId, String clientVersion, String clientPatchVersion) {
        String url = ApiEndPoint.ENDPOINT_VERSION_UPDATE;
        return Rx2AndroidNetworking.get(url)
                .addQueryParameter("app_id", appId)
                .addQueryParameter("client_version", clientVersion)
                .addQueryParameter("client_patch_version", clientPatchVersion)
                .setOkHttpClient(getOkHttpClient(""))
                .build()
                .getObjectObservable(VersionResponse.class);
    }

    /**
     * Called while each request is being built, not when it is subscribed, so the token given here
     * is the one the request was created with.
     */
    private OkHttpClient getOkHttpClient(String token) {
        // The token must reach the shared manager before its client is read on the next line,
        // since both lines use the same OKhttp3Manage instance and the client is taken from it
        // right after the token is set.
        OKhttp3Manage.instance().initOkHttpClient(token);
        return OKhttp3Manage.instance().getOkHttpClient();
    }
}
