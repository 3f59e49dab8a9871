/*
 * Fills PersionInfoActivity.mPresenter from a provider, either through injectMembers on an
 * instance or through the static injectMPresenter. create wraps a single provider, which the
 * injector keeps and queries again on each injection.
 */
package pelberex.epay.app.android.ui.persional;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersionInfoActivity_MembersInjector implements MembersInjector<PersionInfoActivity> {
  public PersionInfoActivity_MembersInjector(
      Provider<PersionInfoMvpPresenter<PersionInfoMvpView>> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersionInfoActivity> create(
      Provider<PersionInfoMvpPresenter<PersionInfoMvpView>> mPresenterProvider) {
    return new PersionInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersionInfoActivity instance) {
    // A null activity is rejected here, but injectMPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every call; whether the same presenter comes back depends on the
    // provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PersionInfoActivity instance,
      Provider<PersionInfoMvpPresenter<PersionInfoMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  private final Provider<PersionInfoMvpPresenter<PersionInfoMvpView>> mPresenterProvider;
}
