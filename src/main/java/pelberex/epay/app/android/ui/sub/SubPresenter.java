/*
 * Drives the card screen by running remote calls through the DataManager and pushing their results
 * to the attached SubMvpView. Each public action shows loading, runs its call on the io scheduler
 * and delivers the result on the ui scheduler. It then hides loading and calls one view method,
 * but only while the view is still attached. Failed responses that are ApiError instances, and
 * ANError throwables, go to the inherited handleApiError, with a few cases sent to specific view
 * callbacks instead. The secret-key flow fetches a key pair, encrypts both halves with EncryUtils
 * and stores them in the DataManager, where the key getters read them back.
 */
package pelberex.epay.app.android.ui.sub;

import android.graphics.Bitmap;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.CardStateResponse;
import app.android.framework.mvp.data.network.model.CreateOrderResponse;
import app.android.framework.mvp.data.network.model.OpenCardOrderRequest;
import app.android.framework.mvp.data.network.model.OpenCardOrderStateResponse;
import app.android.framework.mvp.data.network.model.QueryCardBalanceResponse;
import app.android.framework.mvp.data.network.model.SecretIssueResponse;
import app.android.framework.mvp.data.network.model.WarrantResponse;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.EncryUtils;
import app.android.framework.mvp.utils.MyLog;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import pelberex.epay.app.android.ui.main.QrCodeParam;
import pelberex.epay.app.android.utils.JsonParse;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Generic over the view type so any SubMvpView subtype can be bound; the DataManager, schedulers
 * and disposable container all come from BasePresenter.
 */
public class SubPresenter<V extends SubMvpView> extends BasePresenter<V> implements SubMvpPresenter<V>{

