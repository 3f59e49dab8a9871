/*
 * Supplies the monthly recharge presenter. presenterProvider yields a MonthPresenter, and
 * ActivityModule.provideMonthMvpPresenter converts it to the MonthMvpPresenter type returned from
 * get(). Both dependencies are fixed at construction.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.recharge.month.MonthMvpPresenter;
import pelberex.epay.app.android.ui.recharge.month.MonthMvpView;
import pelberex.epay.app.android.ui.recharge.month.MonthPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideMonthMvpPresenterFactory implements Factory<MonthMvpPresenter<MonthMvpView>> {
  private final ActivityModule module;
  /**
   * Queried on every get() for the presenter handed to the module.
   */
  private final Provider<MonthPresenter<MonthMvpView>> presenterProvider;

  public ActivityModule_ProvideMonthMvpPresenterFactory(ActivityModule module, Provider<MonthPresenter<MonthMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MonthMvpPresenter<MonthMvpView> get() {  
    // Resolves the provider first and then calls the module. checkNotNull turns a null result into
    // a NullPointerException carrying the message below.
    return Preconditions.<MonthMvpPresenter<MonthMvpView>>checkNotNull(
        module.provideMonthMvpPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MonthMvpPresenter<MonthMvpView>> create(ActivityModule module, Provider<MonthPresenter<MonthMvpView>> presenterProvider) {  
    // Static equivalent of calling the constructor.
    return new ActivityModule_ProvideMonthMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMonthMvpPresenter(MonthPresenter)}. */
  public static MonthMvpPresenter<MonthMvpView> proxyProvideMonthMvpPresenter(ActivityModule instance, MonthPresenter<MonthMvpView> presenter) {  
    // Bypasses presenterProvider and performs no null check on the module's result.
    return instance.provideMonthMvpPresenter(presenter);
  }
}
