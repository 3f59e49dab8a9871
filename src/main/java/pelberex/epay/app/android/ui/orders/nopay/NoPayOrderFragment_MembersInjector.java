/*
 * Fills NoPayOrderFragment's three @Inject fields, the presenter, adapter and layout manager, from
 * providers. injectMembers sets all three in that order and calls get() on each provider every
 * time, so sharing depends on provider scoping. The static inject methods set a single field each.
 * The fields are package-private, so this class, in the same package, assigns them directly.
 */
package pelberex.epay.app.android.ui.orders.nopay;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoPayOrderFragment_MembersInjector
    implements MembersInjector<NoPayOrderFragment> {
  private final Provider<NoPayOrderMvpPresenter<NoPayOrderMvpView>> mPresenterProvider;
  private final Provider<NoPayOrderAdapter> mNoPayOrderAdapterProvider;
  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public NoPayOrderFragment_MembersInjector(
      Provider<NoPayOrderMvpPresenter<NoPayOrderMvpView>> mPresenterProvider,
      Provider<NoPayOrderAdapter> mNoPayOrderAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider surfaces later as a
    // NullPointerException inside injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mNoPayOrderAdapterProvider != null;
    this.mNoPayOrderAdapterProvider = mNoPayOrderAdapterProvider;
    assert mLayoutManagerProvider != null;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  @Override
  public void injectMembers(NoPayOrderFragment instance) {
    // Rejects a null fragment up front with a clear message instead of failing on the first field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mNoPayOrderAdapter = mNoPayOrderAdapterProvider.get();
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }

  public static MembersInjector<NoPayOrderFragment> create(
      Provider<NoPayOrderMvpPresenter<NoPayOrderMvpView>> mPresenterProvider,
      Provider<NoPayOrderAdapter> mNoPayOrderAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new NoPayOrderFragment_MembersInjector(
        mPresenterProvider, mNoPayOrderAdapterProvider, mLayoutManagerProvider);
  }

  public static void injectMPresenter(
      NoPayOrderFragment instance,
      Provider<NoPayOrderMvpPresenter<NoPayOrderMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMNoPayOrderAdapter(
      NoPayOrderFragment instance, Provider<NoPayOrderAdapter> mNoPayOrderAdapterProvider) {
    instance.mNoPayOrderAdapter = mNoPayOrderAdapterProvider.get();
  }

  public static void injectMLayoutManager(
      NoPayOrderFragment instance, Provider<LinearLayoutManager> mLayoutManagerProvider) {
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }
}
