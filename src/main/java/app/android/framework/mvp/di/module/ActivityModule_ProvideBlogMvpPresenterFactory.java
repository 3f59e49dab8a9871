/*
 * Feeds BlogPresenter instances into the graph under the BlogMvpPresenter interface. Each get()
 * pulls a concrete presenter from presenterProvider, runs it through the module's
 * provideBlogMvpPresenter, and returns that result. No instance is kept between calls, so any
 * sharing comes from the provider supplied at construction.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.feed.blogs.BlogMvpPresenter;
import pelberex.epay.app.android.ui.feed.blogs.BlogMvpView;
import pelberex.epay.app.android.ui.feed.blogs.BlogPresenter;

import javax.inject.Provider;

/**
 * Adapts the concrete BlogPresenter to its MVP interface through the module's provider method.
 */
public final class ActivityModule_ProvideBlogMvpPresenterFactory implements Factory<BlogMvpPresenter<BlogMvpView>> {
  private final ActivityModule module;
  private final Provider<BlogPresenter<BlogMvpView>> presenterProvider;

  public ActivityModule_ProvideBlogMvpPresenterFactory(ActivityModule module, Provider<BlogPresenter<BlogMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BlogMvpPresenter<BlogMvpView> get() {  
    // A null from the module throws NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.<BlogMvpPresenter<BlogMvpView>>checkNotNull(
        module.provideBlogMvpPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BlogMvpPresenter<BlogMvpView>> create(ActivityModule module, Provider<BlogPresenter<BlogMvpView>> presenterProvider) {  
    // This static entry point builds the factory and adds nothing over the constructor, so the
    // same non-null expectations on both arguments apply.
    return new ActivityModule_ProvideBlogMvpPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideBlogMvpPresenter(BlogPresenter)}. */
  public static BlogMvpPresenter<BlogMvpView> proxyProvideBlogMvpPresenter(ActivityModule instance, BlogPresenter<BlogMvpView> presenter) {  
    // Calls the module method with a presenter already in hand, without the provider and without
    // the null check that get() applies.
    return instance.provideBlogMvpPresenter(presenter);
  }
}
