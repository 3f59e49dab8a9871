/*
 * Sets the fragment's three injected fields from providers, either all at once through
 * injectMembers or one field at a time through the static inject methods. Each injection takes a
 * fresh get() from its provider, so whether instances are shared depends on that provider.
 */
package pelberex.epay.app.android.ui.orders.cancel;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CancelOrderFragment_MembersInjector implements MembersInjector<CancelOrderFragment> {
  private final Provider<CancelOrderMvpPresenter<CancelOrderMvpView>> mPresenterProvider;

  private final Provider<CancelOrderAdapter> mCancelOrderAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public CancelOrderFragment_MembersInjector(Provider<CancelOrderMvpPresenter<CancelOrderMvpView>>
      mPresenterProvider, Provider<CancelOrderAdapter> mCancelOrderAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {
    // These checks run only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mCancelOrderAdapterProvider != null;
    this.mCancelOrderAdapterProvider = mCancelOrderAdapterProvider;
    assert mLayoutManagerProvider != null;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<CancelOrderFragment> create(Provider<CancelOrderMvpPresenter<CancelOrderMvpView>>
      mPresenterProvider, Provider<CancelOrderAdapter> mCancelOrderAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new CancelOrderFragment_MembersInjector(mPresenterProvider, mCancelOrderAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(CancelOrderFragment instance) {
    // Rejects a null fragment before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mCancelOrderAdapter = mCancelOrderAdapterProvider.get();
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }

  /**
   * Sets only the presenter field, with no null check on the fragment.
   */
  public static void injectMPresenter(CancelOrderFragment instance,
      Provider<CancelOrderMvpPresenter<CancelOrderMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMCancelOrderAdapter(CancelOrderFragment instance,
      Provider<CancelOrderAdapter> mCancelOrderAdapterProvider) {
    instance.mCancelOrderAdapter = mCancelOrderAdapterProvider.get();
  }

  public static void injectMLayoutManager(CancelOrderFragment instance,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }
}
