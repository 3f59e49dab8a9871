// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (not served by Maven Central). Nobody pays:
// payV2 answers "6001" (user cancelled), unless a test's own call to setPaidForTest armed it; then the
// next payV2 (one only) first tells the backend through the order's notify_url (form POST of
// out_trade_no, trade_status and provider=alipay) and answers "9000", or "4000" if the backend refuses.
package com.alipay.sdk.app;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PayTask {

    private static final String TAG = "PayTask";

    private static boolean paidForTest;

    /**
     * The activity is ignored here; the real PayTask uses it to open the Alipay payment screen.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Test hook: the next payV2 call pays. The notify goes to the order's own notify_url (the
     * backend's BASE_APP_URL + "/pay/notify").
     */
    public static synchronized void setPaidForTest() {
        paidForTest = true;
    }

    /**
     * Pays the order string ("k=v&..." with URL-encoded values, as the merchant's backend signs it).
     * Blocks, so it runs off the main thread. Result keys: resultStatus, result, memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // showLoading is ignored. The real SDK never posts to notify_url from the device; Alipay's
        // servers send that notice.
        boolean paid;
        synchronized (PayTask.class) {
            paid = paidForTest;
            paidForTest = false;
        }
        if (!paid) {
            return result("6001", "", "用户中途取消");
        }
        Map<String, String> order = parseOrderInfo(orderInfo);
        JsonObject biz = new JsonObject();
        if (order.get("biz_content") != null) {
            try {
                JsonElement parsed = JsonParser.parseString(order.get("biz_content"));
                if (parsed.isJsonObject()) {
                    biz = parsed.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "biz_content is not JSON: " + order.get("biz_content"));
            }
        }
        String tradeNo = order.get("out_trade_no");
        if (tradeNo == null && biz.has("out_trade_no")) {
            tradeNo = biz.get("out_trade_no").getAsString();
        }
        String notifyUrl = order.get("notify_url");
        if (tradeNo == null || notifyUrl == null) {
            return result("4000", "", "订单信息缺少 out_trade_no 或 notify_url");
        }
        String failure = notifyBackend(notifyUrl, tradeNo);
        if (failure != null) {
            Log.w(TAG, "payment notify failed: " + failure);
            return result("4000", "", failure);
        }
        JsonObject response = new JsonObject();
        response.addProperty("code", "10000");
        response.addProperty("msg", "Success");
        response.addProperty("out_trade_no", tradeNo);
        if (biz.has("total_amount")) {
            response.add("total_amount", biz.get("total_amount"));
        }
        JsonObject resultJson = new JsonObject();
        resultJson.add("alipay_trade_app_pay_response", response);
        return result("9000", resultJson.toString(), "");
    }

    /** POSTs the success notice; returns null when the backend took it, else what went wrong. */
    private static String notifyBackend(String notifyUrl, String tradeNo) {
        FormBody body = new FormBody.Builder()
                .add("out_trade_no", tradeNo)
                .add("trade_status", "TRADE_SUCCESS")
                .add("provider", "alipay")
                .build();
        Request request;
        try {
            request = new Request.Builder().url(notifyUrl).post(body).build();
        } catch (IllegalArgumentException e) {
            return "bad notify url: " + notifyUrl;
        }
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            String text = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                return "HTTP " + response.code() + " " + text;
            }
            JsonElement json = JsonParser.parseString(text);
            if (json.isJsonObject() && json.getAsJsonObject().has("success")
                    && json.getAsJsonObject().get("success").getAsBoolean()) {
                return null;
            }
            return text;
        } catch (IOException | RuntimeException e) {
            return e.toString();
        }
    }

    private static Map<String, String> parseOrderInfo(String orderInfo) {
        Map<String, String> map = new HashMap<>();
        if (orderInfo == null) {
            return map;
        }
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    map.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return map;
    }

    private static Map<String, String> result(String status, String result, String memo) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", status);
        map.put("result", result);
        map.put("memo", memo);
        return map;
    }
}
