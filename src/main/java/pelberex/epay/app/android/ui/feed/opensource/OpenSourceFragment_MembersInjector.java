/*
 * Fills the three @Inject fields of an OpenSourceFragment from Dagger providers. injectMembers
 * sets all three at once from the providers stored at construction. The static injectM… methods
 * set a single field each from a provider passed to them. create is a static constructor taking
 * the same three providers.
 */
package pelberex.epay.app.android.ui.feed.opensource;

import android.support.v7.widget.LinearLayoutManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mPresenter, mOpenSourceAdapter and mLayoutManager on a OpenSourceFragment from their
 * providers, so those fields must stay non-private.
 */
public final class OpenSourceFragment_MembersInjector implements MembersInjector<OpenSourceFragment> {
  /**
   * One provider per injected field, reused by every injectMembers call.
   */
  private final Provider<OpenSourceMvpPresenter<OpenSourceMvpView>> mPresenterProvider;

  private final Provider<OpenSourceAdapter> mOpenSourceAdapterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  public OpenSourceFragment_MembersInjector(Provider<OpenSourceMvpPresenter<OpenSourceMvpView>> mPresenterProvider, Provider<OpenSourceAdapter> mOpenSourceAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {
    // Asserts only run with assertions enabled; otherwise a null provider fails at the first get()
    // inside injectMembers.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mOpenSourceAdapterProvider != null;
    this.mOpenSourceAdapterProvider = mOpenSourceAdapterProvider;
    assert mLayoutManagerProvider != null;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
  }

  public static MembersInjector<OpenSourceFragment> create(Provider<OpenSourceMvpPresenter<OpenSourceMvpView>> mPresenterProvider, Provider<OpenSourceAdapter> mOpenSourceAdapterProvider, Provider<LinearLayoutManager> mLayoutManagerProvider) {
    return new OpenSourceFragment_MembersInjector(mPresenterProvider, mOpenSourceAdapterProvider, mLayoutManagerProvider);
  }

  @Override
  public void injectMembers(OpenSourceFragment instance) {
    // Gives a clear message instead of a bare NullPointerException on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again on every injection; its scope decides whether that is a
    // shared or a new object.
    instance.mPresenter = mPresenterProvider.get();
    // Results are not checked, so a provider returning null leaves the field null and the fragment
    // fails later on use.
    instance.mOpenSourceAdapter = mOpenSourceAdapterProvider.get();
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }

  /**
   * Ignores the stored providers and uses the one passed in; instance is not checked for null.
   */
  public static void injectMPresenter(OpenSourceFragment instance, Provider<OpenSourceMvpPresenter<OpenSourceMvpView>> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMOpenSourceAdapter(OpenSourceFragment instance, Provider<OpenSourceAdapter> mOpenSourceAdapterProvider) {
    instance.mOpenSourceAdapter = mOpenSourceAdapterProvider.get();
  }

  public static void injectMLayoutManager(OpenSourceFragment instance, Provider<LinearLayoutManager> mLayoutManagerProvider) {
    instance.mLayoutManager = mLayoutManagerProvider.get();
  }
}
