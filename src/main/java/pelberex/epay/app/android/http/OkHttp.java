/*
 * Sends a form-encoded POST asynchronously on the client that OkhttpUtils.sharedClient returns and
 * reports back through DataCallBack. OkHttp runs its callbacks on a background thread, so every
 * outcome is reposted to a Handler on the main looper before the callback runs. A transport error,
 * a non-2xx status and a failed body read each become requestFailure with the original Request;
 * otherwise the raw body string goes to requestSuccess.
 */
package pelberex.epay.app.android.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POST on the shared client of OKhttp3Manage (see OkhttpUtils.sharedClient); the response
 * body is handed over as it is, since the target need not answer in the envelope that
 * OKhttp3Manage's own post unwraps. Results arrive on the main thread.
 */
public class OkHttp {

    private static final String TAG = OkHttp.class.getSimpleName();

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private OkHttp() {
    }

    public static void postAsync(String url, Map<String, String> params, final DataCallBack callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // A null value is sent as an empty field, so its key still stays in the form.
                form.add(param.getKey(), param.getValue() == null ? "" : param.getValue());
            }
        }
        final Request request = new Request.Builder().url(url).post(form.build()).build();
        OkhttpUtils.sharedClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverFailure(request, e, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverFailure(request, new IOException("HTTP " + response.code()), callBack);
                        return;
                    }
                    // The body is read here on the OkHttp thread; string() may throw IOException,
                    // which the catch below turns into a failure.
                    final String result = response.body().string();
                    sMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Exceptions thrown by requestSuccess are only logged, so an error
                                // in the caller's own handling never reaches requestFailure.
                                callBack.requestSuccess(result);
                            } catch (Exception e) {
                                Log.e(TAG, "requestSuccess failed", e);
                            }
                        }
                    });
                } catch (IOException e) {
                    deliverFailure(request, e, callBack);
                } finally {
                    // Closing in finally releases the response on every path, including the early
                    // return for a non-2xx status.
                    response.close();
                }
            }
        });
    }

    private static void deliverFailure(final Request request, final IOException e, final DataCallBack callBack) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.requestFailure(request, e);
            }
        });
    }

    public interface DataCallBack {
        void requestFailure(Request request, IOException e);

        void requestSuccess(String result) throws Exception;
    }
}
