/*
 * Loads a paged card list of 20 items a page and keeps the items shown in mListData. onViewCreate,
 * onRefresh and onLoadMore set mCurrentPage and call loadData with type 0, 1 or 2. loadData
 * fetches that page off the UI thread and, back on it, hands the result to setData or
 * setLoadFailed under the same type. total_pages, taken from the latest successful response,
 * bounds onLoadMore. Each callback returns early once the view has detached.
 */
package pelberex.epay.app.android.ui.cards_manage;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.CardListRequest;
import app.android.framework.mvp.data.network.model.CardListResponse;
import app.android.framework.mvp.ui.base.BasePresenter;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import com.androidnetworking.error.ANError;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CardPresenter<V extends CardMvpView> extends BasePresenter<V>
        implements CardMvpPresenter<V> {

    /**
     * setData passes this same list object to the view every time.
     */
    private List<CardListResponse.Content.Data> mListData;

    /**
     * Zero-based index of the page being requested or last requested. It moves before the request
     * is made and is set back on failure.
     */
    private int mCurrentPage = 0;

    private int total_pages;

    @Inject
    public CardPresenter(DataManager dataManager,
                         SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
        // Starts at 1, so a load-more before any response is treated as the end: the page becomes
        // 1, and 1 >= 1.
        total_pages = 1;
        mListData = new ArrayList<>();
    }

    public void loadData(final int requestDataType) {
        getMvpView().showLoading();
        String token = getDataManager().getAccessToken();
        // Requests page mCurrentPage with a page size of 20, the same size that setLoadFailed
        // divides by.
        CardListRequest cardListRequest = new CardListRequest(mCurrentPage, 20);
        // The request runs on the io scheduler and both callbacks on the ui scheduler, so every
        // view call happens on the UI thread.
        getCompositeDisposable().add(getDataManager()
                .doServerCardListApiCall(cardListRequest, token)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<CardListResponse>() {
                    @Override
                    public void accept(@NonNull CardListResponse response) throws Exception {
                        if (response != null && response.getSuccess()) {
                            if (!isViewAttached()) {
                                return;
                            }
                            getMvpView().hideLoading();

                            total_pages = response.getContent().getTotalPages();

                            List<CardListResponse.Content.Data> data = response.getContent().getData();

                            setData(requestDataType, data);

                        } else {
                            // A null or unsuccessful response reaches setLoadFailed only when it
                            // is an ApiError; otherwise only the loading indicator is hidden.
                            if (!isViewAttached()) {
                                return;
                            }
                            getMvpView().hideLoading();
                            if (response instanceof ApiError) {
                                ApiError apiError = (ApiError) response;
                                handleApiError(apiError);
                                setLoadFailed(requestDataType);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                         @Override
                         public void accept(@NonNull Throwable throwable) throws Exception {
                             if (!isViewAttached()) {
                                 return;
                             }
                             getMvpView().hideLoading();
                             // Only ANError failures reach handleApiError; every failure ends the
                             // load.
                             if (throwable instanceof ANError) {
                                 ANError anError = (ANError) throwable;
                                 handleApiError(anError);
                             }
                             setLoadFailed(requestDataType);
                         }
                     }
                ));
    }

    // 0: initial load, 1: refresh, 2: load more
    private void setData(int requestDataType, List<CardListResponse.Content.Data> data) {
        // Types 0 and 1 replace the list and type 2 appends to it: with 20 items shown, a
        // load-more returning 20 more leaves 40. Any other type changes nothing.
        switch (requestDataType) {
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
            default:
        }
    }

    // A failed initial load hides the list; a failed refresh or load-more only ends, and a failed
    // load-more gives its page back so that the next one asks for it again.
    private void setLoadFailed(int requestDataType) {
        switch (requestDataType) {
            case 0:
                getMvpView().onInitLoadFailed();
                break;
            case 1:
                // The pages shown stay, so the next load-more asks for the one after them.
                mCurrentPage = (mListData.size() - 1) / 20;
                getMvpView().onRefreshComplete();
                break;
            case 2:
                mCurrentPage--;
                getMvpView().onLoadMoreComplete();
                break;
            default:
        }
    }

    @Override
    public void onViewCreate() {
        // Turns on the full-page loading state, which only a successful initial load (setData type
        // 0) turns off; a failed one goes to onInitLoadFailed.
        getMvpView().setPageState(true);
        mCurrentPage = 0;
        loadData(0);
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 0;
        loadData(1);
    }

    @Override
    public void onLoadMore() {
        // The counter advances before the check. With total_pages 3 and page 2 loaded, it becomes
        // 3, 3 >= 3, and no request is made; it stays at 3 until a refresh or view creation resets
        // it.
        mCurrentPage++;
        if (mCurrentPage >= total_pages) {
            getMvpView().showMessage("没有更多啦");
            getMvpView().onLoadMoreComplete();
        } else {
            loadData(2);
        }
    }

}
