package app.android.framework.mvp.di.module;

import android.app.Application;
import android.content.Context;

import app.android.framework.mvp.data.AppDataManager;
import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.ApiHeader;
import app.android.framework.mvp.data.network.AppApiHelper;
import app.android.framework.mvp.data.prefs.AppPreferencesHelper;
import app.android.framework.mvp.data.prefs.PreferencesHelper;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the application context and the one DataManager: the stored user in the "epay_pref"
 * preferences and the REST calls, whose headers read the token from those same preferences.
 */
@Module
public class ApplicationModule {

    /**
     * Changing this name points the helper at other preferences, so the stored user and token kept
     * under this name are no longer read.
     */
    private static final String PREF_NAME = "epay_pref";

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    Context provideContext() {
        // The Application itself, so injected holders never keep an activity alive.
        return mApplication;
    }

    /**
     * Only this scope makes the DataManager single; the method itself builds a new one on every
     * call.
     */
    @Provides
    @Singleton
    DataManager provideDataManager(Context context) {
        // One helper is shared by the data manager and ApiHeader, so a token saved through one is
        // seen by the other.
        PreferencesHelper preferencesHelper = new AppPreferencesHelper(context, PREF_NAME);
        return new AppDataManager(preferencesHelper, new AppApiHelper(new ApiHeader(preferencesHelper)));
    }
}
