package pelberex.epay.app.android.ui.trading_record;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter and mPagerAdapter on a TradRecordActivity from their providers, so those fields
 * must stay non-private.
 */
public final class TradRecordActivity_MembersInjector implements MembersInjector<TradRecordActivity> {
  private final Provider<TradRecordMvpPresenter<TradRecordMvpView>> mPresenterProvider;

  private final Provider<TradRecordPagerAdapter> mPagerAdapterProvider;

  public TradRecordActivity_MembersInjector(Provider<TradRecordMvpPresenter<TradRecordMvpView>> mPresenterProvider, Provider<TradRecordPagerAdapter> mPagerAdapterProvider) {
    // These asserts run only with assertions enabled; otherwise a null provider fails at the first
    // injectMembers call.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPagerAdapterProvider != null;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
  }

  public static MembersInjector<TradRecordActivity> create(Provider<TradRecordMvpPresenter<TradRecordMvpView>> mPresenterProvider, Provider<TradRecordPagerAdapter> mPagerAdapterProvider) {
    return new TradRecordActivity_MembersInjector(mPresenterProvider, mPagerAdapterProvider);
  }

  @Override
  public void injectMembers(TradRecordActivity instance) {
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
  public static void injectMPresenter(TradRecordActivity instance, Provider<TradRecordMvpPresenter<TradRecordMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Works like injectMPresenter, for mPagerAdapter alone.
   */
  public static void injectMPagerAdapter(TradRecordActivity instance, Provider<TradRecordPagerAdapter> mPagerAdapterProvider) {
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }
}
