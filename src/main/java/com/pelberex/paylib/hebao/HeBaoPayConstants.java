package com.pelberex.paylib.hebao;

//接入和包支付时用到的常量值
public class HeBaoPayConstants {

    /**和包返回的和包支付成功*/
    public static final String CODE_PAY_SCC="0000";
    /**和包返回的和包支付失败*/
    public static final String CODE_PAY_ERR="1111";

    /**和包返回的用户中断支付*/
    public static final String MSG_PAY_CANCEL="用户取消支付";
    /**和包返回的和包支付参数有误*/
    public static final String MSG_PAY_INFO_ERR="支付信息有误";
    /**调用和包支付出现异常*/
    public static final String MSG_PAY_ERR="调用和包支付异常";



}
