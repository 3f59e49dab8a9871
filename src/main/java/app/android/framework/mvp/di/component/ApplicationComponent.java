package app.android.framework.mvp.di.component;

import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.di.module.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The app-wide objects; implemented by DaggerApplicationComponent and held by MvpApp. Activity
 * components take the DataManager from here.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    DataManager getDataManager();
}
