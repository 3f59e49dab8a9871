/*
 * Exposes a RatingDialogPresenter as its RatingDialogMvpPresenter interface for injection, through
 * the module method named provideRateUsPresenter. get() takes a concrete presenter from
 * presenterProvider, hands it to that method and rejects a null result. create() wraps a module
 * and provider in a new factory, and the static proxy calls the module method directly.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.main.rating.RatingDialogMvpPresenter;
import pelberex.epay.app.android.ui.main.rating.RatingDialogMvpView;
import pelberex.epay.app.android.ui.main.rating.RatingDialogPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete RatingDialogPresenter to its MVP interface through the module's provider
 * method.
 */
public final class ActivityModule_ProvideRateUsPresenterFactory implements Factory<RatingDialogMvpPresenter<RatingDialogMvpView>> {
  private final ActivityModule module;
  private final Provider<RatingDialogPresenter<RatingDialogMvpView>> presenterProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null argument is stored and
   * fails later inside get().
   */
  public ActivityModule_ProvideRateUsPresenterFactory(ActivityModule module, Provider<RatingDialogPresenter<RatingDialogMvpView>> presenterProvider) {  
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
  public RatingDialogMvpPresenter<RatingDialogMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<RatingDialogMvpPresenter<RatingDialogMvpView>>checkNotNull(
        module.provideRateUsPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, but typed as Factory.
   */
  public static Factory<RatingDialogMvpPresenter<RatingDialogMvpView>> create(ActivityModule module, Provider<RatingDialogPresenter<RatingDialogMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideRateUsPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideRateUsPresenter(RatingDialogPresenter)}. */
  public static RatingDialogMvpPresenter<RatingDialogMvpView> proxyProvideRateUsPresenter(ActivityModule instance, RatingDialogPresenter<RatingDialogMvpView> presenter) {  
    // Returns the module's value unchecked, unlike get().
    return instance.provideRateUsPresenter(presenter);
  }
}
