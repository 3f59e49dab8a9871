/*
 * Splits an Alipay result string into signed content, signature, sign type and success flag, then
 * checks the signature against the Alipay public key. Parsing runs once in the constructor.
 */
package com.pelberex.paylib.ailpay;

import org.json.JSONObject;

public class ResultChecker {

    private String 	sign;
    private String signContent;
    private String success;
    private String 	signType;

    public ResultChecker(String s) {
        parseData(s);
    }

    private void parseData(String s) {
        try {
            // 获得pay_result
            JSONObject form = BaseHelper.string2JSON(s, ";");
            String	tmpString = form.getString("result");
            // Drops the first and last character of the result value before it is split on '&'.
            tmpString = tmpString.substring(1, tmpString.length() - 1);
            int iSignContentEnd = tmpString.indexOf("&sign_type=");
            // Everything before &sign_type= is the signed content, e.g.
            // "a=1&sign_type=RSA&sign=xyz" gives "a=1". If the marker is absent, substring throws
            // and the later fields stay null.
            signContent = tmpString.substring(0, iSignContentEnd);
            JSONObject objResult = BaseHelper.string2JSON(tmpString, "&");
            signType = objResult.getString("sign_type");
            signType = signType.replace("\"", "");
            sign = objResult.getString("sign");
            sign = sign.replace("\"", "");
            success = objResult.getString("success");
            success = success.replace("\"", "");
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("---Exception---"+e.getMessage());
        }
    }
	/*
	 * 使用支付宝公钥校验签名
	 *
	 * @return RESULT_CHECK_SIGN_SUCCEED 通过，RESULT_CHECK_SIGN_FAILED 未通过，RESULT_INVALID_PARAM 参数有误
	 */
    public int checkSign() {
        // Only an RSA sign type is checked, so any other type keeps FAILED; a null signType left
        // by failed parsing throws and gives RESULT_INVALID_PARAM.
        int retVal = AlipayConstants.RESULT_CHECK_SIGN_FAILED;
        try {
            if (signType.equalsIgnoreCase("RSA")){
                boolean doCheck=SignUtils.doCheck(signContent, sign, AlipayConstants.RSA_ALIPAY_PUBLIC);
                retVal=doCheck?AlipayConstants.RESULT_CHECK_SIGN_SUCCEED:AlipayConstants.RESULT_CHECK_SIGN_FAILED;
            }
        }
        catch (Exception e) {
            retVal = AlipayConstants.RESULT_INVALID_PARAM;
            e.printStackTrace();
        }

        return retVal;
    }

    /**
     * Returns the success value with its quotes removed, or null if parsing stopped before it.
     */
    public String checkSuccess(){
        return success;
    }

}
