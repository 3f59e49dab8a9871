/*
 * Supplies the system-message presenter. get() obtains a MessagePresenter from presenterProvider,
 * then ActivityModule.provideMessagePresenter returns it as the MessageMvpPresenter type. The
 * module and provider are set once in the constructor and reused.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.system_message.MessageMvpPresenter;
import pelberex.epay.app.android.ui.system_message.MessageMvpView;
import pelberex.epay.app.android.ui.system_message.MessagePresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideMessagePresenterFactory implements Factory<MessageMvpPresenter<MessageMvpView>> {
  private final ActivityModule module;
  /**
   * Asked once per get() for the concrete presenter.
   */
  private final Provider<MessagePresenter<MessageMvpView>> presenterProvider;

  public ActivityModule_ProvideMessagePresenterFactory(ActivityModule module, Provider<MessagePresenter<MessageMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MessageMvpPresenter<MessageMvpView> get() {  
    // The presenter is fetched before the module call. A null module result makes checkNotNull
    // throw a NullPointerException with the message below.
    return Preconditions.<MessageMvpPresenter<MessageMvpView>>checkNotNull(
        module.provideMessagePresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageMvpPresenter<MessageMvpView>> create(ActivityModule module, Provider<MessagePresenter<MessageMvpView>> presenterProvider) {  
    // Builds the factory from the same two inputs as the constructor.
    return new ActivityModule_ProvideMessagePresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideMessagePresenter(MessagePresenter)}. */
  public static MessageMvpPresenter<MessageMvpView> proxyProvideMessagePresenter(ActivityModule instance, MessagePresenter<MessageMvpView> presenter) {  
    // Takes the presenter from the caller, so neither presenterProvider nor the null check in
    // get() is involved.
    return instance.provideMessagePresenter(presenter);
  }
}
