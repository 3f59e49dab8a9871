/*
 * Builds RecordPresenter instances for Dagger. The constructor keeps a members injector and three
 * providers. get() takes a DataManager, a SchedulerProvider and a CompositeDisposable from those
 * providers and constructs a presenter with them. It then passes the presenter through the members
 * injector before returning it. create is the static entry point and fixes the view type V for the
 * factory.
 */
package pelberex.epay.app.android.ui.trading_record.record;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class RecordPresenter_Factory <V extends RecordMvpView> implements Factory<RecordPresenter<V>> {
  private final MembersInjector<RecordPresenter<V>> recordPresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public RecordPresenter_Factory(
      MembersInjector<RecordPresenter<V>> recordPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // With assertions disabled, these null checks do nothing and a null argument is stored as is.
    assert recordPresenterMembersInjector != null;
    this.recordPresenterMembersInjector = recordPresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  /**
   * Every call constructs a new presenter, so each starts with its own empty list, page 0 and
   * total_pages 1; constructor arguments come first and member injection second.
   */
  @Override
  public RecordPresenter<V> get() {
    return MembersInjectors.injectMembers(
        recordPresenterMembersInjector,
        new RecordPresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * V is inferred from the injector and providers passed in, so one factory serves a single view
   * type.
   */
  public static <V extends RecordMvpView> Factory<RecordPresenter<V>> create(
      MembersInjector<RecordPresenter<V>> recordPresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new RecordPresenter_Factory<V>(
        recordPresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
