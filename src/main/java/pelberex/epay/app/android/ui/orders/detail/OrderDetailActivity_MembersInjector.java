/*
 * Fills OrderDetailActivity's presenter field from a provider. injectMembers first rejects a null
 * activity and then assigns the field. The static injectMPresenter makes the same assignment
 * without the null check, and create wraps a provider for a component to use.
 */
package pelberex.epay.app.android.ui.orders.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailMvpPresenter<OrderDetailMvpView>> mPresenterProvider;

  public OrderDetailActivity_MembersInjector(
      Provider<OrderDetailMvpPresenter<OrderDetailMvpView>> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailMvpPresenter<OrderDetailMvpView>> mPresenterProvider) {
    return new OrderDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether activities share a presenter
    // depends only on how the provider is scoped.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(
      OrderDetailActivity instance,
      Provider<OrderDetailMvpPresenter<OrderDetailMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
