/*
 * Sets SettingActivity's package-private mPresenter field from a Provider, either through an
 * instance made by create or through the static injectMPresenter helper. Each injection asks the
 * provider for a presenter, so whether repeated injections share one instance depends on the
 * provider's scoping.
 */
package pelberex.epay.app.android.ui.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingMvpPresenter<SettingMvpView>> mPresenterProvider;

  public SettingActivity_MembersInjector(
      Provider<SettingMvpPresenter<SettingMvpView>> mPresenterProvider) {
    // The assert only fires when assertions are enabled; otherwise a null provider fails at the
    // first get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingMvpPresenter<SettingMvpView>> mPresenterProvider) {
    return new SettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      SettingActivity instance, Provider<SettingMvpPresenter<SettingMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
