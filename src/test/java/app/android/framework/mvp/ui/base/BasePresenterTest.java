/*
 * Builds a BasePresenter on the application component's own DataManager and checks two rules. A
 * connection error passed to handleApiError shows the connection-failure toast. isLogin holds
 * after user info is saved with the password or SMS login type, and not with the logout type. The
 * presenter and the test write through the same DataManager, so what the test saves is what
 * isLogin reads.
 */
package app.android.framework.mvp.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.android.framework.mvp.MvpApp;
import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.utils.rx.AppSchedulerProvider;

import com.androidnetworking.error.ANError;

import io.reactivex.disposables.CompositeDisposable;

import java.net.ConnectException;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pelberex.epay.app.android.AppTestBase;
import pelberex.epay.app.android.ui.login.LoginActivity;

/** The rules every presenter rests on: what a failed call shows, and who counts as logged in. */
public class BasePresenterTest extends AppTestBase {

    private DataManager dm;
    private BasePresenter<MvpView> presenter;

    @Before
    public void makePresenter() {
        dm = ((MvpApp) RuntimeEnvironment.getApplication()).getComponent().getDataManager();
        presenter = new BasePresenter<>(dm, new AppSchedulerProvider(), new CompositeDisposable());
    }

    @Test
    public void handleApiErrorShowsTheConnectionMessage() {
        // A set-up activity is attached first, giving the presenter a view to report the error
        // through.
        presenter.onAttach(Robolectric.buildActivity(LoginActivity.class).setup().get());
        presenter.handleApiError(new ANError(ANError.CONNECTION_ERROR, new ConnectException("refused")));
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInOnlyAfterAPasswordOrSmsLogin() {
        // Before any user info is saved, a new presenter counts as logged out.
        assertFalse(presenter.isLogin());
        // The last two arguments sit where loggedInUser passes the response's expiry and
        // timestamp.
        dm.updateUserInfo("token", DataManager.LoginType.LOGIN_TYPE_PWD, "13800000000", 7200, 0);
        assertTrue(presenter.isLogin());
        dm.updateUserInfo("token", DataManager.LoginType.LOGIN_TYPE_SMS, "13800000000", 7200, 0);
        assertTrue(presenter.isLogin());
        // As RegisterPresenter stores a new account's session: registered, not logged in.
        dm.updateUserInfo("token", DataManager.LoginType.LOGIN_TYPE_LOGOUT, "13800000000", 7200, 0);
        // Only the login type differs from the calls above, so that type alone makes isLogin false
        // even with a token stored.
        assertFalse(presenter.isLogin());
    }
}
