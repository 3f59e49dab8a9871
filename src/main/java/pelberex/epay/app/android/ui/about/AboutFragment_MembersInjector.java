package pelberex.epay.app.android.ui.about;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter on a AboutFragment from its provider, so that field must stay non-private.
 */
public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AboutMvpPresenter<AboutMvpView>> mPresenterProvider;

  public AboutFragment_MembersInjector(Provider<AboutMvpPresenter<AboutMvpView>> mPresenterProvider) {
    // Checked only when assertions are enabled. Otherwise a null provider fails later, inside
    // injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AboutFragment> create(Provider<AboutMvpPresenter<AboutMvpView>> mPresenterProvider) {
    return new AboutFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again on every injection; its scope decides whether that is a
    // shared or a new object.
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static variants set one field each and skip the null check on the instance.
   */
  public static void injectMPresenter(AboutFragment instance, Provider<AboutMvpPresenter<AboutMvpView>> mPresenterProvider) {
    // A null instance throws a plain NullPointerException on this assignment, without the message
    // above.
    instance.mPresenter = mPresenterProvider.get();
  }
}
