/*
 * Every get() builds a new presenter. Its dependencies are shared or new depending on each
 * provider's scope, since each provider is asked again on every call. The type parameter only
 * follows the view type, and create offers the same construction through a static method.
 */
package pelberex.epay.app.android.ui.feed;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a FeedPresenter from its three providers, then runs the members injector on it.
 */
public final class FeedPresenter_Factory<V extends FeedMvpView> implements Factory<FeedPresenter<V>> {
    private final MembersInjector<FeedPresenter<V>> feedPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public FeedPresenter_Factory(MembersInjector<FeedPresenter<V>> feedPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // These asserts run only when the JVM enables assertions; with assertions off, a null is
        // stored and fails only when get() calls it.
        assert feedPresenterMembersInjector != null;
        this.feedPresenterMembersInjector = feedPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public FeedPresenter<V> get() {
        // The constructor arguments are supplied first, then the members injector fills any
        // injected fields or methods, so it works on the finished object.
        return MembersInjectors.injectMembers(feedPresenterMembersInjector, new FeedPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    public static <V extends FeedMvpView> Factory<FeedPresenter<V>> create(MembersInjector<FeedPresenter<V>> feedPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // Returns the same factory the constructor builds, with V inferred from the caller.
        return new FeedPresenter_Factory<V>(feedPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
