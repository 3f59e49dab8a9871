/*
 * Parses key=value result strings into a JSONObject.
 */
package com.pelberex.paylib.ailpay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝结果串的解析工具
 */
public class BaseHelper {

    /**
     * 把 "key1=value1{split}key2=value2" 形式的串转为 JSONObject; 值中可以含有 '='
     */
    public static JSONObject string2JSON(String src, String split) {
        JSONObject json = new JSONObject();
        try {
            // split is treated as a regular expression, so "&" works as given but "|" must be
            // passed escaped.
            for (String pair : src.split(split)) {
                int eq = pair.indexOf('=');
                // Splits at the first '=', so "b=x=y" maps b to "x=y"; pairs with no key are
                // skipped.
                if (eq > 0) {
                    json.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
