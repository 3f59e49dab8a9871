package app.android.framework.mvp;

import android.app.Application;

import app.android.framework.mvp.di.component.ApplicationComponent;
import app.android.framework.mvp.di.component.DaggerApplicationComponent;
import app.android.framework.mvp.di.module.ApplicationModule;
import app.android.framework.mvp.utils.EncryUtils;

/**
 * The application: holds the ApplicationComponent the screens build their components on, and
 * gives EncryUtils the context for its stored secret.
 */
public class MvpApp extends Application {

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Built before any screen can ask for it. Until onCreate has run, getComponent returns
        // null.
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // Runs after the component is built. Code that uses EncryUtils must not run before
        // Application.onCreate.
        EncryUtils.init(this);
    }

    public ApplicationComponent getComponent() {
        return mApplicationComponent;
    }
}
