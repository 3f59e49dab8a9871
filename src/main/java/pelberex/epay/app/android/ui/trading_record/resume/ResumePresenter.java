package pelberex.epay.app.android.ui.trading_record.resume;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.ApiError;
import app.android.framework.mvp.data.network.model.ConsumeResponse;
import app.android.framework.mvp.data.network.model.RecordRequest;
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
 * Pages through consume records 20 at a time into mListData.
 */
public class ResumePresenter <V extends ResumeMvpView> extends BasePresenter<V>
        implements ResumeMvpPresenter<V> {

  static int count = 1;

  private List<ConsumeResponse.Content.Data> mListData = new ArrayList<>();
  /**
   * Zero-based page index; reset on first load and refresh.
   */
  private int mCurrentPage= 0;
  /**
   * Starts at 1 so paging is refused until the first response.
   */
  private int total_pages = 1;

  @Inject
  public ResumePresenter(DataManager dataManager,
                            SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
    super(dataManager, schedulerProvider, compositeDisposable);
  }


  /**
   * requestDataType: 0 first load, 1 refresh, 2 load more.
   */
  public void loadData(final int requestDataType){
    getMvpView().showLoading();
    RecordRequest recordRequest = new RecordRequest(mCurrentPage, 20);
    getCompositeDisposable().add(getDataManager()
            .doServerConsumeApiCall(recordRequest, getDataManager().getAccessToken())
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(new Consumer<ConsumeResponse>() {
          @Override
          public void accept(@NonNull ConsumeResponse response) throws Exception {
              JsonParse.beanToString("---消费记录列表---",response);
            if (response != null && response.getSuccess()) {
              // A response arriving after the view detaches is dropped, page count included.
              if (isViewAttached()) {
                getMvpView().hideLoading();
                total_pages = response.getContent().getTotalPages();
                List<ConsumeResponse.Content.Data> data = response.getContent().getData();
                setData(requestDataType, data);
              }
            }else {
              if (isViewAttached()) {
                getMvpView().hideLoading();
                // Only ApiError responses report failure to the view.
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
                  // Only ANError throwables are shown; any throwable ends the load.
                  if(throwable instanceof ANError){
                    ANError anError = (ANError) throwable;
                    handleApiError(anError);
                  }
                  setLoadFailed(requestDataType);
                }
              }
        }));
  }



  private void setData(int requestDataType, List<ConsumeResponse.Content.Data> data) {
    switch (requestDataType){
      // initial load
      case 0:
        mListData.clear();
        mListData.addAll(data);
        getMvpView().setListData(mListData);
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
    // Paging restarts from page 0.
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

    // The page is incremented before the bound check; a failed request gives it back.
    mCurrentPage++;
    // With total_pages 3, pages 1 and 2 are requested after page 0.
    if (mCurrentPage >= total_pages){
      getMvpView().showMessage("没有更多啦");
      getMvpView().onLoadMoreComplete();
      return;
    }
    loadData(2);
  }

}
