package pelberex.epay.app.android.ui.sub;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter on a SubActivity from its provider, so that field must stay non-private.
 */
public final class SubActivity_MembersInjector implements MembersInjector<SubActivity> {
  private final Provider<SubMvpPresenter<SubMvpView>> mPresenterProvider;

  public SubActivity_MembersInjector(Provider<SubMvpPresenter<SubMvpView>> mPresenterProvider) {
    // Checked only with assertions enabled; otherwise a null provider fails at the first
    // injectMembers call.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubActivity> create(Provider<SubMvpPresenter<SubMvpView>> mPresenterProvider) {
    return new SubActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubActivity instance) {
    // A null activity is rejected before its field is set.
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
  public static void injectMPresenter(SubActivity instance, Provider<SubMvpPresenter<SubMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
