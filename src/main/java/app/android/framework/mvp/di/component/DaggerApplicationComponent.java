/*
 * Wires the app-wide graph. builder() returns a Builder, and applicationModule() must be given a
 * non-null module before build() constructs the component. The constructor sets up both providers
 * once, and getDataManager() then reads through the cached provider, which pulls its context from
 * the module.
 */
package app.android.framework.mvp.di.component;

import android.content.Context;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.di.module.ApplicationModule;
import app.android.framework.mvp.di.module.ApplicationModule_ProvideContextFactory;
import app.android.framework.mvp.di.module.ApplicationModule_ProvideDataManagerFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * One instance per application. The DataManager is @Singleton, so it is wrapped in DoubleCheck
 * and every activity component gets the same one.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  /**
   * Calls the module's DataManager method at most once, on the first get(), and hands it the
   * context provider's value.
   */
  private Provider<DataManager> provideDataManagerProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideContextProvider =
        ApplicationModule_ProvideContextFactory.create(builder.applicationModule);

    // This must follow the context assignment, because the DataManager factory captures
    // provideContextProvider here and would hold null if the two steps were swapped.
    this.provideDataManagerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDataManagerFactory.create(
                builder.applicationModule, provideContextProvider));
  }

  @Override
  public DataManager getDataManager() {
    return provideDataManagerProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // A missing module is rejected here, before initialize() could pass null into both
      // factories.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
