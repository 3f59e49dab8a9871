/*
 * Dagger members injector that fills the activity's mPresenter field from a provider, either
 * through the instance method or through the static helper.
 */
package pelberex.epay.app.android.ui.persional.certification;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertificatonActivity_MembersInjector 
        implements MembersInjector<CertificatonActivity>{
    private final Provider<CertificationMvpPresenter<CertificationMvpView>> mPresenterProvider;

    public CertificatonActivity_MembersInjector(
            Provider<CertificationMvpPresenter<CertificationMvpView>> mPresenterProvider) {  
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CertificatonActivity> create(
            Provider<CertificationMvpPresenter<CertificationMvpView>> mPresenterProvider) {  
        return new CertificatonActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CertificatonActivity instance) {  
        // A null activity fails here with a clear message before the provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Unlike injectMembers, this static helper does not null-check the instance, and it asks the
     * provider for a presenter on each call.
     */
    public static void injectMPresenter(
            CertificatonActivity instance,
            Provider<CertificationMvpPresenter<CertificationMvpView>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
