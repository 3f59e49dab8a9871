/*
 * Fills the activity's mPresenter field from a provider so Dagger can inject it. injectMembers
 * rejects a null activity with a NullPointerException, while the static injectMPresenter makes the
 * same assignment without that check. Each call takes a fresh value from the provider.
 */
package pelberex.epay.app.android.ui.setting.update_pwd;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdatePwdActivity_MembersInjector implements MembersInjector<UpdatePwdActivity> {
  private final Provider<UpdatePwdMvpPresenter<UpdatePwdMvpView>> mPresenterProvider;

  public UpdatePwdActivity_MembersInjector(
      Provider<UpdatePwdMvpPresenter<UpdatePwdMvpView>> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<UpdatePwdActivity> create(
      Provider<UpdatePwdMvpPresenter<UpdatePwdMvpView>> mPresenterProvider) {
    return new UpdatePwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(UpdatePwdActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      UpdatePwdActivity instance,
      Provider<UpdatePwdMvpPresenter<UpdatePwdMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
