package pelberex.epay.app.android.ui.feed;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter and mPagerAdapter on a FeedActivity from their providers, so those fields must
 * stay non-private.
 */
public final class FeedActivity_MembersInjector implements MembersInjector<FeedActivity> {
  private final Provider<FeedMvpPresenter<FeedMvpView>> mPresenterProvider;

  private final Provider<FeedPagerAdapter> mPagerAdapterProvider;

  public FeedActivity_MembersInjector(Provider<FeedMvpPresenter<FeedMvpView>> mPresenterProvider, Provider<FeedPagerAdapter> mPagerAdapterProvider) {
    // Asserts only run when enabled; otherwise a null provider fails later, when get() is called
    // during injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPagerAdapterProvider != null;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
  }

  /**
   * Same as the constructor; the static form lets the wiring code call it without naming the type
   * twice.
   */
  public static MembersInjector<FeedActivity> create(Provider<FeedMvpPresenter<FeedMvpView>> mPresenterProvider, Provider<FeedPagerAdapter> mPagerAdapterProvider) {
    return new FeedActivity_MembersInjector(mPresenterProvider, mPagerAdapterProvider);
  }

  @Override
  public void injectMembers(FeedActivity instance) {
    // A null instance fails here with a clear message instead of on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again on every injection; its scope decides whether that is a
    // shared or a new object.
    instance.mPresenter = mPresenterProvider.get();
    // Set after the presenter; neither field depends on the other.
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }

  /**
   * Static variants set one field each and skip the null check on the instance.
   */
  public static void injectMPresenter(FeedActivity instance, Provider<FeedMvpPresenter<FeedMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPagerAdapter(FeedActivity instance, Provider<FeedPagerAdapter> mPagerAdapterProvider) {
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }
}
