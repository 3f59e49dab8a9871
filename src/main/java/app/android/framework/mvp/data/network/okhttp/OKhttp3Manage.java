/*
 * Singleton that owns one OkHttpClient and runs asynchronous GET, POST, PATCH and multipart upload
 * requests on it. initOkHttpClient must run before any request: it builds the client with
 * timeouts, a per-host in-memory cookie jar and an interceptor that stamps a token header, then
 * creates the main-thread Handler. Each request method builds a body, enqueues the call and passes
 * the response to checkResponse, which reads a JSON envelope with success, err_code, err_msg and
 * object keys. setResult then posts to the main thread and picks one PostResponseCallBack method
 * by code.
 */
package app.android.framework.mvp.data.network.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ok3网络请求框架
 */
public class OKhttp3Manage {

    /*超时变量*/
    private static final int CONNECT_TIMEOUT_SECONDS = 35;
    /**
     * A call that exceeds either timeout fails through onFailure and is reported as NET_ERR.
     */
    private static final int READ_TIMEOUT_SECONDS = 35;
    /*是否https*/
    private static final boolean IS_HTTPS = true;
    /*是否自动更新cookie*/
    private static final boolean IS_AUTO_UPDAE_COOKIE = true;
    /*jsonObject中key，，成功与否*/
    private static final String SUCCESS = "success";
    /*jsonObject中key，错误码*/
    private static final String ERR_CODE = "err_code";
    /*jsonObject中key，错误信息*/
    private static final String ERR_MSG = "err_msg";
    /*jsonObject中key，对象*/
    private static final String OBJECT = "object";
    /*Http请求头中请求头的key*/
    private static final String HEADER_HEAD_KEY = "X-TOKEN";
    /*Http请求头中请求头的不同类型*/
    private static final String CONTENT_TYPE_ONE = "application/json; charset=utf-8";
    private static final String CONTENT_TYPE_TOW = "multipart/form-data; charset=utf-8";
    private static final String CONTENT_TYPE_THREE = "application/x-www-form-urlencoded; charset=utf-8";
    private static final String CONTENT_TYPE_FOUR = "FORM-DATA";

    /*okhttp框架Builder变量*/
    private static OkHttpClient.Builder mBuilder;

    /**
     * Built by setOkHttpHeader and shared by every request; it stays null until initOkHttpClient
     * runs, so initialization must come first.
     */
    private static OkHttpClient mOkHttpClient;
    /**
     * Bound to the main looper, so every callback from setResult runs on the UI thread.
     */
    private static Handler handler;
    /**
     * Holds the latest cookies per host name, written on each response and read for each request
     * from OkHttp worker threads. It is an instance field, so the cookies in use belong to the
     * instance that ran initOkHttpClient.
     */
    private final Map<String, List<Cookie>> cookieStore = Collections.synchronizedMap(new HashMap<String, List<Cookie>>());
    private static OKhttp3Manage manager;

    private OKhttp3Manage() {
    }

    /**
     * 单例模式
     */
    public synchronized static OKhttp3Manage instance() {
        // Until initOkHttpClient has set both the static client and the handler, each call returns
        // a fresh instance; after that the same instance is kept.
        if (manager == null || mOkHttpClient == null || handler == null) {
            manager = new OKhttp3Manage();
        }
        return manager;
    }

    /* 初始化主线程现成处理器变量 */
    private void initHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    //初始Okhhtp3框架
    public void initOkHttpClient(final String headerToken) {
        // A new builder on every call, so re-initializing replaces the client and its token; the
        // new cookie jar still reads this instance's cookieStore.
        mBuilder = new OkHttpClient.Builder();
        mBuilder.connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // Connection failures are not retried and go straight to onFailure, which the caller sees
        // as NET_ERR.
        mBuilder.retryOnConnectionFailure(false);
        if (IS_AUTO_UPDAE_COOKIE) {
            setAutoUpdateCookie();
        }
        // Must come after the cookie jar is set, because setOkHttpHeader builds the client and
        // later builder changes are not picked up.
        setOkHttpHeader(mBuilder, headerToken);
        initHandler();

    }

