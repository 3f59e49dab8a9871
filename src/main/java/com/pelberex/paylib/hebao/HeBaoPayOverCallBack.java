/*
 * Receives the HeBao result code and message from HeBaoPayManage.
 */
package com.pelberex.paylib.hebao;

//和包支付完成之后的回调接口
public interface HeBaoPayOverCallBack {
    public void setPayOverResult(String code, String msg);
}
