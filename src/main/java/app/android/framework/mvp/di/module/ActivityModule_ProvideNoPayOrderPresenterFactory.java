/*
 * Provides the unpaid-order presenter. Each get() takes a NoPayOrderPresenter from
 * presenterProvider and passes it into ActivityModule.provideNoPayOrderPresenter, which returns
 * the NoPayOrderMvpPresenter seen by callers. The module and provider are captured in the
 * constructor and never change.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.orders.nopay.NoPayOrderMvpPresenter;
import pelberex.epay.app.android.ui.orders.nopay.NoPayOrderMvpView;
import pelberex.epay.app.android.ui.orders.nopay.NoPayOrderPresenter;

import javax.inject.Provider;

/**
 * 未支付订单
 */
public final class ActivityModule_ProvideNoPayOrderPresenterFactory implements Factory<NoPayOrderMvpPresenter<NoPayOrderMvpView>> {
  private final ActivityModule module;
  /**
   * Source of the concrete presenter, asked each time get() runs.
   */
  private final Provider<NoPayOrderPresenter<NoPayOrderMvpView>> presenterProvider;

  public ActivityModule_ProvideNoPayOrderPresenterFactory(ActivityModule module, Provider<NoPayOrderPresenter<NoPayOrderMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public NoPayOrderMvpPresenter<NoPayOrderMvpView> get() {  
    // The provider is called before the module. If the module yields null, checkNotNull throws a
    // NullPointerException with the message below.
    return Preconditions.<NoPayOrderMvpPresenter<NoPayOrderMvpView>>checkNotNull(
        module.provideNoPayOrderPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NoPayOrderMvpPresenter<NoPayOrderMvpView>> create(ActivityModule module, Provider<NoPayOrderPresenter<NoPayOrderMvpView>> presenterProvider) {  
    // Same inputs and result as the constructor.
    return new ActivityModule_ProvideNoPayOrderPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideNoPayOrderPresenter(NoPayOrderPresenter)}. */
  public static NoPayOrderMvpPresenter<NoPayOrderMvpView> proxyProvideNoPayOrderPresenter(ActivityModule instance, NoPayOrderPresenter<NoPayOrderMvpView> presenter) {  
    // The caller provides the presenter, and the result is returned unchecked for null.
    return instance.provideNoPayOrderPresenter(presenter);
  }
}
