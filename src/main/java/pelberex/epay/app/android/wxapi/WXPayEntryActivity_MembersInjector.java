/*
 * Fills the presenter field of a WXPayEntryActivity from a held provider, calling the provider's
 * get() once per injection; onCreate depends on this having run before it touches the field.
 */
package pelberex.epay.app.android.wxapi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXPayEntryActivity_MembersInjector implements MembersInjector<WXPayEntryActivity> {
  private final Provider<WXPayMvpPresenter<WXPayMvpView>> mPresenterProvider;

  public WXPayEntryActivity_MembersInjector(
      Provider<WXPayMvpPresenter<WXPayMvpView>> mPresenterProvider) {
    // The assert only fires when the JVM runs with assertions enabled; otherwise a null provider
    // fails later, at injection time.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WXPayEntryActivity> create(
      Provider<WXPayMvpPresenter<WXPayMvpView>> mPresenterProvider) {
    return new WXPayEntryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(WXPayEntryActivity instance,
      Provider<WXPayMvpPresenter<WXPayMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
