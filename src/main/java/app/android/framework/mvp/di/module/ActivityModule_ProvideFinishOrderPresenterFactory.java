/*
 * Provides the finish-order presenter. Each get() takes a FinishOrderPresenter from
 * presenterProvider and passes it to ActivityModule.provideFinishOrderPresenter, whose result is
 * exposed as FinishOrderMvpPresenter. The module and provider stay fixed for the factory's
 * lifetime.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.orders.finish.FinishOrderMvpPresenter;
import pelberex.epay.app.android.ui.orders.finish.FinishOrderMvpView;
import pelberex.epay.app.android.ui.orders.finish.FinishOrderPresenter;

import javax.inject.Provider;

/**
 * 完成订单
 */
public final class ActivityModule_ProvideFinishOrderPresenterFactory implements Factory<FinishOrderMvpPresenter<FinishOrderMvpView>> {
  private final ActivityModule module;
  /**
   * Yields the concrete presenter argument. It is called each time get() runs.
   */
  private final Provider<FinishOrderPresenter<FinishOrderMvpView>> presenterProvider;

  public ActivityModule_ProvideFinishOrderPresenterFactory(ActivityModule module, Provider<FinishOrderPresenter<FinishOrderMvpView>> presenterProvider) {  
    // Checked only if the JVM runs with assertions on.
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public FinishOrderMvpPresenter<FinishOrderMvpView> get() {  
    // The provider is consulted before the module. A null from the module makes checkNotNull throw
    // a NullPointerException with the message below.
    return Preconditions.<FinishOrderMvpPresenter<FinishOrderMvpView>>checkNotNull(
        module.provideFinishOrderPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FinishOrderMvpPresenter<FinishOrderMvpView>> create(ActivityModule module, Provider<FinishOrderPresenter<FinishOrderMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideFinishOrderPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideFinishOrderPresenter(FinishOrderPresenter)}. */
  public static FinishOrderMvpPresenter<FinishOrderMvpView> proxyProvideFinishOrderPresenter(ActivityModule instance, FinishOrderPresenter<FinishOrderMvpView> presenter) {  
    // Uses a presenter supplied by the caller instead of presenterProvider. The result is returned
    // without the null check that get() applies.
    return instance.provideFinishOrderPresenter(presenter);
  }
}
