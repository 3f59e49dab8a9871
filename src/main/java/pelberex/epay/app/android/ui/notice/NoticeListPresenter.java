package pelberex.epay.app.android.ui.notice;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.NoticeListRequest;
import app.android.framework.mvp.data.network.model.NoticeListResponse;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import pelberex.epay.app.android.utils.JsonParse;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 公告列表
 */

public class NoticeListPresenter<V extends NoticeListMvpView> extends BasePresenter<V>
        implements NoticeListMvpPresenter<V>{

    /**
     * Page counter starts at 0; total_pages is updated from each successful response and starts at
     * 1 so load-more is refused until a reply gives the real count.
     */
    private String cpp_id;
    private List<NoticeListResponse.Content.Data> mListData = new ArrayList<>();
    private int mCurrentPage = 0;
    private int total_pages = 1;


    @Inject
    public NoticeListPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                               CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * requestDataType: 0 = first load, 1 = refresh, 2 = load more; setData ignores other values.
     */
    public void loadData(int requestDataType){
        getMvpView().showLoading();
        getDataManager().getAccessToken();

        // Always asks for 20 items of mCurrentPage.
        NoticeListRequest noticeListRequest = new NoticeListRequest(
                cpp_id, mCurrentPage, 20);

        getCompositeDisposable().add(getDataManager()
                .doServerNoticeListApiCall(noticeListRequest)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<NoticeListResponse>() {
                    @Override
                    public void accept(@NonNull NoticeListResponse response)
                            throws Exception {
                        JsonParse.beanToString("---公告列表---", response);
                        // A failed response is an ApiError: it is shown and ends the load.
                        if (response != null && response.getSuccess()) {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                // Each successful reply replaces total_pages, so the load-more
                                // limit follows the latest page.
                                total_pages = response.getContent().getTotalPages();
                                List<NoticeListResponse.Content.Data> data = response.getContent().getData();
                                setData(requestDataType, data);
                            }
                        } else {
                            if (isViewAttached()) {
                                getMvpView().hideLoading();
                                if (response instanceof ApiError) {
                                    ApiError apiError = (ApiError) response;
                                    handleApiError(apiError);
                                    setLoadFailed(requestDataType);
                                }
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Only ANError failures are shown; any throwable ends the load.
                        if (isViewAttached()) {
                            getMvpView().hideLoading();
                            if (throwable instanceof ANError) {
                                ANError anError = (ANError) throwable;
                                handleApiError(anError);
                            }
                            setLoadFailed(requestDataType);
                        }
                    }
                }));
    }

    /**
     * Types 0 and 1 replace the list; type 2 appends to it.
     */
    private void setData(int requestDataType, List<NoticeListResponse.Content.Data> data){
        switch (requestDataType){
            case 0:
                mListData.clear();
                mListData.addAll(data);
                getMvpView().setListData(mListData);
                getMvpView().setPageState(false);
                break;
            case 1:
                mListData.clear();
                mListData.addAll(data);
                getMvpView().setListData(mListData);
                getMvpView().onRefreshComplete();
                break;
            case 2:
                mListData.addAll(data);
                getMvpView().setListData(mListData);
                getMvpView().onLoadMoreComplete();
                break;
        }
    }

    /**
     * A failed first load hides the list; a failed refresh or load more only ends, and a failed
     * load more gives its page back so that the next one asks for it again.
     */
    private void setLoadFailed(int requestDataType){
        switch (requestDataType){
            case 0:
                getMvpView().onInitLoadFailed();
                break;
            case 1:
                // The pages shown stay, so the next load-more asks for the one after them.
                mCurrentPage = (mListData.size() - 1) / 20;
                getMvpView().onRefreshComplete();
                break;
            case 2:
                this.mCurrentPage -= 1;
                getMvpView().onLoadMoreComplete();
                break;
        }
    }

    @Override
    public void onViewCreate(String cppId) {
        this.cpp_id = cppId;
        getMvpView().setPageState(true);
        this.mCurrentPage = 0;
        loadData(0);
    }

    @Override
    public void onRefresh() {
        this.mCurrentPage = 0;
        loadData(1);
    }

    /**
     * The page is incremented before the check, so with total_pages 3 requests go up to page 2 and
     * the next call stops at 3; the counter keeps growing on each later call.
     */
    @Override
    public void onLoadMore() {
        this.mCurrentPage += 1;
        if (mCurrentPage >= total_pages){
            getMvpView().showMessage("没有更多啦");
            getMvpView().onLoadMoreComplete();
        }else {
            loadData(2);
        }
    }
}
