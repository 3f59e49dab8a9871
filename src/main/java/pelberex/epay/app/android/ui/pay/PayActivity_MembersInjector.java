/*
 * Fills the presenter field of a pay activity from a Dagger provider. injectMembers rejects a null
 * activity first, while the static injectMPresenter sets the same field with no null check.
 */
package pelberex.epay.app.android.ui.pay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<PayMvpPresenter<PayMvpView>> mPresenterProvider;

  public PayActivity_MembersInjector(Provider<PayMvpPresenter<PayMvpView>> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayActivity> create(
      Provider<PayMvpPresenter<PayMvpView>> mPresenterProvider) {
    return new PayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether two injections share one presenter
    // depends on that provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      PayActivity instance, Provider<PayMvpPresenter<PayMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
