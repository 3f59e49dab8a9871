/*
 * Fills a RecordFragment's presenter, RecordAdapter and LinearLayoutManager fields from Dagger
 * providers. The providers are stored once, through create or the constructor. injectMembers then
 * asks each provider for a value for every fragment it is given and writes it straight into the
 * fragment's fields, so those fields must be visible within this package. The static inject
 * methods do the same for a single field, using a provider passed in the call.
 */
package pelberex.epay.app.android.ui.trading_record.record;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordFragment_MembersInjector
        implements MembersInjector<RecordFragment> {
    private final Provider<RecordMvpPresenter<RecordMvpView>> mPresenterProvider;

    private final Provider<RecordAdapter> mRecordAdapterProvider;

    private final Provider<LinearLayoutManager> mLayoutManagerProvider;

    public RecordFragment_MembersInjector(
            Provider<RecordMvpPresenter<RecordMvpView>> mPresenterProvider,
            Provider<RecordAdapter> mRecordAdapterProvider,
            Provider<LinearLayoutManager> mLayoutManagerProvider) {
        // Assertions run only when enabled; with them off, a null provider is kept and fails at
        // its first get() instead.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mRecordAdapterProvider != null;
        this.mRecordAdapterProvider = mRecordAdapterProvider;
        assert mLayoutManagerProvider != null;
        this.mLayoutManagerProvider = mLayoutManagerProvider;
    }

    public static MembersInjector<RecordFragment> create(
            Provider<RecordMvpPresenter<RecordMvpView>> mPresenterProvider,
            Provider<RecordAdapter> mRecordAdapterProvider,
            Provider<LinearLayoutManager> mLayoutManagerProvider) {
        return new RecordFragment_MembersInjector(
                mPresenterProvider, mRecordAdapterProvider, mLayoutManagerProvider);
    }

    @Override
    public void injectMembers(RecordFragment instance) {
        // A null fragment is refused before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks every provider again, so whether fragments share a presenter or adapter
        // depends on how those providers are scoped.
        instance.mPresenter = mPresenterProvider.get();
        instance.mRecordAdapter = mRecordAdapterProvider.get();
        instance.mLayoutManager = mLayoutManagerProvider.get();
    }

    public static void injectMPresenter(
            RecordFragment instance,
            Provider<RecordMvpPresenter<RecordMvpView>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMRecordAdapter(
            RecordFragment instance, Provider<RecordAdapter> mRecordAdapterProvider) {
        instance.mRecordAdapter = mRecordAdapterProvider.get();
    }

    public static void injectMLayoutManager(
            RecordFragment instance, Provider<LinearLayoutManager> mLayoutManagerProvider) {
        instance.mLayoutManager = mLayoutManagerProvider.get();
    }
}
