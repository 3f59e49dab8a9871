/*
 * Fills FinishOrderFragment's three injected fields (presenter, adapter and layout manager) from
 * Dagger providers. injectMembers sets all three at once, while each static inject method sets one
 * field on a given instance. Because the fields are package-private, direct assignment works from
 * this class in the same package.
 */
package pelberex.epay.app.android.ui.orders.finish;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishOrderFragment_MembersInjector
    implements MembersInjector<FinishOrderFragment> {
  /**
   * One provider per injected field; each get() supplies the value that is assigned.
   */
  private final Provider<FinishOrderMvpPresenter<FinishOrderMvpView>> mPresenterProvider;

  private final Provider<FinishOrderAdapter> mFinishOrderAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public FinishOrderFragment_MembersInjector(
      Provider<FinishOrderMvpPresenter<FinishOrderMvpView>> mPresenterProvider,
      Provider<FinishOrderAdapter> mFinishOrderAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails when injection calls get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mFinishOrderAdapterProvider != null;
    this.mFinishOrderAdapterProvider = mFinishOrderAdapterProvider;
    assert mLayoutManagerProvider != null;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  /**
   * Factory that returns a new injector over the given providers.
   */
  public static MembersInjector<FinishOrderFragment> create(
      Provider<FinishOrderMvpPresenter<FinishOrderMvpView>> mPresenterProvider,
      Provider<FinishOrderAdapter> mFinishOrderAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new FinishOrderFragment_MembersInjector(
        mPresenterProvider, mFinishOrderAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(FinishOrderFragment instance) {
    // A null instance is rejected with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field takes a fresh get() from its provider; whether that is a new object depends on
    // the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
    instance.mFinishOrderAdapter = mFinishOrderAdapterProvider.get();
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the adapter and layout manager as they are.
   */
  public static void injectMPresenter(
      FinishOrderFragment instance,
      Provider<FinishOrderMvpPresenter<FinishOrderMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMFinishOrderAdapter(
      FinishOrderFragment instance, Provider<FinishOrderAdapter> mFinishOrderAdapterProvider) {
    instance.mFinishOrderAdapter = mFinishOrderAdapterProvider.get();
  }

  public static void injectMLayoutManager(
      FinishOrderFragment instance, Provider<LinearLayoutManager> mLayoutManagerProvider) {
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }
}
