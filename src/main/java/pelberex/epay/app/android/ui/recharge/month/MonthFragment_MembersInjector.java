/*
 * Fills MonthFragment's mPresenter field from a provider that yields a MonthMvpPresenter typed for
 * MonthMvpView. injectMembers rejects a null fragment with a NullPointerException before asking
 * the provider. The static injectMPresenter writes the same field without that check. Each call
 * asks the provider again.
 */
package pelberex.epay.app.android.ui.recharge.month;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthFragment_MembersInjector implements MembersInjector<MonthFragment> {
  private final Provider<MonthMvpPresenter<MonthMvpView>> mPresenterProvider;

  public MonthFragment_MembersInjector(
      Provider<MonthMvpPresenter<MonthMvpView>> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MonthFragment> create(
      Provider<MonthMvpPresenter<MonthMvpView>> mPresenterProvider) {
    return new MonthFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MonthFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      MonthFragment instance, Provider<MonthMvpPresenter<MonthMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
