/*
 * Loads a paged list of notices for one cpp_id and feeds it to a MessageMvpView. onViewCreate,
 * onRefresh and onLoadMore set mCurrentPage and call loadData with type 0, 1 or 2. loadData sends
 * a 20-item page request on the io scheduler and handles the answer on the ui scheduler. There
 * setData either replaces or extends mListData and tells the view which kind of load finished.
 * mCurrentPage, total_pages and mListData are shared by all these calls.
 */
package pelberex.epay.app.android.ui.system_message;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.MessageResponse;
import app.android.framework.mvp.data.network.model.NoticeListRequest;
import app.android.framework.mvp.data.network.model.NoticeListResponse;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 消息
 *
 */
public class MessagePresenter<V extends MessageMvpView> extends BasePresenter<V> implements MessageMvpPresenter<V> {
    /**
     * Kept across loads; setData hands this same list object to the view each time, so the view
     * holds the presenter's list rather than a copy.
     */
    private List<MessageResponse.Content.Data> mListData= new ArrayList<>();
    /**
     * Set by onViewCreate and read by every request, so it must be set before the first loadData.
     */
    private String cpp_id;
    private int mCurrentPage = 0;//当前页
    /**
     * Starts at 1 and is replaced by the server's page count after each successful load;
     * onLoadMore compares the next page index against it.
     */
    private int total_pages =1;//总页码数

    @Inject
    public MessagePresenter(DataManager dataManager,
                            SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * 数据加载
     * @param requestDataType
     */
    public void loadData(final int requestDataType) {
        getMvpView().showLoading();
        getDataManager().getAccessToken();
        // Asks for page mCurrentPage with 20 items; the same 20 is used when the page index is
        // rebuilt after a failure.
        NoticeListRequest noticeListRequest=new NoticeListRequest(cpp_id,mCurrentPage,20);
        // Adding the subscription to the composite means disposing that container also cancels
        // this request.
        getCompositeDisposable().add(
                getDataManager()
                        .doServerNoticeListApiCall(noticeListRequest)
                        .subscribeOn(getSchedulerProvider().io())
                        .observeOn(getSchedulerProvider().ui())
                        .subscribe(new Consumer<NoticeListResponse>(){
                            @Override
                            public void accept(@NonNull NoticeListResponse response) throws Exception {
                                if (response != null && response.getSuccess()) {
                                    // If the view has detached by the time the response arrives,
                                    // the result is dropped, and total_pages and mListData stay as
                                    // they were.
                                    if (isViewAttached()) {
                                        getMvpView().hideLoading();
                                        total_pages=response.getContent().getTotalPages();
                                        setData(requestDataType, response.getContent().getData());
                                    }

                                }else{
                                    if (isViewAttached()) {
                                        getMvpView().hideLoading();
                                        // Only a response that is an ApiError is reported and
                                        // rolls the page back; any other unsuccessful response
                                        // just hides the loading indicator.
                                        if(response instanceof ApiError){
                                            ApiError apiError=(ApiError) response;
                                            handleApiError(apiError);
                                            // Rebuilds the page index from the items already
                                            // shown: with 45 items (45-1)/20 = 2, and with an
                                            // empty list (0-1)/20 = 0, because Java integer
                                            // division rounds toward zero.
                                            mCurrentPage=(mListData.size()-1)/20;
                                            // Called whatever the request type, so refresh and
                                            // load-more failures are reported the same way as the
                                            // first load.
                                            getMvpView().onInitLoadFailed();
                                        }
                                    }
                                }
                            }
                        },new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                if (isViewAttached()) {
                                    getMvpView().hideLoading();
                                    // Only ANError throwables reach handleApiError; any failure
                                    // ends the load, and the page index goes back to the last page
                                    // shown.
                                    if(throwable instanceof ANError){
                                        ANError anError=(ANError) throwable;
                                        handleApiError(anError);
                                    }
                                    mCurrentPage=(mListData.size()-1)/20;
                                    getMvpView().onInitLoadFailed();
                                }
                            }
                        })
        );
    }

    /**
     * 装载数据
     * @param requestDataType
     * @param data
     */
    private void setData(int requestDataType,final List<MessageResponse.Content.Data> data){
        // Any requestDataType other than 0, 1 or 2 leaves both the list and the view untouched.
        switch (requestDataType){
            case 0://初始化
                mListData.clear();
                mListData.addAll(data);
                getMvpView().setListData(mListData);
                getMvpView().setPageState(false);
                break;
            case 1://下拉刷新
                mListData.clear();
                mListData.addAll(data);
                getMvpView().setListData(mListData);
                getMvpView().onRefreshComplete();
                break;
            case 2://加载更多
                // Appends rather than replaces, so this page follows the ones already loaded.
                mListData.addAll(data);
                getMvpView().setListData(mListData);
                getMvpView().onLoadMoreComplete();
                break;
        }
    }

    @Override
    public void onViewCreate(String cpp_id) {
        // The id is stored first because loadData builds its request from it.
        this.cpp_id=cpp_id;
        getMvpView().setPageState(true);
        mCurrentPage=0;
        loadData(0);
    }

    @Override
    public void onRefresh() {
        // Back to page 0; type 1 then replaces the whole list instead of appending to it.
        mCurrentPage=0;
        loadData(1);
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the check; pages are zero-based, so with total_pages 1
        // the first call already shows the no-more message.
        mCurrentPage++;
        if(mCurrentPage>=total_pages){
            getMvpView().showMessage("没有更多啦");
            getMvpView().onLoadMoreComplete();
        }else{
            // Requests the page just advanced to; if it fails, mCurrentPage is recomputed from the
            // list size.
            loadData(2);
        }
    }

}
