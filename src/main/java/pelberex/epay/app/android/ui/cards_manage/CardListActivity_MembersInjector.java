/*
 * Dagger members injector that fills CardListActivity's presenter, card adapter and layout manager
 * fields from three providers. injectMembers takes one value from each provider on every call, in
 * that order, so whether a new or a shared object arrives depends on how each provider was built.
 * The static inject methods each set one field from a provider passed in, for callers that inject
 * fields separately.
 */
package pelberex.epay.app.android.ui.cards_manage;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CardListActivity_MembersInjector implements MembersInjector<CardListActivity> {
    private final Provider<CardMvpPresenter<CardMvpView>> mPresenterProvider;

    private final Provider<CardAdapter> mCardAdapterProvider;

    private final Provider<LinearLayoutManager> mLayoutManagerProvider;

    public CardListActivity_MembersInjector(Provider<CardMvpPresenter<CardMvpView>> mPresenterProvider, Provider<CardAdapter> mCardAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is stored
        // and fails later, at get().
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mCardAdapterProvider != null;
        this.mCardAdapterProvider = mCardAdapterProvider;
        assert mLayoutManagerProvider != null;
        this.mLayoutManagerProvider = mLayoutManagerProvider;
    }

    public static MembersInjector<CardListActivity> create(Provider<CardMvpPresenter<CardMvpView>> mPresenterProvider, Provider<CardAdapter> mCardAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {
        return new CardListActivity_MembersInjector(mPresenterProvider, mCardAdapterProvider, mLayoutManagerProvider);
    }

    @Override
    public void injectMembers(CardListActivity instance) {
        // A null activity is rejected at once rather than failing partway through the three
        // assignments.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mPresenter = this.mPresenterProvider.get();
            instance.mCardAdapter = this.mCardAdapterProvider.get();
            instance.mLayoutManager = this.mLayoutManagerProvider.get();
        }
    }

    /**
     * Unlike injectMembers, these static methods do not check instance for null.
     */
    public static void injectMPresenter(CardListActivity instance, Provider<CardMvpPresenter<CardMvpView>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMCardAdapter(CardListActivity instance, Provider<CardAdapter> mCardAdapterProvider) {
        instance.mCardAdapter = mCardAdapterProvider.get();
    }

    public static void injectMLayoutManager(CardListActivity instance, Provider<LinearLayoutManager> mLayoutManagerProvider) {
        instance.mLayoutManager = mLayoutManagerProvider.get();
    }
}
