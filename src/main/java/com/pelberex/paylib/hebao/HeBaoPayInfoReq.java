/*
 * Plain mutable bean with no validation or defaults. Every field starts null until its setter
 * runs, and the setters accept null or empty values as given.
 */
package com.pelberex.paylib.hebao;

//和包支付时组装支付报文用到的参数(会话号、商户号、应用名、手机号)
public class HeBaoPayInfoReq {

    private String sessionId;
    private String merId;
    private String appName;
    private String phone;

    /**
     * The no-argument constructor leaves all four fields null.
     */
    public HeBaoPayInfoReq() {
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
