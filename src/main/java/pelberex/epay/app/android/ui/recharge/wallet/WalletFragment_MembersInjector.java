/*
 * Dagger members injector for WalletFragment. It holds a presenter provider and, in injectMembers,
 * writes a freshly provided presenter into the fragment's mPresenter field, throwing
 * NullPointerException for a null fragment. create wraps the constructor, and injectMPresenter
 * does the same field write as a static call without the null check.
 */
package pelberex.epay.app.android.ui.recharge.wallet;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletFragment_MembersInjector implements MembersInjector<WalletFragment> {
  private final Provider<WalletMvpPresenter<WalletMvpView>> mPresenterProvider;

  public WalletFragment_MembersInjector(
      Provider<WalletMvpPresenter<WalletMvpView>> mPresenterProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider fails later in
    // injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WalletFragment> create(
      Provider<WalletMvpPresenter<WalletMvpView>> mPresenterProvider) {
    return new WalletFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WalletFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      WalletFragment instance, Provider<WalletMvpPresenter<WalletMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
