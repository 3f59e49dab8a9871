/*
 * Generic callback that receives a result code, a message and a typed payload.
 */
package app.android.framework.mvp.data.network.okhttp;

public interface NetReqBaseCallBack {
    <T> T callBack(String code, String msg, T t);
}
