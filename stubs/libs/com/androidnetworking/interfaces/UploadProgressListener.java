// Stand-in for Fast Android Networking's com.androidnetworking.interfaces.UploadProgressListener (library
// not served by Maven Central): told the bytes written so far while a multipart body is sent.
package com.androidnetworking.interfaces;

public interface UploadProgressListener {
    void onProgress(long bytesUploaded, long totalBytes);
}
