/*
 * Singleton facade that turns OKhttp3Manage's three-method callback into a single
 * NetResponseCallBack.result call carrying a code, a message and a parsed bean. Each request
 * method forwards to the matching OKhttp3Manage call and returns null at once. The outcome arrives
 * later on the main thread, because OKhttp3Manage posts its callbacks there. On success, parse
 * converts the object text into an instance of cls.
 */
package app.android.framework.mvp.data.network.okhttp;

import pelberex.epay.app.android.utils.JsonParse;

import java.io.File;
import java.util.Map;

/**
 * okhhtp网络请求
 */
public class OKhttp3NetRequst {
    private static OKhttp3NetRequst manager;

    private OKhttp3NetRequst() {
    }

    /**
     * Lazily creates the instance, which holds no state of its own.
     */
    public synchronized static OKhttp3NetRequst instance() {
        if (manager == null) {
            manager = new OKhttp3NetRequst();
        }
        return manager;
    }

    //post方式请求
    public <T> T postHttpNetRequst(String url, Map<String, Object> paramsMap, boolean postJson, final Class<T> cls, final NetResponseCallBack callBack) {
        OKhttp3Manage.instance().postAsynHttp(url, paramsMap, postJson,
                new OKhttp3Manage.PostResponseCallBack() {
                    @Override
                    public void SuccResponse(String result) {
                        parse(result, cls, callBack);
                    }

                    @Override
                    public void ErrorResponse(String code, String msg) {
                        // Server and parsing errors keep OKhttp3Manage's code and message and
                        // carry a null payload.
                        setResult(code, msg, null, callBack);
                    }

                    @Override
                    public void NetErrorResponse() {
                        // Network failures are reported as NET_ERR with its fixed message.
                        setResult(NetConstants.NET_ERR, NetConstants.NET_ERR_STR, null, callBack);
                    }
                });
        return null;
    }

    //get方式请求
    public <T> T getHttpNetRequst(String url, final Class<T> cls, final NetResponseCallBack callBack) {
        OKhttp3Manage.instance().getAsynHttp(url, new OKhttp3Manage.PostResponseCallBack() {
            @Override
            public void SuccResponse(String result) {
                parse(result, cls, callBack);
            }

            @Override
            public void ErrorResponse(String code, String msg) {
                setResult(code, msg, null, callBack);
            }

            @Override
            public void NetErrorResponse() {
                setResult(NetConstants.NET_ERR, NetConstants.NET_ERR_STR, null, callBack);
            }
        });
        return null;
    }

    //patch方式请求
    public <T> T patchHttpNetRequst(String url, Map<String, Object> paramsMap, boolean postJson, final Class<T> cls, final NetResponseCallBack callBack) {
        OKhttp3Manage.instance().patchAsynHttp(url, paramsMap, postJson,
                new OKhttp3Manage.PostResponseCallBack() {
                    @Override
                    public void SuccResponse(String result) {
                        parse(result, cls, callBack);
                    }

                    @Override
                    public void ErrorResponse(String code, String msg) {
                        setResult(code, msg, null, callBack);
                    }

                    @Override
                    public void NetErrorResponse() {
                        setResult(NetConstants.NET_ERR, NetConstants.NET_ERR_STR, null, callBack);
                    }
                });
        return null;
    }

    //上传文件请求方式
    public <T> T uploadFilePostNetRequst(String url, File file, String fileName, final Class<T> cls, final NetResponseCallBack callBack) {
        OKhttp3Manage.instance().uploadFileAsynHttp(url, file, fileName,
                new OKhttp3Manage.PostResponseCallBack() {
                    @Override
                    public void SuccResponse(String result) {
                        parse(result, cls, callBack);
                    }

                    @Override
                    public void ErrorResponse(String code, String msg) {
                        setResult(code, msg, null, callBack);
                    }

                    @Override
                    public void NetErrorResponse() {
                        setResult(NetConstants.NET_ERR, NetConstants.NET_ERR_STR, null, callBack);
                    }
                });
        return null;
    }

    /**
     * Three outcomes: a null cls reports success with a null payload; otherwise JsonParse.getBean
     * converts res, a non-null bean is reported as success, and a null bean turns the result into
     * FAIL.
     */
    private static <T> T parse(String res, final Class<T> cls, final NetResponseCallBack callBack) {
        if (cls != null) {
            T t = JsonParse.getBean(res, cls);
            if (t != null) {
                callBack.result(NetConstants.RESULT_OK, NetConstants.SCC, t);
            } else {
                // Reports code 1111 with a null bean; the message text matches
                // NetConstants.DATA_EXCEPTION.
                callBack.result(NetConstants.FAIL, "服务器返回数据异常", t);
            }
        } else {
            callBack.result(NetConstants.RESULT_OK, NetConstants.SCC, null);
        }
        return null;
    }

    private static <T> T setResult(String code, String msg, T t, NetResponseCallBack callBack) {
        callBack.result(code, msg, t);
        return null;
    }

    /**
     * Single callback for all outcomes: code 0000 means success, 9999 means a network failure, and
     * any other code means a server or parsing error.
     */
    public interface NetResponseCallBack {
        <T> T result(String code, String msg, T t);
    }
}
