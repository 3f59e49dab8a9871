/*
 * Shared result codes and messages used by OKhttp3Manage and OKhttp3NetRequst to report outcomes;
 * RESULT_OK and SCC hold the same value and are passed as code and message on success.
 */
package app.android.framework.mvp.data.network.okhttp;

public class NetConstants {
    //成功
    public static final String RESULT_OK = "0000";
    //是否成功
    public static final String SCC = "0000";
    //返回错误
    public static final String FAIL = "1111";
    //错误
    public static final String ERRAR_CODE_RESOPN_EMPTY = "999";
    //返回空数据
    public static final String ERRAR_MSG_RESOPN_EMPTY = "服务器返回数据为空";
    //数据异常
    public static final String DATA_EXCEPTION = "服务器返回数据异常";
    //网络异常码
    public static final String NET_ERR = "9999";
    //网络连接异常字符串
    public static final String NET_ERR_STR = "连接服务器异常,获取数据失败";
}
