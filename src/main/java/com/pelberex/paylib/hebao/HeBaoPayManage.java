/*
 * Drives a HeBao payment through an IPOSUtils client and reports the outcome through
 * HeBaoPayOverCallBack. init must run first, because heBaoPay and both pass-through methods use
 * the IPOSUtils it creates. heBaoPay either uses the given payInfo or builds an XML order request,
 * then calls iPay. IPOSUtils replies through handler, which turns the message into a result code
 * and text.
 */
package com.pelberex.paylib.hebao;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brinofen.b2c.api.core.IPOSUtils;

//和包支付管理类
public class HeBaoPayManage {

    private static HeBaoPayManage manager;
    private IPOSUtils ipos;

    /**
     * Replaced on each heBaoPay call, so results go to the latest caller's callback.
     */
    private HeBaoPayOverCallBack callBack;//用户设置支付完成之后的回调方法

    private HeBaoPayManage(){
    }

    public synchronized static HeBaoPayManage instance(){
        if(manager==null){
            manager=new HeBaoPayManage();
        }
        return manager;
    }

    /**
     * 接入和包支付时的初始化化方法
     */
    public void init(Context context){
        ipos=new IPOSUtils(context);
    }

    /**
     * Forwards the host activity's onActivityResult arguments to IPOSUtils; ipos is null until
     * init runs.
     */
    public void iposOnActivityResult(int requestCode, int resultCode, Intent data){
        ipos.onActivityResult(requestCode,resultCode,data);
    }

    public void iposOnDestroy(){
        ipos.onDestroy();
    }

    /**
     *
     * @param isAssembleData bool值的取值如果是true的话，会使用HeBaoPayInfoReq参数中的数据组装为支付所需的数据
     * @param cb  用于和包支付完成之后，和包客户端回调处理程序
     */
    public void heBaoPay(HeBaoPayInfoReq req, String payInfo, boolean isAssembleData, HeBaoPayOverCallBack cb){
        callBack=cb;
        System.out.println("---isAssembleData---"+isAssembleData);
        System.out.println("---payInfo---"+payInfo);
        if(req!=null){
            System.out.println("---heBaoPay---getMer_id---"+req.getMerId());
            System.out.println("---heBaoPay---getSession_id---"+req.getSessionId());
        }else{
            System.out.println("---heBaoPay---req---null---");
        }

        if(isAssembleData){
            payInfo=getPayData(req);
        }
        // A null or empty payInfo is reported as MSG_PAY_INFO_ERR without calling iPay, and this
        // includes the null that getPayData returns for an incomplete request.
        if(payInfo!=null&&!payInfo.equals("")) {
            pay(ipos,payInfo);
        }else{
            setPayOverResult(HeBaoPayConstants.CODE_PAY_ERR,HeBaoPayConstants.MSG_PAY_INFO_ERR);
        }

    }

     /**
     *  获取和包支付时使用到的数据
     */
    private String getPayData(HeBaoPayInfoReq req){
        String requestXmlData=null;
        // All four fields must be non-null, or null is returned. Each value is HTML-escaped so
        // that & or < cannot break the XML, e.g. session id A&B becomes A&amp;B.
        if(req!=null&&req.getAppName()!=null&&req.getMerId()!=null&&req.getSessionId()!=null&&req.getPhone()!=null){
            String orderNo=req.getSessionId();
            String phone=req.getPhone();
            String merId=req.getMerId();
            String appname=req.getAppName();
            StringBuilder sbString=new StringBuilder();
            sbString.append("<ORDERSESSIONS>");
            sbString.append("<SESSIONID>");
            sbString.append(TextUtils.htmlEncode(orderNo));
            sbString.append("</SESSIONID>");
            sbString.append("<USRTOKEN>");
            sbString.append(TextUtils.htmlEncode(phone));
            sbString.append("</USRTOKEN>");
            sbString.append("<APPNAME>");
            sbString.append(TextUtils.htmlEncode(appname));
            sbString.append("</APPNAME>");
            sbString.append("<MERID>");
            sbString.append(TextUtils.htmlEncode(merId));
            sbString.append("</MERID>");
            sbString.append("</ORDERSESSIONS>");
            requestXmlData=sbString.toString();
        }
        return requestXmlData;
    }

    /**
     *  和包支付的处理方法
     */
    private void pay(IPOSUtils ipos,String payInfo){
        try{
            // The handler matches this same request code against msg.what to recognise the reply.
            // Without init, ipos is null, and the exception is caught below and reported as
            // CODE_PAY_ERR.
            ipos.iPay(payInfo,622890,handler);
        }catch(Exception e){
            if(e!=null&&e.getMessage()!=null){
                setPayOverResult(HeBaoPayConstants.CODE_PAY_ERR,e.getMessage());
            }else{
                setPayOverResult(HeBaoPayConstants.CODE_PAY_ERR,HeBaoPayConstants.MSG_PAY_ERR);
            }
        }
    }

    /**
     * Built along with the singleton on the Looper of the thread that first calls instance().
     */
    private Handler handler=new Handler(new Handler.Callback(){
    @Override
        public boolean handleMessage(Message msg) {
        String strRet=(String)msg.obj;
        System.out.println("---和包支付回调结果---"+strRet);
        switch(msg.what){
            case 619068:
                // 用户取消支付
                setPayOverResult(HeBaoPayConstants.CODE_PAY_ERR,HeBaoPayConstants.MSG_PAY_CANCEL);
                break;
            case 622890:
                // 支付请求的返回结果
                if(strRet != null && !strRet.equals("") && strRet.contains("URL")){
                    setPayOverResult(HeBaoPayConstants.CODE_PAY_SCC,HeBaoPayConstants.CODE_PAY_SCC);
                    return false;
                }else if(strRet != null && !strRet.equals("") && strRet.contains("INFO")){
                    // The error text is taken between the first '[' and the first ']', e.g.
                    // INFO[bad] gives bad.
                    String result =strRet.substring(strRet.indexOf("[")+1,strRet.indexOf("]"));
                    setPayOverResult(HeBaoPayConstants.CODE_PAY_ERR,result);
                }
                break;
            default:
                break;
            }
            return false;
        }
    });

    private void setPayOverResult(String code,String msg){
        callBack.setPayOverResult(code,msg);
    }
}
