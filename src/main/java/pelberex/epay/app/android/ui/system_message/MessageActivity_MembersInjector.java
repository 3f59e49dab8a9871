/*
 * Dagger members injector that fills a MessageActivity's presenter, adapter and layout manager
 * fields from three providers. injectMembers calls each provider's get() once per call and writes
 * the result straight into the activity's fields, so those fields must be reachable from this
 * package. The static inject methods each set one field the same way, without going through
 * injectMembers. create and the constructor only store the providers and ask none of them for a
 * value.
 */
package pelberex.epay.app.android.ui.system_message;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageActivity_MembersInjector
        implements MembersInjector<MessageActivity> {
    private final Provider<MessageMvpPresenter<MessageMvpView>> mPresenterProvider;
    private final Provider<MessageAdapter> adapterProvider;
    private final Provider<LinearLayoutManager> mLayoutManagerProvider;

    public MessageActivity_MembersInjector(
            Provider<MessageMvpPresenter<MessageMvpView>> mPresenterProvider,
            Provider<MessageAdapter> adapterProvider,
            Provider<LinearLayoutManager> mLayoutManagerProvider) {
        // An assert runs only when assertions are enabled; otherwise a null provider is stored and
        // fails later at its first get().
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert adapterProvider != null;
        this.adapterProvider = adapterProvider;
        assert mLayoutManagerProvider != null;
        this.mLayoutManagerProvider = mLayoutManagerProvider;
    }

    public static MembersInjector<MessageActivity> create(
            Provider<MessageMvpPresenter<MessageMvpView>> mPresenterProvider,
            Provider<MessageAdapter> adapterProvider,
            Provider<LinearLayoutManager> mLayoutManagerProvider) {
        return new MessageActivity_MembersInjector(
                mPresenterProvider, adapterProvider, mLayoutManagerProvider);
    }

    @Override
    public void injectMembers(MessageActivity instance) {
        // A null activity is rejected before any provider is asked for a value, so in that case no
        // provider's get() runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
        instance.adapter = adapterProvider.get();
        instance.mLayoutManager = mLayoutManagerProvider.get();
    }

    /**
     * Unlike injectMembers, these static setters make no null check on the activity, so a null
     * instance fails with a NullPointerException at the field write.
     */
    public static void injectMPresenter(
            MessageActivity instance, Provider<MessageMvpPresenter<MessageMvpView>> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }

    public static void injectAdapter(
            MessageActivity instance, Provider<MessageAdapter> adapterProvider) {
        instance.adapter = adapterProvider.get();
    }

    public static void injectMLayoutManager(
            MessageActivity instance, Provider<LinearLayoutManager> mLayoutManagerProvider) {
        instance.mLayoutManager = mLayoutManagerProvider.get();
    }
}
