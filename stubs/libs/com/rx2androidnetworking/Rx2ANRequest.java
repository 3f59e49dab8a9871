// Stand-in for Fast Android Networking's com.rx2androidnetworking.Rx2ANRequest and its builders (library not
// served by Maven Central): builds an okhttp3 request from path, query, header and body parameters and
// runs it when the observable is subscribed, parsing a 2xx JSON body with gson into the asked class.
package com.rx2androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.UploadProgressListener;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class Rx2ANRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();
    private static OkHttpClient defaultClient;

    private final Builder<?> builder;
    private UploadProgressListener uploadProgressListener;

    private Rx2ANRequest(Builder<?> builder) {
        this.builder = builder;
    }

    public Rx2ANRequest setUploadProgressListener(UploadProgressListener listener) {
        this.uploadProgressListener = listener;
        return this;
    }

    /**
     * A cold observable: each subscription sends the request once, then emits the parsed body and
     * completes, or emits an ANError (HTTP status outside 2xx, failed connection, unparsable body).
     * Disposing cancels the call.
     */
    public <T> Observable<T> getObjectObservable(final Class<T> objectClass) {
        return Observable.create(emitter -> {
            Call call = client().newCall(buildRequest());
            emitter.setCancellable(call::cancel);
            String body;
            int code;
            try (Response response = call.execute()) {
                code = response.code();
                body = response.body() != null ? response.body().string() : null;
            } catch (IOException e) {
                emitter.tryOnError(new ANError(ANError.CONNECTION_ERROR, e));
                return;
            }
            if (code < 200 || code >= 300) {
                emitter.tryOnError(new ANError(code, body));
                return;
            }
            T result;
            try {
                result = GSON.fromJson(body, objectClass);
            } catch (JsonParseException e) {
                emitter.tryOnError(new ANError(ANError.PARSE_ERROR, e));
                return;
            }
            if (result == null) {
                emitter.tryOnError(new ANError(ANError.PARSE_ERROR, new JsonParseException("empty body")));
                return;
            }
            emitter.onNext(result);
            emitter.onComplete();
        });
    }

    private OkHttpClient client() {
        if (builder.okHttpClient != null) {
            return builder.okHttpClient;
        }
        synchronized (Rx2ANRequest.class) {
            if (defaultClient == null) {
                defaultClient = new OkHttpClient();
            }
            return defaultClient;
        }
    }

    private Request buildRequest() {
        String url = builder.url;
        for (Map.Entry<String, String> e : builder.pathParameters.entrySet()) {
            url = url.replace("{" + e.getKey() + "}", encodePathValue(e.getValue()));
        }
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        HttpUrl.Builder urlBuilder = parsed.newBuilder();
        for (String[] q : builder.queryParameters) {
            urlBuilder.addQueryParameter(q[0], q[1]);
        }
        Request.Builder request = new Request.Builder().url(urlBuilder.build());
        for (String[] h : builder.headers) {
            request.addHeader(h[0], h[1]);
        }
        request.method(builder.method, builder.body(this));
        return request.build();
    }

    private static String encodePathValue(String value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An object's fields by their JSON names (gson, so null fields are left out), values as text. */
    private static Map<String, String> toStringMap(Object object) {
        Map<String, String> map = new LinkedHashMap<>();
        if (object == null) {
            return map;
        }
        JsonElement tree = GSON.toJsonTree(object);
        if (!tree.isJsonObject()) {
            return map;
        }
        JsonObject json = tree.getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) {
                continue;
            }
            map.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return map;
    }

    /** Builder methods shared by every kind of request. */
    public abstract static class Builder<B extends Builder<B>> {
        final String url;
        final String method;
        final Map<String, String> pathParameters = new LinkedHashMap<>();
        final List<String[]> queryParameters = new ArrayList<>();
        final List<String[]> headers = new ArrayList<>();
        OkHttpClient okHttpClient;

        Builder(String url, String method) {
            this.url = url;
            this.method = method;
        }

        @SuppressWarnings("unchecked")
        private B self() {
            return (B) this;
        }

        public B addPathParameter(String key, String value) {
            pathParameters.put(key, value);
            return self();
        }

        public B addQueryParameter(String key, String value) {
            queryParameters.add(new String[]{key, value});
            return self();
        }

        public B addQueryParameter(Object object) {
            for (Map.Entry<String, String> e : toStringMap(object).entrySet()) {
                queryParameters.add(new String[]{e.getKey(), e.getValue()});
            }
            return self();
        }

        public B addHeaders(String key, String value) {
            // A null value is dropped here; Fast Android Networking keeps it, and okhttp's header
            // builder then rejects a null header value.
            if (value != null) {
                headers.add(new String[]{key, value});
            }
            return self();
        }

        public B addHeaders(Object object) {
            for (Map.Entry<String, String> e : toStringMap(object).entrySet()) {
                headers.add(new String[]{e.getKey(), e.getValue()});
            }
            return self();
        }

        public B setOkHttpClient(OkHttpClient client) {
            this.okHttpClient = client;
            return self();
        }

        public Rx2ANRequest build() {
            return new Rx2ANRequest(this);
        }

        /** The request body for this method (null for GET). */
        abstract RequestBody body(Rx2ANRequest request);
    }

    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        GetRequestBuilder(String url) {
            super(url, "GET");
        }

        @Override
        RequestBody body(Rx2ANRequest request) {
            return null;
        }
    }

    /** POST or PATCH: a JSON body, or form fields; with neither, an empty form. */
    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        private String jsonBody;
        private final Map<String, String> bodyParameters = new LinkedHashMap<>();

        PostRequestBuilder(String url, String method) {
            super(url, method);
        }

        public PostRequestBuilder addApplicationJsonBody(Object object) {
            jsonBody = GSON.toJson(object);
            return this;
        }

        public PostRequestBuilder addBodyParameter(Object object) {
            bodyParameters.putAll(toStringMap(object));
            return this;
        }

        @Override
        RequestBody body(Rx2ANRequest request) {
            if (jsonBody != null) {
                return RequestBody.create(JSON, jsonBody);
            }
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : bodyParameters.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            return form.build();
        }
    }

    /** A multipart/form-data POST of files. */
    public static class MultiPartBuilder extends Builder<MultiPartBuilder> {
        private final List<Object[]> files = new ArrayList<>();

        MultiPartBuilder(String url) {
            super(url, "POST");
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            files.add(new Object[]{key, file});
            return this;
        }

        @Override
        RequestBody body(Rx2ANRequest request) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Object[] f : files) {
                File file = (File) f[1];
                String type = URLConnection.guessContentTypeFromName(file.getName());
                MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                multipart.addFormDataPart((String) f[0], file.getName(), RequestBody.create(mediaType, file));
            }
            RequestBody body = multipart.build();
            UploadProgressListener listener = request.uploadProgressListener;
            return listener == null ? body : new ProgressRequestBody(body, listener);
        }
    }

    /** Counts the bytes written and tells the listener on the main thread. */
    private static class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final UploadProgressListener listener;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        ProgressRequestBody(RequestBody delegate, UploadProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long now = written;
                    mainHandler.post(() -> listener.onProgress(now, total));
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
