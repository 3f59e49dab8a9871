package pelberex.epay.app.android.ui.orders;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter and mPagerAdapter on a OrdersActivity from their providers, so those fields must
 * stay non-private.
 */
public final class OrdersActivity_MembersInjector implements MembersInjector<OrdersActivity> {
  private final Provider<OrderMvpPresenter<OrderMvpView>> mPresenterProvider;

  private final Provider<OrderPagerAdapter> mPagerAdapterProvider;

  public OrdersActivity_MembersInjector(Provider<OrderMvpPresenter<OrderMvpView>> mPresenterProvider, Provider<OrderPagerAdapter> mPagerAdapterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPagerAdapterProvider != null;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
  }

  public static MembersInjector<OrdersActivity> create(Provider<OrderMvpPresenter<OrderMvpView>> mPresenterProvider, Provider<OrderPagerAdapter> mPagerAdapterProvider) {
    return new OrdersActivity_MembersInjector(mPresenterProvider, mPagerAdapterProvider);
  }

  @Override
  public void injectMembers(OrdersActivity instance) {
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
  public static void injectMPresenter(OrdersActivity instance, Provider<OrderMvpPresenter<OrderMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPagerAdapter(OrdersActivity instance, Provider<OrderPagerAdapter> mPagerAdapterProvider) {
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }
}
