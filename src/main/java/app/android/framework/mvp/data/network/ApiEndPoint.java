/*
 * Holds the server API URLs as constants. Most are built by appending a path to
 * BuildConfig.BASE_APP_URL when the class loads, so the host comes from the build configuration
 * rather than from this class. Brace segments such as {phone} are named placeholders that callers
 * must fill before sending a request; the other URLs are used as they stand.
 */
package app.android.framework.mvp.data.network;

import pelberex.epay.app.android.BuildConfig;

/**
 * Static API endpoints
 *
 */
public final class ApiEndPoint {

    public static final String ALIAS_STR = "1234567890";
    /**
     * The endpoints below read BuildConfig.BASE_APP_URL, not this field, so changing this value
     * leaves their URLs unchanged.
     */
    public static final String BASE_APP_URL = "http://api.sandbox.example/app/v1";

    public static final String ENDPOINT_FILEUPLOAD = BuildConfig.BASE_APP_URL + "/storage/upload";
    public static final String ENDPOINT_BLOG = BuildConfig.BASE_APP_URL + "/5926ce9d11000096006ccb30";
    public static final String ENDPOINT_VERSION_UPDATE = BuildConfig.BASE_APP_URL + "/version";
    public static final String ENDPOINT_AUTHORIZE = BuildConfig.BASE_APP_URL + "/qr/transcards/authorize";
    public static final String ENDPOINT_FACEBOOK_LOGIN = BuildConfig.BASE_APP_URL + "/588d15d3100000ae072d2944";
    public static final String ENDPOINT_GOOGLE_LOGIN = BuildConfig.BASE_APP_URL + "/588d14f4100000a9072d2943";
    /**
     * This string is the same as ENDPOINT_CREATE_RECHARGE_ORDER, and each is declared separately,
     * so changing one path leaves the other unchanged.
     */
    public static final String ENDPOINT_TRADRECORD = BuildConfig.BASE_APP_URL + "/qr/transcards/rchg"; // 充值订单查询

    public static final String ENDPOINT_QUERY_CARD_BALANCE = BuildConfig.BASE_APP_URL + "/qr/transcards/amounts"; // 查询余额
    public static final String ENDPOINT_TRANSCARD_ACT = BuildConfig.BASE_APP_URL + "/qr/transcards/act"; // 卡激活
    /**
     * This string is the same as ENDPOINT_MY_CARD_LIST, so the two constants give the same URL.
     */
    public static final String ENDPOINT_CREATE_OPENCARD_ORDER = BuildConfig.BASE_APP_URL + "/qr/transcards"; // 开卡
    /**
     * The {id} placeholder must be replaced by the caller; the URL is sent with the braces left in
     * if it is not.
     */
    public static final String ENDPOINT_TRANSCARD_RCHG = BuildConfig.BASE_APP_URL + "/qr/transcards/rchg/{id}"; // 余额充值

    public static final String ENDPOINT_AUTH = BuildConfig.BASE_APP_URL + "/customer/authentication"; // 获取鉴权
    public static final String ENDPOINT_GETCARDSTATE = BuildConfig.BASE_APP_URL + "/qr/transcards/actived"; // 获取卡状态
    public static final String ENDPOINT_RECHARGE = BuildConfig.BASE_APP_URL + "/qr/transcards/cfg/recharge"; // 获取充值配置信息
    public static final String ENDPOINT_CUSTOMERINFO = BuildConfig.BASE_APP_URL + "/customer/info";
    public static final String ENDPOINT_SECRET_ISSUE = BuildConfig.BASE_APP_URL + "/qr/transcards/key"; // N卡传输密钥下发

    public static final String ENDPOINT_CONSUME = BuildConfig.BASE_APP_URL + "/qr/transcards/consume";
    public static final String ENDPOINT_CREATE_RECHARGE_ORDER = BuildConfig.BASE_APP_URL + "/qr/transcards/rchg"; // 创建充值订单

    public static final String ENDPOINT_OPEN_SOURCE = BuildConfig.BASE_APP_URL + "/5926c34212000035026871cd";
    public static final String ENDPOINT_MY_CARD_LIST = BuildConfig.BASE_APP_URL + "/qr/transcards";


    /**
     * Placeholder names differ between endpoints ({phone} here, {phone_no} in the SMS and login
     * URLs), so a substitution must use the exact name in each template.
     */
    public static final String ENDPOINT_SERVER_REGISTER = BuildConfig.BASE_APP_URL + "/customer/{phone}";
    public static final String ENDPOINT_GETSMSCODE = BuildConfig.BASE_APP_URL + "/sms/{phone_no}/{code_type}";
    public static final String ENDPOINT_SERVER_LOGIN = BuildConfig.BASE_APP_URL + "/customer/{phone_no}/session";
    /**
     * Takes three path placeholders in this order: cpp_no, phone, dev_no. Swapping them still
     * yields a well-formed URL.
     */
    public static final String ENDPOINT_SERVER_REFRESH_LOGIN_TOKEN = BuildConfig.BASE_APP_URL + "/customer/{cpp_no}/{phone}/{dev_no}";
    public static final String ENDPOINT_LOGOUT = BuildConfig.BASE_APP_URL + "/customer/logOut";                    //用户登出
    public static final String ENDPOINT_FORGEPWD = BuildConfig.BASE_APP_URL + "/customer/forgetPwd/{phone}";        //忘记密码
    public static final String ENDPOINT_UPDATE_PWD = BuildConfig.BASE_APP_URL + "/customer/upPwd";        //登录状态下修改密码
    public static final String ENDPOINT_NOTICE_LIST = BuildConfig.BASE_APP_URL + "/notice";        //查询通知列表
    public static final String ENDPOINT_NOTICE_RECOMMEND = BuildConfig.BASE_APP_URL + "/notice/recommend";        //查询推荐通知
    public static final String ENDPOINT_MY_ORDERS = BuildConfig.BASE_APP_URL + "/order";
    public static final String ENDPOINT_MY_ORDER_DETAIL = BuildConfig.BASE_APP_URL + "/order/{id}";
    /**
     * Both {order_id} and {target_state} must be filled, in this order.
     */
    public static final String ENDPOINT_MY_ORDER_CANCEL = BuildConfig.BASE_APP_URL + "/order/state/{order_id}/{target_state}";
    public static final String ENDPOINT_MY_ORDER_PAY = BuildConfig.BASE_APP_URL + "/order/{order_id}/pay";


    /**
     * Unlike the endpoints, these three fields are not final, so code elsewhere may reassign them
     * at run time.
     */
    public static String URL_PRIVACY = BuildConfig.BASE_APP_URL + "/storage/html/user.html";
    public static String URL_ABOUT = BuildConfig.BASE_APP_URL + "/storage/html/about.html";
    public static String URL_GUIDE = BuildConfig.BASE_APP_URL + "/storage/html/help.html";
    /**
     * An absolute URL that does not use the build-time base.
     */
    public static String URL_GUANGTAI = "http://www.partner.example";


    private ApiEndPoint() {
        // This class is not publicly instantiable
    }
}
