package pelberex.epay.app.android.ui.login;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter on a LoginActivity from its provider, so that field must stay non-private.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<LoginMvpPresenter<LoginMvpView>> mPresenterProvider;

  /**
   * The assert runs only with assertions enabled. A null provider otherwise fails at the first
   * injectMembers.
   */
  public LoginActivity_MembersInjector(Provider<LoginMvpPresenter<LoginMvpView>> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Same as calling the constructor.
   */
  public static MembersInjector<LoginActivity> create(Provider<LoginMvpPresenter<LoginMvpView>> mPresenterProvider) {
    return new LoginActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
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
  public static void injectMPresenter(LoginActivity instance, Provider<LoginMvpPresenter<LoginMvpView>> mPresenterProvider) {
    // A null instance fails here with a plain NullPointerException on the field write, not the
    // message used in injectMembers.
    instance.mPresenter = mPresenterProvider.get();
  }
}
