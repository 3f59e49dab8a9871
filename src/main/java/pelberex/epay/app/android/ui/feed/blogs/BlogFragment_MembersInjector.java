/*
 * Fills the three @Inject fields of a BlogFragment from Dagger providers. injectMembers sets all
 * three at once from the providers stored at construction. The static injectM… methods each set
 * one field from a provider passed to them. create is a static constructor taking the same three
 * providers.
 */
package pelberex.epay.app.android.ui.feed.blogs;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter, mBlogAdapter and mLayoutManager on a BlogFragment from their providers, so
 * those fields must stay non-private.
 */
public final class BlogFragment_MembersInjector implements MembersInjector<BlogFragment> {
  /**
   * One provider per injected field, kept for every later injectMembers call.
   */
  private final Provider<BlogMvpPresenter<BlogMvpView>> mPresenterProvider;

  private final Provider<BlogAdapter> mBlogAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public BlogFragment_MembersInjector(Provider<BlogMvpPresenter<BlogMvpView>> mPresenterProvider, Provider<BlogAdapter> mBlogAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider surfaces as a
    // NullPointerException at the first get() in injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mBlogAdapterProvider != null;
    this.mBlogAdapterProvider = mBlogAdapterProvider;
    assert mLayoutManagerProvider != null;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<BlogFragment> create(Provider<BlogMvpPresenter<BlogMvpView>> mPresenterProvider, Provider<BlogAdapter> mBlogAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new BlogFragment_MembersInjector(mPresenterProvider, mBlogAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(BlogFragment instance) {
    // Fails with a clear message instead of a bare NullPointerException on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again on every injection; its scope decides whether that is a
    // shared or a new object.
    instance.mPresenter = mPresenterProvider.get();
    // No check on the results, so a provider returning null leaves that field null.
    instance.mBlogAdapter = mBlogAdapterProvider.get();
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }

  /**
   * Uses the provider passed in, not the one stored here, and does not check instance for null.
   */
  public static void injectMPresenter(BlogFragment instance, Provider<BlogMvpPresenter<BlogMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMBlogAdapter(BlogFragment instance, Provider<BlogAdapter> mBlogAdapterProvider) {
    instance.mBlogAdapter = mBlogAdapterProvider.get();
  }

  public static void injectMLayoutManager(BlogFragment instance, Provider<LinearLayoutManager> mLayoutManagerProvider) {
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }
}
