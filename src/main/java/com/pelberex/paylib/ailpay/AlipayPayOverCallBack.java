/*
 * Receives the final Alipay status code and its message from AlipayPayManager.
 */
package com.pelberex.paylib.ailpay;

//支付宝支付完成之后的回调处理过程
public interface AlipayPayOverCallBack {
    public void setResult(String code,String msg);
}
