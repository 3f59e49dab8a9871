// Stand-in for Fast Android Networking's com.rx2androidnetworking.Rx2AndroidNetworking (library not served
// by Maven Central): entry points that start a request builder for a URL.
package com.rx2androidnetworking;

public class Rx2AndroidNetworking {

    private Rx2AndroidNetworking() {
    }

    public static Rx2ANRequest.GetRequestBuilder get(String url) {
        return new Rx2ANRequest.GetRequestBuilder(url);
    }

    public static Rx2ANRequest.PostRequestBuilder post(String url) {
        return new Rx2ANRequest.PostRequestBuilder(url, "POST");
    }

    public static Rx2ANRequest.PostRequestBuilder patch(String url) {
        return new Rx2ANRequest.PostRequestBuilder(url, "PATCH");
    }

    public static Rx2ANRequest.MultiPartBuilder upload(String url) {
        return new Rx2ANRequest.MultiPartBuilder(url);
    }
}
