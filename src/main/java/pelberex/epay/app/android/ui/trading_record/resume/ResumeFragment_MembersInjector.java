package pelberex.epay.app.android.ui.trading_record.resume;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a ResumeFragment; each injectMembers call replaces the previous
 * values.
 */
public final class ResumeFragment_MembersInjector
        implements MembersInjector<ResumeFragment> {
    private final Provider<ResumeMvpPresenter<ResumeMvpView>> mPresenterProvider;

    /**
     * The adapter provider keeps the Record name but supplies a ResumeAdapter.
     */
    private final Provider<ResumeAdapter> mRecordAdapterProvider;

    private final Provider<LinearLayoutManager> mLayoutManagerProvider;

    public ResumeFragment_MembersInjector(
            Provider<ResumeMvpPresenter<ResumeMvpView>> mPresenterProvider,
            Provider<ResumeAdapter> mRecordAdapterProvider,
            Provider<LinearLayoutManager> mLayoutManagerProvider) {
        // The asserts only run with assertions enabled; otherwise a null provider is stored and
        // fails later on get().
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mRecordAdapterProvider != null;
        this.mRecordAdapterProvider = mRecordAdapterProvider;
        assert mLayoutManagerProvider != null;
        this.mLayoutManagerProvider = mLayoutManagerProvider;
    }

    public static MembersInjector<ResumeFragment> create(
            Provider<ResumeMvpPresenter<ResumeMvpView>> mPresenterProvider,
            Provider<ResumeAdapter> mRecordAdapterProvider,
            Provider<LinearLayoutManager> mLayoutManagerProvider) {
        return new ResumeFragment_MembersInjector(
                mPresenterProvider, mRecordAdapterProvider, mLayoutManagerProvider);
    }

    @Override
    public void injectMembers(ResumeFragment instance) {
        // Rejects a null target before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
        instance.mRecordAdapter = mRecordAdapterProvider.get();
        instance.mLayoutManager = mLayoutManagerProvider.get();
    }

    /**
     * These static helpers set one field each and do not check the instance for null.
     */
    public static void injectMPresenter(
            ResumeFragment instance,
            Provider<ResumeMvpPresenter<ResumeMvpView>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMRecordAdapter(
            ResumeFragment instance, Provider<ResumeAdapter> mRecordAdapterProvider) {
        instance.mRecordAdapter = mRecordAdapterProvider.get();
    }

    public static void injectMLayoutManager(
            ResumeFragment instance, Provider<LinearLayoutManager> mLayoutManagerProvider) {
        instance.mLayoutManager = mLayoutManagerProvider.get();
    }
}
