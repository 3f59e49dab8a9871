package pelberex.epay.app.android.ui.orders.finish;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinishOrderFragment_MembersInjector
    implements MembersInjector<FinishOrderFragment> {
  private final Provider<FinishOrderMvpPresenter<FinishOrderMvpView>> mPresenterProvider;

  private final Provider<FinishOrderAdapter> mAllOrderAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public FinishOrderFragment_MembersInjector(
      Provider<FinishOrderMvpPresenter<FinishOrderMvpView>> mPresenterProvider,
      Provider<FinishOrderAdapter> mAllOrderAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    // These asserts only run when assertions are enabled; without them a null provider fails
    // later, on get().
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAllOrderAdapterProvider != null;
    this.mAllOrderAdapterProvider = mAllOrderAdapterProvider;
    assert mLayoutManagerProvider != null;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<FinishOrderFragment> create(
      Provider<FinishOrderMvpPresenter<FinishOrderMvpView>> mPresenterProvider,
      Provider<FinishOrderAdapter> mAllOrderAdapterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new FinishOrderFragment_MembersInjector(
        mPresenterProvider, mAllOrderAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(FinishOrderFragment instance) {
    // Rejects a null target explicitly rather than failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
    instance.mAllOrderAdapter = mAllOrderAdapterProvider.get();
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }

  /**
   * Static helpers that set a single field, each taking a fresh value from its provider.
   */
  public static void injectMPresenter(
      FinishOrderFragment instance,
      Provider<FinishOrderMvpPresenter<FinishOrderMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMAllOrderAdapter(
      FinishOrderFragment instance, Provider<FinishOrderAdapter> mAllOrderAdapterProvider) {
    instance.mAllOrderAdapter = mAllOrderAdapterProvider.get();
  }

  public static void injectMLayoutManager(
      FinishOrderFragment instance, Provider<LinearLayoutManager> mLayoutManagerProvider) {
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }
}
