/*
 * Fills a ResumeFragment's presenter, ResumeAdapter and LinearLayoutManager fields from Dagger
 * providers. The providers are kept from create or the constructor. injectMembers draws one value
 * from each provider per fragment and assigns it directly, so the fragment's fields must be
 * visible within this package. The three static inject methods set one field apiece from a
 * provider handed to them.
 */
package pelberex.epay.app.android.ui.trading_record.resume;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ResumeFragment_MembersInjector
        implements MembersInjector<ResumeFragment> {
    private final Provider<ResumeMvpPresenter<ResumeMvpView>> mPresenterProvider;

    private final Provider<ResumeAdapter> mResumeAdapterProvider;

    private final Provider<LinearLayoutManager> mLayoutManagerProvider;

    public ResumeFragment_MembersInjector(
            Provider<ResumeMvpPresenter<ResumeMvpView>> mPresenterProvider,
            Provider<ResumeAdapter> mResumeAdapterProvider,
            Provider<LinearLayoutManager> mLayoutManagerProvider) {
        // These asserts take effect only when assertions are enabled; otherwise a null provider is
        // stored and fails when first asked for a value.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mResumeAdapterProvider != null;
        this.mResumeAdapterProvider = mResumeAdapterProvider;
        assert mLayoutManagerProvider != null;
        this.mLayoutManagerProvider = mLayoutManagerProvider;
    }

    public static MembersInjector<ResumeFragment> create(
            Provider<ResumeMvpPresenter<ResumeMvpView>> mPresenterProvider,
            Provider<ResumeAdapter> mResumeAdapterProvider,
            Provider<LinearLayoutManager> mLayoutManagerProvider) {
        return new ResumeFragment_MembersInjector(
                mPresenterProvider, mResumeAdapterProvider, mLayoutManagerProvider);
    }

    @Override
    public void injectMembers(ResumeFragment instance) {
        // Refuses a null fragment before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are asked again on every injection, so sharing of the presenter or adapter
        // between fragments follows the providers' scoping.
        instance.mPresenter = mPresenterProvider.get();
        instance.mResumeAdapter = mResumeAdapterProvider.get();
        instance.mLayoutManager = mLayoutManagerProvider.get();
    }

    public static void injectMPresenter(
            ResumeFragment instance,
            Provider<ResumeMvpPresenter<ResumeMvpView>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectMResumeAdapter(
            ResumeFragment instance, Provider<ResumeAdapter> mResumeAdapterProvider) {
        instance.mResumeAdapter = mResumeAdapterProvider.get();
    }

    public static void injectMLayoutManager(
            ResumeFragment instance, Provider<LinearLayoutManager> mLayoutManagerProvider) {
        instance.mLayoutManager = mLayoutManagerProvider.get();
    }
}
