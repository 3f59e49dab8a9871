/*
 * Builds the card-management presenter for injection. get() pulls a CardPresenter from
 * presenterProvider and lets ActivityModule.provideCardPresenter return it as the CardMvpPresenter
 * type. Both collaborators are stored at construction and never replaced.
 */
package app.android.framework.mvp.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pelberex.epay.app.android.ui.cards_manage.CardMvpPresenter;
import pelberex.epay.app.android.ui.cards_manage.CardMvpView;
import pelberex.epay.app.android.ui.cards_manage.CardPresenter;

import javax.inject.Provider;

public final class ActivityModule_ProvideCardPresenterFactory implements Factory<CardMvpPresenter<CardMvpView>> {
  private final ActivityModule module;
  /**
   * Supplies the concrete presenter argument. It is asked afresh on each get().
   */
  private final Provider<CardPresenter<CardMvpView>> presenterProvider;

  public ActivityModule_ProvideCardPresenterFactory(ActivityModule module, Provider<CardPresenter<CardMvpView>> presenterProvider) {  
    assert module != null;
    this.module = module;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CardMvpPresenter<CardMvpView> get() {  
    // The argument is obtained before the module call. A null return from provideCardPresenter
    // raises a NullPointerException with the message below.
    return Preconditions.<CardMvpPresenter<CardMvpView>>checkNotNull(
        module.provideCardPresenter(presenterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CardMvpPresenter<CardMvpView>> create(ActivityModule module, Provider<CardPresenter<CardMvpView>> presenterProvider) {  
    // Static counterpart of the constructor, taking the same two inputs.
    return new ActivityModule_ProvideCardPresenterFactory(module, presenterProvider);
  }

  /** Proxies {@link ActivityModule#provideCardPresenter(CardPresenter)}. */
  public static CardMvpPresenter<CardMvpView> proxyProvideCardPresenter(ActivityModule instance, CardPresenter<CardMvpView> presenter) {  
    // Direct call with a caller-supplied presenter. No provider lookup and no null check happen
    // here.
    return instance.provideCardPresenter(presenter);
  }
}
