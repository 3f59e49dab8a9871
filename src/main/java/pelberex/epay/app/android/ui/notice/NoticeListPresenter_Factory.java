/*
 * Builds a notice-list presenter on each call to get. It takes the data manager, scheduler
 * provider and composite disposable from their providers, constructs the presenter with them, and
 * then passes it through the members injector, which fills any injected fields and returns it. The
 * static create only wraps the four arguments in a new factory.
 */
package pelberex.epay.app.android.ui.notice;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class NoticeListPresenter_Factory<V extends NoticeListMvpView> implements Factory<NoticeListPresenter<V>> {
  private final MembersInjector<NoticeListPresenter<V>> noticeListPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public NoticeListPresenter_Factory(
      MembersInjector<NoticeListPresenter<V>> noticeListPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    // These asserts are checked only when Java assertions are enabled; otherwise a null argument
    // is stored and fails the first time get uses it.
    assert noticeListPresenterMembersInjector != null;
    this.noticeListPresenterMembersInjector = noticeListPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public NoticeListPresenter<V> get() {  
    // Every call constructs a new presenter and asks each provider again; the factory keeps no
    // instance of its own.
    return MembersInjectors.injectMembers(
        noticeListPresenterMembersInjector, new NoticeListPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  public static <V extends NoticeListMvpView> Factory<NoticeListPresenter<V>> create(
      MembersInjector<NoticeListPresenter<V>> noticeListPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {  
    return new NoticeListPresenter_Factory<V>(noticeListPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
  }
}