    /**
     * Injected constructor; the three dependencies are handed straight to BasePresenter, which the
     * getters used below read from.
     */
    @Inject
    public SubPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onViewInitialized() {
        // Loading is shown before subscribing, and every exit path below hides it again only if
        // the view is still attached, so a detached view is never touched.
        getMvpView().showLoading();
        // Fetches the main card state with the stored access token; the subscription is kept in
        // the shared CompositeDisposable alongside the presenter's other calls.
        getCompositeDisposable().add(getDataManager().getServerMainCardStateApiCall(getDataManager().getAccessToken())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CardStateResponse>() {
                    @Override
                    public void accept(CardStateResponse response) throws Exception {
                        // Logs the whole response under a tag before any branching, on both
                        // success and failure.
                        JsonParse.beanToString("SubPresenter---onViewInitialized---",response);

                        if (response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();

                                getMvpView().fillCardInfo(response);
                            }
                        } else {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                // A failed response that is not an ApiError only hides loading and
                                // reports nothing to the view.
                                if (response instanceof ApiError) {
                                    ApiError apiError = (ApiError) response;
                                    //未绑定短信服务
                                    if (apiError.getErr_code() == 1003){
                                        getMvpView().showSMSBingDialog();
                                    }else{
                                        // Every error code other than 1003 goes to the inherited
                                        // generic handler.
                                        handleApiError(apiError);
                                    }
                                }

                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().hideLoading();

                            // Network-layer errors get the generic handler; any other throwable
                            // shows a fixed retry message through onError instead.
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            } else {
                                getMvpView().onError("获取卡片信息失败,请重试！");
                            }
                        }
                    }
                }));
    }

    @Override
    public void saveSecretKey(String main_type_encrypt,String sub_type_encrypt,String private_key_base64_encrypt,String public_key_base64_encrypt) {
        System.out.println("开始存储公私钥");
        getDataManager().setPrivateKey(private_key_base64_encrypt);
        getDataManager().setPublicKey(public_key_base64_encrypt);
        System.out.println("结束存储公私钥");
    }

    @Override
    public String getMainType() {
        // Plain pass-through getters; the key getters return whatever the DataManager holds, which
        // saveSecretKey fills with the encrypted strings.
        return getDataManager().getMainType();
    }

    @Override
    public String getSubType() {
        return getDataManager().getSubType();
    }

    @Override
    public String getPrivateKey() {
        return getDataManager().getPrivateKey();
    }

    @Override
    public String getPublicKey() {
        return getDataManager().getPublicKey();
    }

    @Override
    public void queryCardBalance() {
        getMvpView().showLoading();
        String token = getDataManager().getAccessToken();
        getCompositeDisposable().add(getDataManager().doQueryCardBalanceApiCall(token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<QueryCardBalanceResponse>() {
                    @Override
                    public void accept(QueryCardBalanceResponse response) throws Exception {
                        if (response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                // Only the response content reaches the view, not the wrapper.
                                getMvpView().showAmountsInfo(response.getContent());
                            }
                        } else {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                if (response instanceof ApiError) {
                                    ApiError apiError = (ApiError) response;
                                    handleApiError(apiError);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().hideLoading();

                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            }
                        }
                    }
                }));
    }

    @Override
    public void getWarrant(boolean retry,boolean showQrCode,boolean isRefresh) {
        getMvpView().showLoading();
        String token = getDataManager().getAccessToken();
        getCompositeDisposable().add(getDataManager().doWarrantApiCall(token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<WarrantResponse>() {
                    @Override
                    public void accept(WarrantResponse response) throws Exception {
                        JsonParse.beanToString("SubPresenter---getWarrant---",response);
                        if (response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().showAuthorizeInfo(response.getContent(),showQrCode,isRefresh);
                            }
                        } else {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                // With retry set the error itself is never reported, even for an
                                // ApiError; reUpdataAuthorize is called instead.
                                if (retry) {
                                    getMvpView().reUpdataAuthorize();
                                }else{
                                    if (response instanceof ApiError) {
                                        ApiError apiError = (ApiError) response;
                                        handleApiError(apiError);
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().hideLoading();

                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            }
                        }
                    }
                }));
    }

    @Override
    public void onGetSecretKey(boolean retry) {
        getMvpView().showLoading();
        String token = getDataManager().getAccessToken();
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().doSecretIssueApiCall(token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<SecretIssueResponse>() {
                    @Override
                    public void accept(SecretIssueResponse response) throws Exception {
                        if (response.getSuccess()) {
                            if (isViewAttached()) {
                                // Saving comes before reloadKey so the view reads the new keys; it
                                // sits inside the attached check, so a response arriving after
                                // detach stores nothing.
                                saveSecretIssue(response.getContent());

                                getMvpView().hideLoading();
                                getMvpView().reloadKey();
                            }
                        } else {
                            // Logs attachment state before the failure branch, because a detached
                            // view gets no callback at all.
                            MyLog.print("---isViewAttached()---" + isViewAttached());
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                if (retry) {
                                    getMvpView().reGetSecretkey();
                                }else{
                                    if (response instanceof ApiError) {
                                        ApiError apiError = (ApiError) response;
                                        //未绑定短信服务
                                        if (apiError.getErr_code() == 1003){
                                            getMvpView().showSMSBingDialog();
                                        }else{
                                            handleApiError(apiError);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().hideLoading();

                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            }
                        }
                    }
                }));
    }

    /**
     * Encrypts each base64 key half with EncryUtils under the same fixed alias string and passes
     * the results to saveSecretKey with empty strings for both type arguments.
     */
    private void saveSecretIssue(SecretIssueResponse.Content content){

        String alias_str = "1234567890";

        String private_key_base64 = content.getPrivate_key_base64();
        String public_key_base64 = content.getPublic_key_base64();

        // Concatenating with an empty string turns a null key into the four-character text null
        // before encryption, so encryptString always receives a non-null string.
        String private_key_base64_encrypt = EncryUtils.getInstance().encryptString(""+private_key_base64,alias_str);
        String public_key_base64_encrypt = EncryUtils.getInstance().encryptString(""+public_key_base64,alias_str);

        saveSecretKey("","",private_key_base64_encrypt,public_key_base64_encrypt);
    }

    @Override
    public void getQrCodeData(QrCodeParam param, int widthAndHeight) {
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager().getQrCodeBitmap(param,widthAndHeight)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        System.out.println("---获取二维码---getQrCodeData---");
                        if (bitmap!=null){
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().showQrCode(bitmap);
                            }
                        }else{
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().failedQrCode();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);

                            } else {
                                getMvpView().failedQrCode();
                            }
                        }
                    }
                }));
    }

    @Override
    public void ceateOpenCardOrder(String cpp_id, String tpp_id) {
        getMvpView().showLoading();
        String token = getDataManager().getAccessToken();
        OpenCardOrderRequest openCardOrderRequest = new OpenCardOrderRequest(tpp_id);
        getCompositeDisposable().add(getDataManager().doCreateOpenCardOrderApiCall(openCardOrderRequest,token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CreateOrderResponse>() {
                    @Override
                    public void accept(CreateOrderResponse response) throws Exception {
                        JsonParse.beanToString("---创建开卡订单---",response);
                        if (response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().ceateOpenCardOrderOver(response.getContent());
                            }
                        } else {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                if (response instanceof ApiError) {
                                    ApiError apiError = (ApiError) response;
                                    handleApiError(apiError);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().hideLoading();

                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;

                                // A throwable that is not an ANError only hides loading, as in
                                // queryCardBalance.
                                handleApiError(anError);
                            }
                        }
                    }
                }));
    }

    @Override
    public void queryOpenCardOrderState() {
        getMvpView().showLoading();
        String token = getDataManager().getAccessToken();
        getCompositeDisposable().add(getDataManager().doServerOpenCardOrderStateApiCall(token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<OpenCardOrderStateResponse>() {
                    @Override
                    public void accept(OpenCardOrderStateResponse response) throws Exception {
                        JsonParse.beanToString("---查询开卡订单状态---",response);
                        if (response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                getMvpView().showOpenCardOrderResult(response.getContent());
                            }
                        } else {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                if (response instanceof ApiError) {
                                    ApiError apiError = (ApiError) response;
                                    handleApiError(apiError);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getMvpView().hideLoading();

                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;

                                handleApiError(anError);
                            }
                        }
                    }
                }));
    }
}
