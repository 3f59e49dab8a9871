/*
 * Fills the three injected fields of AllOrderFragment from Dagger providers. injectMembers sets
 * all three fields together. The static inject methods set one field each. A value is pulled from
 * its provider at every call, so whether it is shared depends on how the provider is scoped.
 */
package pelberex.epay.app.android.ui.orders.all;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllOrderFragment_MembersInjector implements MembersInjector<AllOrderFragment> {
    private final Provider<AllOrderMvpPresenter<AllOrderMvpView>> mPresenterProvider;

    private final Provider<AllOrderAdapter> mAllOrderAdapterProvider;

    private final Provider<LinearLayoutManager> mLayoutManagerProvider;

    public AllOrderFragment_MembersInjector(Provider<AllOrderMvpPresenter<AllOrderMvpView>> mPresenterProvider, Provider<AllOrderAdapter> mAllOrderAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {
        // Checked only when assertions are enabled; otherwise null providers are kept.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mAllOrderAdapterProvider != null;
        this.mAllOrderAdapterProvider = mAllOrderAdapterProvider;
        assert mLayoutManagerProvider != null;
        this.mLayoutManagerProvider = mLayoutManagerProvider;
    }

    public static MembersInjector<AllOrderFragment> create(Provider<AllOrderMvpPresenter<AllOrderMvpView>> mPresenterProvider, Provider<AllOrderAdapter> mAllOrderAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {
        return new AllOrderFragment_MembersInjector(mPresenterProvider, mAllOrderAdapterProvider, mLayoutManagerProvider);
    }

    @Override
    public void injectMembers(AllOrderFragment instance) {
        // A null fragment fails at once with NullPointerException instead of failing at the first
        // field assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
        instance.mAllOrderAdapter = mAllOrderAdapterProvider.get();
        instance.mLayoutManager = mLayoutManagerProvider.get();
    }

    public static void injectMPresenter(AllOrderFragment instance, Provider<AllOrderMvpPresenter<AllOrderMvpView>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMAllOrderAdapter(AllOrderFragment instance, Provider<AllOrderAdapter> mAllOrderAdapterProvider) {
        instance.mAllOrderAdapter = mAllOrderAdapterProvider.get();
    }

    public static void injectMLayoutManager(AllOrderFragment instance, Provider<LinearLayoutManager> mLayoutManagerProvider) {
        instance.mLayoutManager = mLayoutManagerProvider.get();
    }
}
