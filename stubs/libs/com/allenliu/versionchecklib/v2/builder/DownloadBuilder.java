// Stand-in for versionchecklib's com.allenliu.versionchecklib.v2.builder.DownloadBuilder (CheckVersionLib,
// not served by Maven Central): shows the version dialog; on confirm downloads the file with okhttp into
// the app's cache directory on a background thread.
package com.allenliu.versionchecklib.v2.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {

    private static final String TAG = "VersionChecker";

    private final UIData uiData;
    private ForceUpdateListener forceUpdateListener;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    /** Makes the update forced: the dialog cannot be dismissed, and "cancel" calls the listener. */
    public DownloadBuilder setForceUpdateListener(ForceUpdateListener listener) {
        this.forceUpdateListener = listener;
        return this;
    }

    public void excuteMission(Context context) {
        final Context appContext = context.getApplicationContext();
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setTitle(uiData.getTitle())
                .setMessage(uiData.getContent())
                .setCancelable(forceUpdateListener == null)
                .setPositiveButton("立即更新", (d, which) -> startDownload(appContext))
                .setNegativeButton("取消", (d, which) -> {
                    if (forceUpdateListener != null) {
                        forceUpdateListener.onShouldForceUpdate();
                    }
                });
        dialog.show();
    }

    private void startDownload(final Context context) {
        final String url = uiData.getDownloadUrl();
        final Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            File file = download(context, url);
            main.post(() -> Toast.makeText(context, file != null ? "下载完成" : "下载失败",
                    Toast.LENGTH_SHORT).show());
        }, "version-download");
        thread.start();
    }

    /** Returns the downloaded file in the cache directory, or null when the download failed. */
    static File download(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        String name = Uri.parse(url).getLastPathSegment();
        // This stub saves the file in the app's cache directory and afterwards only shows a toast;
        // CheckVersionLib by default saves under external storage and then opens the APK
        // installer.
        File file = new File(context.getCacheDir(), name == null || name.isEmpty() ? "update.apk" : name);
        Request request = new Request.Builder().url(url).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                Log.w(TAG, "download failed: HTTP " + response.code() + " " + url);
                return null;
            }
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
            return file;
        } catch (IOException | IllegalArgumentException e) {
            Log.w(TAG, "download failed: " + url, e);
            file.delete();
            return null;
        }
    }
}
