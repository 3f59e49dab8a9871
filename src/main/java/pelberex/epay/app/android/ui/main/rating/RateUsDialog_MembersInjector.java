package pelberex.epay.app.android.ui.main.rating;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter on a RateUsDialog from its provider, so that field must stay non-private.
 */
public final class RateUsDialog_MembersInjector implements MembersInjector<RateUsDialog> {
  private final Provider<RatingDialogMvpPresenter<RatingDialogMvpView>> mPresenterProvider;

  public RateUsDialog_MembersInjector(Provider<RatingDialogMvpPresenter<RatingDialogMvpView>> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RateUsDialog> create(Provider<RatingDialogMvpPresenter<RatingDialogMvpView>> mPresenterProvider) {
    return new RateUsDialog_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RateUsDialog instance) {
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
  public static void injectMPresenter(RateUsDialog instance, Provider<RatingDialogMvpPresenter<RatingDialogMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
