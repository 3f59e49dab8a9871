package app.android.framework.mvp.data.network;

/**
 * Static API endpoints
 *
 */
public final class ApiEndPoint {

    public static final String ALIAS_STR = "1234567890";
    /**
     * Plain http and a different host from the endpoints below, so calls built on this base do not
     * share their address or transport.
     */
    public static final String BASE_APP_URL = "http://api.sandbox.example/app/v1";

    public static final String ENDPOINT_FILEUPLOAD = "https://203.0.113.10:1241/app/v1/storage/upload";
    public static final String ENDPOINT_BLOG = "https://203.0.113.10:1241/app/v1/5926ce9d11000096006ccb30";
    public static final String ENDPOINT_VERSION_UPDATE = "https://203.0.113.10:1241/app/v1/version";
    public static final String ENDPOINT_AUTHORIZE = "https://203.0.113.10:1241/app/v1/qr/transcards/authorize";
    public static final String ENDPOINT_FACEBOOK_LOGIN = "https://203.0.113.10:1241/app/v1/588d15d3100000ae072d2944";
    public static final String ENDPOINT_GOOGLE_LOGIN = "https://203.0.113.10:1241/app/v1/588d14f4100000a9072d2943";
    /**
     * Same URL as ENDPOINT_CREATE_RECHARGE_ORDER; the record query and order creation differ only
     * in the request made to it, so changing one string without the other splits them.
     */
    public static final String ENDPOINT_TRADRECORD = "https://203.0.113.10:1241/app/v1/qr/transcards/rchg"; // 充值订单查询

    public static final String ENDPOINT_QUERY_CARD_BALANCE = "https://203.0.113.10:1241/app/v1/qr/transcards/amounts"; // 查询余额
    public static final String ENDPOINT_TRANSCARD_ACT = "https://203.0.113.10:1241/app/v1/qr/transcards/act"; // 卡激活
    public static final String ENDPOINT_CREATE_OPENCARD_ORDER = "https://203.0.113.10:1241/app/v1/qr/transcards"; // 开卡
    /**
     * The {id} segment is a placeholder to be filled before the request is sent; sent unreplaced,
     * the braces go out literally.
     */
    public static final String ENDPOINT_TRANSCARD_RCHG = "https://203.0.113.10:1241/app/v1/qr/transcards/rchg/{id}"; // 余额充值

    public static final String ENDPOINT_AUTH = "https://203.0.113.10:1241/app/v1/customer/authentication"; // 获取鉴权
    public static final String ENDPOINT_GETCARDSTATE = "https://203.0.113.10:1241/app/v1/qr/transcards/actived"; // 获取卡状态
    public static final String ENDPOINT_RECHARGE = "https://203.0.113.10:1241/app/v1/qr/transcards/cfg/recharge"; // 获取充值配置信息
    public static final String ENDPOINT_CUSTOMERINFO = "https://203.0.113.10:1241/app/v1/customer/info";
    public static final String ENDPOINT_SECRET_ISSUE = "https://203.0.113.10:1241/app/v1/qr/transcards/key"; // N卡传输密钥下发

    public static final String ENDPOINT_CONSUME = "https://203.0.113.10:1241/app/v1/qr/transcards/consume";
    public static final String ENDPOINT_CREATE_RECHARGE_ORDER = "https://203.0.113.10:1241/app/v1/qr/transcards/rchg"; // 创建充值订单

    public static final String ENDPOINT_OPEN_SOURCE = "https://203.0.113.10:1241/app/v1/5926c34212000035026871cd";
    /**
     * Same URL as ENDPOINT_CREATE_OPENCARD_ORDER; listing cards and opening a card share one path.
     */
    public static final String ENDPOINT_MY_CARD_LIST = "https://203.0.113.10:1241/app/v1/qr/transcards";


    public static final String ENDPOINT_SERVER_REGISTER = "https://203.0.113.10:1241/app/v1/customer/{phone}";
    public static final String ENDPOINT_GETSMSCODE = "https://203.0.113.10:1241/app/v1/sms/{phone_no}/{code_type}";
    public static final String ENDPOINT_SERVER_LOGIN = "https://203.0.113.10:1241/app/v1/customer/{phone_no}/session";
    /**
     * Three placeholders, filled in this order: cpp_no, phone, dev_no.
     */
    public static final String ENDPOINT_SERVER_REFRESH_LOGIN_TOKEN = "https://203.0.113.10:1241/app/v1/customer/{cpp_no}/{phone}/{dev_no}";
    public static final String ENDPOINT_LOGOUT = "https://203.0.113.10:1241/app/v1/customer/logOut";                    //用户登出
    public static final String ENDPOINT_FORGEPWD = "https://203.0.113.10:1241/app/v1/customer/forgetPwd/{phone}";        //忘记密码
    public static final String ENDPOINT_UPDATE_PWD = "https://203.0.113.10:1241/app/v1/customer/upPwd";        //登录状态下修改密码
    public static final String ENDPOINT_NOTICE_LIST = "https://203.0.113.10:1241/app/v1/notice";        //查询通知列表
    public static final String ENDPOINT_NOTICE_RECOMMEND = "https://203.0.113.10:1241/app/v1/notice/recommend";        //查询推荐通知
    public static final String ENDPOINT_MY_ORDERS = "https://203.0.113.10:1241/app/v1/order";
    public static final String ENDPOINT_MY_ORDER_DETAIL = "https://203.0.113.10:1241/app/v1/order/{id}";
    /**
     * Both order_id and target_state must be filled; the new state travels in the path, not in a
     * body.
     */
    public static final String ENDPOINT_MY_ORDER_CANCEL = "https://203.0.113.10:1241/app/v1/order/state/{order_id}/{target_state}";
    public static final String ENDPOINT_MY_ORDER_PAY = "https://203.0.113.10:1241/app/v1/order/{order_id}/pay";


    /**
     * Unlike the endpoints above these are not final, so any code can reassign them at runtime and
     * every later reader sees the new value.
     */
    public static String URL_PRIVACY = "http://web.example/html/user.html";
    public static String URL_ABOUT = "http://web.example/html/about.html";
    public static String URL_GUIDE = "http://web.example/html/help.html";
    public static String URL_GUANGTAI = "http://www.partner.example";


    private ApiEndPoint() {
        // This class is not publicly instantiable
    }
}
