/*
 * Holds the Alipay status codes and their Chinese messages, the public key that ResultChecker
 * passes to SignUtils for RSA checks, and the integer verdicts returned by
 * ResultChecker.checkSign. AlipayPayManager pairs each status code it recognises with its message
 * before it calls back.
 */
package com.pelberex.paylib.ailpay;

//接入支付宝支付的过程中使用到的常量
public class AlipayConstants {

    /**支付宝支付返回成功*/
    public static final String CODE_PAY_SCC="9000";
    /**正在处理中*/
    public static final String CODE_PAY_PROCESSING="8000";
    /**订单支付失败*/
    public static final String CODE_PAY_FAIL="4000";
    /**用户中途取消*/
    public static final String CODE_PAY_CANCEL="6001";
    /**网络连接出错*/
    public static final String CODE_PAY_NET_ERROR="6002";
    //签名数据有误
    public static final String CODE_PAY_SIGN_DATA_ERR="99";


    //支付宝返回的支付成功
    public static final String STR_PAY_SCC="支付成功";
    //正在支付
    public static final String STR_PAY_PROCESSING="正在处理中";
    //支付失败
    public static final String STR_PAY_FAIL="订单支付失败";
    //用户中途取消
    public static final String STR_PAY_CANCEL="用户中途取消";
    //网络连接出错
    public static final String STR_PAY_NET_ERROR="网络连接出错";
    //签名数据有误
    public static final String STR_PAY_SIGN_DATA_ERR="签名数据有误";

    //支付宝公钥,用于验签
    public static final String RSA_ALIPAY_PUBLIC ="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCnxj/9qwVfgoUh/y2W89L6BkRAFljhNhgPdyPuBV64bfQNN1PjbCzkIM6qRdKBoLPXmKKMiFYnkd6rAoprih3/PrQEB/VsW8OoM8fxn67UDYuyBTqA23MML9q1+ilIZwBC2AQ2UBVOrFXfFl75p6/B5KsiNG9zpgmLCUYuLkxpLQIDAQAB";

    /**
     * checkSign starts from RESULT_CHECK_SIGN_FAILED and moves to RESULT_INVALID_PARAM only when
     * an exception is thrown while checking.
     */
    public final static int RESULT_INVALID_PARAM = 0;   //传入参数有误
    public final static int RESULT_CHECK_SIGN_FAILED = 1;   //签名有误
    public final static int RESULT_CHECK_SIGN_SUCCEED = 2;  //签名认证成功

}
