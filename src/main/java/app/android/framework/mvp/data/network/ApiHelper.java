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

import io.reactivex.Observable;

import java.io.File;

/**
 * Network contract for the data layer; each call returns an RxJava Observable, so nothing is sent
 * until it is subscribed to, and errors arrive through onError rather than as thrown exceptions.
 */
public interface ApiHelper {

    // 请求头
    ApiHeader getApiHeader();

    /*******************************示例******************************************************/
    Observable<BlogResponse> getBlogApiCall();
    /**
     * The token argument taken by most calls here is the stored access token, sent as the X-TOKEN
     * header.
     */
    Observable<VersionResponse> doServerVersionUpdateApiCall(String appId, String clientVersion, String clientPatchVersion);
    /**
     * Takes no token, unlike most calls in this interface.
     */
    Observable<RecommendAdResponse> doServerAdApiCall(RecommandAdRequest recommandAdRequest);

    /**
     * Takes no token; the file is passed as a File handle, so it must still exist and be readable
     * when the Observable is subscribed to.
     */
    Observable<FileUploadResponse> doServerFileUploadApiCall(File file);

    /**
     * Carries both a request body and a separate token.
     */
    Observable<AuthResponse> doServerAuthApiCall(AuthRequest authRequest, String token);

    // 第三方登录
    Observable<LoginResponse> doFacebookLoginApiCall(LoginRequest.FacebookLoginRequest request);
    /**
     * Third-party logins share LoginResponse with doServerLoginApiCall, so a change to that model
     * affects all three login routes.
     */
    Observable<LoginResponse> doGoogleLoginApiCall(LoginRequest.GoogleLoginRequest request);

    // 查询交易记录
    Observable<RecordsResponse> doServerRecordsApiCall(RecordRequest request, String token);
    // N卡传输密钥下发
    Observable<SecretIssueResponse> doSecretIssueApiCall(String token);
    // 卡余额查询
    Observable<QueryCardBalanceResponse> doQueryCardBalanceApiCall(String token);
    // 授权
    Observable<WarrantResponse> doWarrantApiCall(String token);
    // 卡激活 开卡
    /**
     * Shares CreateOrderResponse with the recharge and pay calls; a change to that model touches
     * all of them.
     */
    Observable<CreateOrderResponse> doCreateOpenCardOrderApiCall(OpenCardOrderRequest request, String token);
    // 卡余额充值
    Observable<CreateOrderResponse> doCeateRechargeOrderApiCall(RechargeOrderRequest request, String token);

    Observable<OpenCardOrderStateResponse> doServerOpenCardOrderStateApiCall(String token);
    /**
     * The int id fills the {id} placeholder of the recharge path.
     */
    Observable<RechargeOrderStateResponse> doServerRechargeOrderStateApiCall(int id, String token);
    Observable<CardListResponse> doServerCardListApiCall(CardListRequest request, String token);
    Observable<CardStateResponse> getServerMainCardStateApiCall(String token);
    /**
     * Reuses RecordRequest, the same request type as doServerRecordsApiCall.
     */
    Observable<ConsumeResponse> doServerConsumeApiCall(RecordRequest request, String token);
    Observable<RechargeConfigResponse> doServerRechargeConfigApiCall(String token);

    /**
     * 获取客户信息
     * @return
     */
    Observable<PersionInfoResponse> doServerPersionInfoApiCall(String token);

    /**
     * Registration is keyed by phone in the path; the request must carry the number that fills it.
     */
    Observable<RegisterResponse> doRegisterApiCall(RegisterRequest registerRequest, String phoneNo);

    /**
     * Takes no token; the destination number and code type fill the two path placeholders of the
     * SMS endpoint.
     */
    Observable<SmsCodeResponse> doGetSmsCodeApiCall(DataManager.SmsCodeType codeType, String destNumber);

    /**
     * Shares LoginResponse with the token refresh call, so both paths yield the same model.
     */
    Observable<LoginResponse> doServerLoginApiCall(LoginRequest.ServerLoginRequest request, String phoneNo);

    /**
     * cpp_no, phone and dev_no fill the three path segments.
     */
    Observable<LoginResponse> doServerLoginTokenRefreshApiCall(String cpp_no, String phone, String dev_no, String token);

    /**
     * Takes no token argument, unlike doServerLogoutApiCall, which returns a different response
     * type.
     */
    Observable<LogoutResponse> doLogoutApiCall();

    //忘记密码
    Observable<ForgetPwdResponse> doServerForgetPwdApiCall(ForgetPwdRequest forgetPwdRequest, String phoneNo);

    //获取通知列表
    Observable<NoticeListResponse> doServerNoticeListApiCall(NoticeListRequest noticeListRequest);
    //获取推荐通知列表
    Observable<RecommendNoticeResponse> doServerRecommendNoticeApiCall(RecommandNoticeRequest recommandNoticeRequest);

    //获取开源信息
    Observable<OpenSourceResponse> getOpenSourceApiCall();

    /**
     * Order list; paging or filtering is carried in OrdersRequest.
     */
    Observable<OrdersResponse> doServerOrdersApiCall(OrdersRequest orderRequest, String token);

    /**
     * @param orderId 唯一ID值
     * @param token
     * @return
     */
    Observable<OrderDetailResponse> doServerOrderDetailApiCall(int orderId, String token);

    /**
     *
     * @param orderId 唯一ID值
     * @param targetState 目标状态
     * @param token
     * @return
     */
    Observable<OrderCancelResponse> doServerOrderCancelApiCall(int orderId,  int targetState, String token);


    /**
     *
     * @param tppId 支付类型
     * @param orderId 订单编号
     * @param token
     * @return
     */
    Observable<CreateOrderResponse> doServerOrderPayApiCall(String tppId, int orderId, String token);

    /**
     * 退出登录
     * @param token
     * @return
     */
    Observable<LoginOutResponse> doServerLogoutApiCall(String token);

    /**
     * Password change while logged in, separate from doServerForgetPwdApiCall, which is keyed by
     * phone in the path.
     */
    Observable<UpdatePwdResponse> doServerUpdatePwdApiCall(UpdatePwdRequest updatePwdRequest, String token);

}
