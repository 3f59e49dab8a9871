package pelberex.epay.app.android.ui.trading_record.record;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.RecordRequest;
import app.android.framework.mvp.data.network.model.RecordsResponse;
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
 * Pages through records 20 at a time and keeps the accumulated rows in mListData, which is handed
 * to the view.
 */
public class RecordPresenter <V extends RecordMvpView> extends BasePresenter<V>
        implements RecordMvpPresenter<V> {

  private List<RecordsResponse.Content.Data> mListData = new ArrayList<>();
  /**
   * Zero-based page index sent to the server; reset to 0 on first load and refresh.
   */
  private int mCurrentPage= 0;
  /**
   * Starts at 1 so paging is refused until the first response reports the real count.
   */
  private int total_pages = 1;

  @Inject
  public RecordPresenter(DataManager dataManager,
                            SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }


  /**
   * requestDataType selects how results merge: 0 first load, 1 refresh, 2 load more.
   */
  public void loadData(final int requestDataType){
    getMvpView().showLoading();
    RecordRequest recordRequest = new RecordRequest(mCurrentPage, 20);
    // The subscription joins the composite disposable so it can be cleared with the presenter.
    getCompositeDisposable().add(getDataManager()
            .doServerRecordsApiCall(recordRequest, getDataManager().getAccessToken())
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(new Consumer<RecordsResponse>() {
          @Override
          public void accept(@NonNull RecordsResponse response) throws Exception {
              JsonParse.beanToString("---充值记录列表---",response);
              if (response != null && response.getSuccess()) {
                  // Results arriving after the view detaches are dropped, including the page
                  // count.
                  if (isViewAttached()) {
                      getMvpView().hideLoading();
                      total_pages = response.getContent().getTotalPages();
                      List<RecordsResponse.Content.Data> data = response.getContent().getData();
                      setData(requestDataType, data);
                  }
              }else {
                  if (isViewAttached()) {
                      getMvpView().hideLoading();
                      // Only ApiError failures notify the view; other unsuccessful responses only
                      // hide the loading indicator.
                      if(response instanceof ApiError){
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
                      if (isViewAttached()) {
                          getMvpView().hideLoading();
                          // Only ANError failures reach handleApiError; any throwable ends the
                          // load.
                          if(throwable instanceof ANError){
                              ANError anError = (ANError) throwable;
                              handleApiError(anError);
                          }
                          setLoadFailed(requestDataType);
                      }
                  }
        }));
  }



  private void setData(int requestDataType, List<RecordsResponse.Content.Data> data) {
    switch (requestDataType){
      // initial load
      case 0:
        // Initial load and refresh replace the list; load more appends. A null data list would
        // throw in addAll.
        mListData.clear();
        mListData.addAll(data);
        getMvpView().setListData(mListData);
        // Clears the first-page state once the first page arrives.
        getMvpView().setPageState(false);
        break;

      // pull to refresh
      case 1:
        mListData.clear();
        mListData.addAll(data);
        getMvpView().setListData(mListData);
        getMvpView().onRefreshComplete();
        break;

      // load more
      case 2:
        mListData.addAll(data);
        getMvpView().setListData(mListData);
        getMvpView().onLoadMoreComplete();
        break;
    }
  }

  /**
   * A failed first load hides the list; a failed refresh or load more only ends, and a failed load
   * more gives its page back so that the next one asks for it again.
   */
  private void setLoadFailed(int requestDataType) {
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
        mCurrentPage--;
        getMvpView().onLoadMoreComplete();
        break;
    }
  }

  @Override
  public void onViewCreate() {
    getMvpView().setPageState(true);
    // Resets paging so a reopened view starts from page 0.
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
    // The page advances before the check; a failed load gives it back (setLoadFailed).
    mCurrentPage++;
    // With total_pages 3, pages 1 and 2 are fetched after page 0 and the next call is refused.
    if (mCurrentPage >= total_pages){
        getMvpView().showMessage("没有更多啦");
        getMvpView().onLoadMoreComplete();
        return;
    }
    loadData(2);



  }

}
