/*
 * Dagger factory that builds a MessagePresenter. get() asks the three providers for a DataManager,
 * a SchedulerProvider and a CompositeDisposable and passes them to the constructor. It then runs
 * the stored members injector on the new object and returns it. Every get() call constructs a new
 * presenter from whatever instances those providers hand out at that moment. create is a static
 * shortcut to the constructor that keeps the view type parameter V.
 */
package pelberex.epay.app.android.ui.system_message;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class MessagePresenter_Factory<V extends MessageMvpView>
        implements Factory<MessagePresenter<V>> {
    private final MembersInjector<MessagePresenter<V>> messagePresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public MessagePresenter_Factory(
            MembersInjector<MessagePresenter<V>> messagePresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        // An assert runs only when assertions are enabled; otherwise a null argument is stored and
        // fails later, when get() uses it.
        assert messagePresenterMembersInjector != null;
        this.messagePresenterMembersInjector = messagePresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public MessagePresenter<V> get() {
        // Construction comes first and member injection second, so nothing the injector sets is
        // available inside the constructor; MembersInjectors.injectMembers returns the same
        // instance it injected.
        return MembersInjectors.injectMembers(
                messagePresenterMembersInjector,
                new MessagePresenter<V>(
                        dataManagerProvider.get(),
                        schedulerProvider.get(),
                        compositeDisposableProvider.get()));
    }

    public static <V extends MessageMvpView> Factory<MessagePresenter<V>> create(
            MembersInjector<MessagePresenter<V>> messagePresenterMembersInjector,
            Provider<DataManager> dataManagerProvider,
            Provider<SchedulerProvider> schedulerProvider,
            Provider<CompositeDisposable> compositeDisposableProvider) {
        return new MessagePresenter_Factory<V>(
                messagePresenterMembersInjector,
                dataManagerProvider,
                schedulerProvider,
                compositeDisposableProvider);
    }
}
