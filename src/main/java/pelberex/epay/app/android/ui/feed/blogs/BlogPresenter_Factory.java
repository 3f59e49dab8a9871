/*
 * Supplies BlogPresenter instances to Dagger. Each get() pulls a DataManager, SchedulerProvider
 * and CompositeDisposable from their providers and passes them to the constructor. It then runs
 * the members injector on the new presenter and returns it. create is a static constructor taking
 * the same four arguments.
 */
package pelberex.epay.app.android.ui.feed.blogs;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Builds a BlogPresenter from its three providers, then runs the members injector on it.
 */
public final class BlogPresenter_Factory<V extends BlogMvpView> implements Factory<BlogPresenter<V>> {
    /**
     * Runs after the constructor, for any field or method injection the presenter declares.
     */
    private final MembersInjector<BlogPresenter<V>> blogPresenterMembersInjector;
    private final Provider<DataManager> dataManagerProvider;
    /**
     * Despite its name, this is the provider of the SchedulerProvider argument.
     */
    private final Provider<SchedulerProvider> schedulerProvider;
    private final Provider<CompositeDisposable> compositeDisposableProvider;

    public BlogPresenter_Factory(MembersInjector<BlogPresenter<V>> blogPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        // Checked only when assertions are enabled; a null otherwise shows up at the first get().
        assert blogPresenterMembersInjector != null;
        this.blogPresenterMembersInjector = blogPresenterMembersInjector;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert compositeDisposableProvider != null;
        this.compositeDisposableProvider = compositeDisposableProvider;
    }

    @Override
    public BlogPresenter<V> get() {
        // Builds a new presenter on every call; whether its three arguments are shared depends on
        // the scopes of their providers.
        return MembersInjectors.injectMembers(blogPresenterMembersInjector, new BlogPresenter<V>(dataManagerProvider.get(), schedulerProvider.get(), compositeDisposableProvider.get()));
    }

    /**
     * Static constructor; V is fixed by the caller's type arguments.
     */
    public static <V extends BlogMvpView> Factory<BlogPresenter<V>> create(MembersInjector<BlogPresenter<V>> blogPresenterMembersInjector, Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider, Provider<CompositeDisposable> compositeDisposableProvider) {
        return new BlogPresenter_Factory<V>(blogPresenterMembersInjector, dataManagerProvider, schedulerProvider, compositeDisposableProvider);
    }
}
