/*
 * Exposes a FeedPresenter as its FeedMvpPresenter interface for injection. get() takes a concrete
 * presenter from presenterProvider, hands it to the module's provideFeedPresenter and rejects a
 * null result. create() wraps a module and provider in a new factory, and the static proxy calls
 * the module method directly with a presenter the caller already holds.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.feed.FeedMvpPresenter;
import pelberex.epay.app.android.ui.feed.FeedMvpView;
import pelberex.epay.app.android.ui.feed.FeedPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete FeedPresenter to its MVP interface through the module's provider method.
 */
public final class ActivityModule_ProvideFeedPresenterFactory implements Factory<FeedMvpPresenter<FeedMvpView>> {
  private final ActivityModule module;
  private final Provider<FeedPresenter<FeedMvpView>> presenterProvider;

  /**
   * The asserts run only when assertions are enabled; otherwise a null argument is stored and
   * fails later inside get().
   */
  public ActivityModule_ProvideFeedPresenterFactory(ActivityModule module, Provider<FeedPresenter<FeedMvpView>> presenterProvider) {  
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
  public FeedMvpPresenter<FeedMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<FeedMvpPresenter<FeedMvpView>>checkNotNull(
        module.provideFeedPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FeedMvpPresenter<FeedMvpView>> create(ActivityModule module, Provider<FeedPresenter<FeedMvpView>> presenterProvider) {  
    return new ActivityModule_ProvideFeedPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideFeedPresenter(FeedPresenter)}. */
  public static FeedMvpPresenter<FeedMvpView> proxyProvideFeedPresenter(ActivityModule instance, FeedPresenter<FeedMvpView> presenter) {  
    // Returns the module's value unchecked, unlike get().
    return instance.provideFeedPresenter(presenter);
  }
}
