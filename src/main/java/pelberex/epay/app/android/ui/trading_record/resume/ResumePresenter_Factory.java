/*
 * Builds ResumePresenter instances for Dagger. The constructor stores a members injector and
 * providers for the DataManager, the SchedulerProvider and the CompositeDisposable. get() draws
 * one value from each provider, constructs a presenter with them, runs the members injector over
 * it and returns the result. create is the static way to build the factory for a given view type
 * V.
 */
package pelberex.epay.app.android.ui.trading_record.resume;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class ResumePresenter_Factory <V extends ResumeMvpView> implements Factory<ResumePresenter<V>> {
  private final MembersInjector<ResumePresenter<V>> resumePresenterMembersInjector;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<CompositeDisposable> compositeDisposableProvider;

  public ResumePresenter_Factory(
      MembersInjector<ResumePresenter<V>> resumePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    // With assertions disabled, none of these checks run and null arguments are stored unchanged.
    assert resumePresenterMembersInjector != null;
    this.resumePresenterMembersInjector = resumePresenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert compositeDisposableProvider != null;
    this.compositeDisposableProvider = compositeDisposableProvider;
  }

  @Override
  public ResumePresenter<V> get() {
    // A fresh presenter per call means each has its own empty list, page 0 and total_pages 1;
    // members are injected only after construction.
    return MembersInjectors.injectMembers(
        resumePresenterMembersInjector,
        new ResumePresenter<V>(
            dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
  }

  /**
   * V is inferred from the arguments, so each factory instance is tied to one view type.
   */
  public static <V extends ResumeMvpView> Factory<ResumePresenter<V>> create(
      MembersInjector<ResumePresenter<V>> resumePresenterMembersInjector,
      Provider<DataManager> dataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<CompositeDisposable> compositeDisposableProvider) {
    return new ResumePresenter_Factory<V>(
        resumePresenterMembersInjector,
        dataManagerProvider,
        schedulerProvider,
        compositeDisposableProvider);
  }
}
