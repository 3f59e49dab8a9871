/*
 * Runs an Alipay app payment on a worker thread and reports the outcome to a caller's callback.
 * alipay stores the activity and callback, can pull the order string out of a JSON response, and
 * runs PayTask.payV2 on a new thread. That thread posts the result map to mHandler, which passes
 * it to checkPayResult; checkPayResult turns each known status code into a toast and a callback.
 * The one shared instance keeps the activity and callback from the latest alipay call.
 */
package com.pelberex.paylib.ailpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import org.json.JSONObject;

/**
 * 接入支付宝支付过程中的管理类(单例)
 */
public class AlipayPayManager {

    /**
     * Message what value that ties the worker thread's result message to the handler case that
     * reads it.
     */
    private static final int SDK_PAY_FLAG = 1;

    private static AlipayPayManager manager;

    //用于把从支付宝支付后台获取到的签名数据传递到支付宝并进行后续的处理
    private String signData="";
    private Activity activity=null;
    private AlipayPayOverCallBack callBack;


    private AlipayPayManager(){
        signData="";
    }

    public synchronized static AlipayPayManager instance(){
        if(manager==null){
            manager=new AlipayPayManager();
        }
        return manager;
    }

    /**
     * Returns the sign_content string nested under alipay_app, e.g.
     * {"alipay_app":{"sign_content":"x"}} gives "x". A missing key, a non-object value or
     * unparsable JSON gives "", so alipay then reports a sign data error.
     */
    private String getSignData(String responseStr){
        String signDataContent="";
        try {
            JSONObject resJsonObject=new JSONObject(responseStr);
            if(resJsonObject.has("alipay_app")){
                resJsonObject=resJsonObject.getJSONObject("alipay_app");
                if(resJsonObject.has("sign_content")){
                    signDataContent=resJsonObject.getString("sign_content");
                }else{
                    signDataContent="";
                }
            }else{
                signDataContent="";
            }
        }catch(Exception e){
        }
        return signDataContent;
    }

    public void alipay(Activity ac,boolean needAnalysis,String payInfo,AlipayPayOverCallBack cb){
        activity=ac;
        callBack=cb;
        signData=payInfo;
        // With needAnalysis false, payInfo must already be the order string that is passed to
        // payV2.
        if(needAnalysis){
            signData=getSignData(payInfo);
        }
        // A null or empty order string never reaches Alipay; the callback gets
        // CODE_PAY_SIGN_DATA_ERR directly, with no toast.
        if(signData!=null&&!signData.equals("")){
            final String orderInfo=signData;
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    //构造PayTask 对象
                    PayTask alipay = new PayTask(ac);
                    //调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    // payV2 runs on this worker thread, so its result map is sent to mHandler and
                    // handled on the handler's thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中调用支付接口
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else{
            callBack.setResult(AlipayConstants.CODE_PAY_SIGN_DATA_ERR,AlipayConstants.STR_PAY_SIGN_DATA_ERR);
        }
    }
    /**
     * Built along with the singleton, so it uses the Looper of the thread that first calls
     * instance(); that thread must have a Looper, and toasts and callbacks run there.
     */
    private Handler	 mHandler =new Handler(new Handler.Callback(){
        @Override
        public boolean handleMessage(Message msg) {
            boolean returnFlag = false;
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        System.out.println("---msg.obj---"+msg.obj);
                        checkPayResult((Map<String, String>) msg.obj);
                        returnFlag = true;
                        break;
                    }
                    default:
                        break;
                }
                return returnFlag;
            }
        }
    );

    /**
     * Compares resultStatus with each known code, e.g. "6001" yields CODE_PAY_CANCEL with
     * STR_PAY_CANCEL.
     */
    private void checkPayResult(Map<String,String> rawResult){
        PayResult payResult = new PayResult(rawResult);
        final String resultInfo = payResult.getResult();// 同步返回需要验签的信息
        String resultStatus = payResult.getResultStatus();
        System.out.println("---支付宝支付返回---resultInfo---"+resultInfo);
        System.out.println("---支付宝支付返回---resultStatus---"+resultStatus);
        System.out.println("---支付宝支付返回---getResult---"+payResult.getResult());
        System.out.println("---支付宝支付返回---getMemo---"+payResult.getMemo());
        // 判断resultStatus 为"9000"则代表 支付成功
        if (TextUtils.equals(resultStatus, AlipayConstants.CODE_PAY_SCC)) {
            setResult(AlipayConstants.CODE_PAY_SCC,AlipayConstants.STR_PAY_SCC);
        } else {
            // 其他已知状态码逐一回调,未知状态码不做处理
            if (TextUtils.equals(resultStatus, AlipayConstants.CODE_PAY_PROCESSING)) {
                setResult(AlipayConstants.CODE_PAY_PROCESSING,AlipayConstants.STR_PAY_PROCESSING);
            }else if (TextUtils.equals(resultStatus, AlipayConstants.CODE_PAY_FAIL)) {
                setResult(AlipayConstants.CODE_PAY_FAIL,AlipayConstants.STR_PAY_FAIL);
            } else if (TextUtils.equals(resultStatus, AlipayConstants.CODE_PAY_CANCEL)) {
                setResult(AlipayConstants.CODE_PAY_CANCEL,AlipayConstants.STR_PAY_CANCEL);
            } else if (TextUtils.equals(resultStatus, AlipayConstants.CODE_PAY_NET_ERROR)) {
                setResult(AlipayConstants.CODE_PAY_NET_ERROR,AlipayConstants.STR_PAY_NET_ERROR);
            }
        }
    }

    /**
     * Uses the activity and callBack stored by the latest alipay call, so both must still be
     * usable when the result arrives.
     */
    private void setResult(String code,String msg){
        //提示支付结果
        Toast.makeText(activity,msg,Toast.LENGTH_SHORT).show();
        callBack.setResult(code,msg);
    }

}
