package pelberex.epay.app.android.http;

import android.os.Handler;
import android.os.Looper;

import app.android.framework.mvp.data.network.okhttp.OKhttp3Manage;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Picture upload as a multipart form (part "file"). It sends on the shared client of
 * OKhttp3Manage, but hands the caller the whole response body: OKhttp3Manage's own upload unwraps
 * the server envelope, which the caller parses itself. Results arrive on the main thread.
 */
public class OkhttpUtils {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private OkhttpUtils() {
    }

    public static void doPostPicture(String url, File file, final HttpResponseCallBack callBack) {
        // The content type is guessed from the file name's extension. Unknown names fall back to
        // application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        RequestBody fileBody = RequestBody.create(
                MediaType.parse(type != null ? type : "application/octet-stream"), file);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        Request request = new Request.Builder().url(url).post(body).build();
        sharedClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(e, callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status goes to error as an IOException naming the code. The body
                    // is skipped.
                    if (!response.isSuccessful()) {
                        deliverError(new IOException("HTTP " + response.code()), callBack);
                        return;
                    }
                    // Read here, before finally closes the response, so the whole string is in
                    // memory before the switch to the main thread.
                    final String res = response.body().string();
                    sMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Exceptions thrown by response are not caught here, unlike
                            // requestSuccess in OkHttp.postAsync.
                            callBack.response(res);
                        }
                    });
                } catch (IOException e) {
                    deliverError(e, callBack);
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * The client OKhttp3Manage holds (set up by the last API call), made without a token when no
     * call has set it up yet.
     */
    static OkHttpClient sharedClient() {
        OKhttp3Manage manage = OKhttp3Manage.instance();
        if (manage.getOkHttpClient() == null) {
            manage.initOkHttpClient("");
        }
        return manage.getOkHttpClient();
    }

    private static void deliverError(final Exception e, final HttpResponseCallBack callBack) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.error(e);
            }
        });
    }

    public interface HttpResponseCallBack {
        void response(String res);

        void error(Exception ex);
    }
}
