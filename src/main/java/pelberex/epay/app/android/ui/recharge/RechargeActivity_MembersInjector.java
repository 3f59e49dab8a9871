package pelberex.epay.app.android.ui.recharge;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter and mPagerAdapter on a RechargeActivity from their providers, so those fields
 * must stay non-private.
 */
public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<RechargeMvpPresenter<RechargeMvpView>> mPresenterProvider;

  private final Provider<RechargePagerAdapter> mPagerAdapterProvider;

  public RechargeActivity_MembersInjector(Provider<RechargeMvpPresenter<RechargeMvpView>> mPresenterProvider, Provider<RechargePagerAdapter> mPagerAdapterProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails at the first
    // injectMembers call.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPagerAdapterProvider != null;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
  }

  public static MembersInjector<RechargeActivity> create(Provider<RechargeMvpPresenter<RechargeMvpView>> mPresenterProvider, Provider<RechargePagerAdapter> mPagerAdapterProvider) {
    return new RechargeActivity_MembersInjector(mPresenterProvider, mPagerAdapterProvider);
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    // A null activity is rejected before any field is set, so no injection is left half done.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again on every injection; its scope decides whether that is a
    // shared or a new object.
    instance.mPresenter = mPresenterProvider.get();
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }

  /**
   * Static variants set one field each and skip the null check on the instance.
   */
  public static void injectMPresenter(RechargeActivity instance, Provider<RechargeMvpPresenter<RechargeMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Works like injectMPresenter, for mPagerAdapter alone.
   */
  public static void injectMPagerAdapter(RechargeActivity instance, Provider<RechargePagerAdapter> mPagerAdapterProvider) {
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }
}
