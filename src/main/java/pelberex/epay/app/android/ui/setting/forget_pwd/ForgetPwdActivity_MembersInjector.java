/*
 * Sets ForgetPwdActivity's package-private mPresenter field from a Provider, either through an
 * instance made by create or through the static injectMPresenter helper. Each injection calls the
 * provider's get(), so whether injections share one presenter depends on the provider's scoping.
 */
package pelberex.epay.app.android.ui.setting.forget_pwd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPwdActivity_MembersInjector implements MembersInjector<ForgetPwdActivity> {
  private final Provider<ForgetPwdMvpPresenter<ForgetPwdMvpView>> mPresenterProvider;

  public ForgetPwdActivity_MembersInjector(
      Provider<ForgetPwdMvpPresenter<ForgetPwdMvpView>> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPwdActivity> create(
      Provider<ForgetPwdMvpPresenter<ForgetPwdMvpView>> mPresenterProvider) {
    return new ForgetPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPwdActivity instance) {
    // Explicit null check with a message; the static helper below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      ForgetPwdActivity instance,
      Provider<ForgetPwdMvpPresenter<ForgetPwdMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