    // 设置自动更新cookie
    private void setAutoUpdateCookie() {
        //添加Cookie更新处理Cookie设置
        mBuilder.cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // Replaces the host's list instead of merging it. For example, a stored list [a,
                // b] becomes [c] after a response that sets only c.
                cookieStore.put(url.host(), cookies);
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                List<Cookie> cookies = cookieStore.get(url.host());
                return cookies != null ? cookies : new ArrayList<Cookie>();
            }
        });
    }

    /**
     * 设置Header
     *
     * @headerToken
     */
    public void setOkHttpHeader(OkHttpClient.Builder builder, final String headerToken) {
        // Every request passes through this interceptor, which sets the X-TOKEN header (replacing
        // any existing value) to the token captured at initialization.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request originalRequest = chain.request();
                Request authorised = originalRequest.newBuilder()
                        .header(HEADER_HEAD_KEY, headerToken)
                        .build();
                return chain.proceed(authorised);
            }
        });
        mOkHttpClient = builder.build();
    }

    /**
     * Post方式请求网络
     *
     * @url 地址
     * @paramsMap 参数
     * @postJson true是json提交 false以form表单形式提交数据
     * @callBack 请求结果回调
     */
    public void postAsynHttp(String url, Map<String, Object> paramsMap, boolean postJson, final PostResponseCallBack callBack) {
        System.out.println("---post请求地址----" + url);
        System.out.println("---请求参数---" + (paramsMap == null ? null : new JSONObject(paramsMap)));
        RequestBody body;

        // JSON mode serializes the whole map into one object. Form mode sends each entry as a
        // URL-encoded field, so {id=5, name=a} becomes {"id":5,"name":"a"} in JSON mode or
        // id=5&name=a in form mode.
        if (postJson) {
            /*以json格式提交数据*/
            body = RequestBody.create(MediaType.parse(CONTENT_TYPE_ONE),
                    new JSONObject(paramsMap).toString());
        } else {
            /*以form表单格式提交数据*/
            FormBody.Builder builder = new FormBody.Builder();
            if (paramsMap != null) {
                for (Map.Entry<String, Object> m : paramsMap.entrySet()) {
                    String key = m.getKey();
                    // Values are converted with toString, so each value must be non-null; a null
                    // map yields an empty form body.
                    String value = m.getValue().toString();
                    builder.add(key, value);
                }
            }
            body = builder.build();
        }

        Request request = new Request.Builder().url(url)
                .post(body)
                .build();

        // enqueue returns at once; both callbacks run on an OkHttp worker thread, and only
        // setResult moves the outcome to the main thread.
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException, including a timeout, is reported as NET_ERR with the fixed
                // network-error message.
                setResult(NetConstants.NET_ERR, NetConstants.NET_ERR_STR, "", callBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                checkResponse(response, callBack);
            }
        });
    }

    /**
     * get方式请求网络
     *
     * @url 请求地址
     * @callBack 回调
     */
    public void getAsynHttp(String url, final PostResponseCallBack callBack) {
        System.out.println("---get请求地址----" + url);
        Request request = new Request.Builder()
                .url(url)
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                setResult(NetConstants.NET_ERR, NetConstants.NET_ERR_STR, "", callBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                checkResponse(response, callBack);
            }
        });
    }

    /**
     * Patch方式请求网络
     *
     * @url 地址
     * @paramsMap 参数
     * @postJson true是json提交 false以form表单形式提交数据
     * @callBack 请求结果回调
     */
    public void patchAsynHttp(String url, Map<String, Object> paramsMap, boolean postJson, final PostResponseCallBack callBack) {
        System.out.println("---patch请求地址----" + url);
        System.out.println("---请求参数---" + (paramsMap == null ? null : new JSONObject(paramsMap)));
        RequestBody body;

        if (postJson) {
            /*以json格式提交数据*/
            body = RequestBody.create(MediaType.parse(CONTENT_TYPE_ONE),
                    new JSONObject(paramsMap).toString());
        } else {
            /*以form表单格式提交数据*/
            FormBody.Builder builder = new FormBody.Builder();
            if (paramsMap != null) {
                for (Map.Entry<String, Object> m : paramsMap.entrySet()) {
                    String key = m.getKey();
                    String value = m.getValue().toString();
                    builder.add(key, value);
                }
            }
            body = builder.build();
        }
        Request request = new Request.Builder().url(url)
                .patch(body)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                setResult(NetConstants.NET_ERR, NetConstants.NET_ERR_STR, "", callBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                checkResponse(response, callBack);
            }
        });
    }

    /**
     * 上传文件方法
     */
    public void uploadFileAsynHttp(String url, File file, String fileName, final PostResponseCallBack callBack) {
        System.out.println("---上传文件请求地址----" + url);
        System.out.println("---上传文件路径----" + file.getAbsolutePath());
        System.out.println("---上传文件名称----" + fileName);

        // The file is always labelled image/png and sent as the single multipart field "file",
        // with fileName as its filename.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName, fileBody)
                .build();

        Request request = new Request.Builder().url(url)
                .post(requestBody)
                .build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                setResult(NetConstants.NET_ERR, NetConstants.NET_ERR_STR, "", callBack);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                checkResponse(response, callBack);
            }
        });
    }

    private void checkResponse(Response response, final PostResponseCallBack callBack)
            throws IOException {

        // Any HTTP status outside 200-299 is reported as an empty response with code 999, and the
        // body is closed unread.
        if (response == null || !response.isSuccessful()) {
            if (response != null) {
                response.close();
            }
            //解析异常code
            setResult(NetConstants.ERRAR_CODE_RESOPN_EMPTY, NetConstants.ERRAR_MSG_RESOPN_EMPTY,
                    "", callBack);
            return;
        }

        // string() reads the whole body into memory; an empty body is reported as code 999.
        String responseStr = response.body().string();
        System.out.println("---请求返回数据---" + responseStr);
        if (responseStr.equals("")) {
            //解析异常code
            setResult(NetConstants.ERRAR_CODE_RESOPN_EMPTY,
                    NetConstants.ERRAR_MSG_RESOPN_EMPTY, "", callBack);
        } else {
            try {
                // For example, {"success":true,"object":{"id":1}} yields code 0000 with payload
                // text {"id":1}; without an object key the payload is "".
                JSONObject resJsonObject = new JSONObject(responseStr);
                // A missing or non-boolean success key, or a body that is not a JSON object,
                // throws JSONException and ends as code 999 with the data-exception message.
                boolean success = resJsonObject.getBoolean(SUCCESS);
                if (success) {
                    String objectStr = "";
                    if (resJsonObject.has(OBJECT)) {
                        objectStr = resJsonObject.get(OBJECT).toString();
                    }
                    setResult(NetConstants.RESULT_OK, NetConstants.SCC, objectStr, callBack);
                } else {
                    // Defaults apply when the error fields are absent: {"success":false} gives
                    // 1111 with the data-exception message, while
                    // {"success":false,"err_code":401,"err_msg":"x"} gives "401" and "x".
                    String code = NetConstants.FAIL;
                    String msg = NetConstants.DATA_EXCEPTION;
                    if (resJsonObject.has(ERR_CODE)) {
                        code = "" + resJsonObject.getInt(ERR_CODE);
                    }
                    if (resJsonObject.has(ERR_MSG)) {
                        msg = "" + resJsonObject.getString(ERR_MSG);
                    }
                    setResult(code, msg, "", callBack);
                }
            } catch (JSONException e) {
                //解析异常code
                setResult(NetConstants.ERRAR_CODE_RESOPN_EMPTY, NetConstants.DATA_EXCEPTION,
                        "", callBack);
            }
        }
    }

    /**
     * Requires the handler from initOkHttpClient; a null callBack drops the result.
     */
    private void setResult(final String code, final String msg, final String response, final PostResponseCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    // Codes are matched as strings: 0000 goes to SuccResponse, 9999 goes to
                    // NetErrorResponse, and every other code, including 1111, 999 and any server
                    // err_code, goes to ErrorResponse. A server err_code of 9999 therefore also
                    // arrives as NetErrorResponse.
                    if (code.equals(NetConstants.RESULT_OK)) {
                        callBack.SuccResponse(response);
                    } else if (code.equals(NetConstants.FAIL)) {
                        callBack.ErrorResponse(code, msg);
                    } else if (code.equals(NetConstants.NET_ERR)) {
                        callBack.NetErrorResponse();
                    } else {
                        callBack.ErrorResponse(code, msg);
                    }
                }
            }
        });
    }

    /**
     * Receives outcomes on the main thread; SuccResponse gets the object field as JSON text, or ""
     * when it is absent.
     */
    public interface PostResponseCallBack {
        void SuccResponse(String response);

        void ErrorResponse(String code, String msg);

        void NetErrorResponse();
    }


}
