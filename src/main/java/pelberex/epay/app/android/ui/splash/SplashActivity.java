/*
 * Shows the splash layout, injects and attaches the presenter, then waits for it to call
 * openMainActivity, which starts the main screen and finishes this one so that pressing back does
 * not return to it; the presenter is detached in onDestroy.
 */
package pelberex.epay.app.android.ui.splash;

import android.content.Intent;
import android.os.Bundle;

import app.android.framework.mvp.ui.base.BaseActivity;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.ui.main.MainActivity;

import javax.inject.Inject;

/**
 * 启动页：连接 SplashPresenter，由它决定何时进入首页。
 */
public class SplashActivity extends BaseActivity implements SplashMvpView {

    @Inject
    SplashMvpPresenter<SplashMvpView> mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Must run before mPresenter is used, since the field is null until injection.
        getActivityComponent().inject(this);

        // onAttach may already navigate to the main screen.
        mPresenter.onAttach(SplashActivity.this);
    }

    @Override
    public void openMainActivity() {
        Intent intent = MainActivity.getStartIntent(SplashActivity.this);
        startActivity(intent);
        finish();
    }

    @Override
    public void startSyncService() {
        // No background sync service exists in this app.
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {

    }
}
