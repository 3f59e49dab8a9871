/*
 * Exposes a RecordPresenter as its RecordMvpPresenter interface for injection. get() takes a
 * concrete presenter from presenterProvider, hands it to the module's provideRecordPresenter and
 * rejects a null result. create() wraps a module and provider in a new factory, and the static
 * proxy calls the module method directly with a presenter the caller already holds.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.trading_record.record.RecordMvpPresenter;
import pelberex.epay.app.android.ui.trading_record.record.RecordMvpView;
import pelberex.epay.app.android.ui.trading_record.record.RecordPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete RecordPresenter to its MVP interface through the module's provider method.
 */
public final class ActivityModule_ProvideRecordPresenterFactory implements Factory<RecordMvpPresenter<RecordMvpView>> {
  private final ActivityModule module;
  private final Provider<RecordPresenter<RecordMvpView>> presenterProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null argument is stored and
   * fails later inside get().
   */
  public ActivityModule_ProvideRecordPresenterFactory(ActivityModule module, Provider<RecordPresenter<RecordMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Each call asks presenterProvider again, so whether the presenter is shared depends on that
   * provider.
   */
  @Override
  public RecordMvpPresenter<RecordMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<RecordMvpPresenter<RecordMvpView>>checkNotNull(
        module.provideRecordPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RecordMvpPresenter<RecordMvpView>> create(ActivityModule module, Provider<RecordPresenter<RecordMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideRecordPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideRecordPresenter(RecordPresenter)}. */
  public static RecordMvpPresenter<RecordMvpView> proxyProvideRecordPresenter(ActivityModule instance, RecordPresenter<RecordMvpView> presenter) {  
    // Returns the module's value unchecked, unlike get().
    return instance.provideRecordPresenter(presenter);
  }
}
