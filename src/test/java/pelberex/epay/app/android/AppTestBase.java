package pelberex.epay.app.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.android.framework.mvp.MvpApp;
import butterknife.internal.DebouncingOnClickListener;
import app.android.framework.mvp.data.DataManager;
import app.android.framework.mvp.data.network.model.LoginRequest;
import app.android.framework.mvp.data.network.model.LoginResponse;
import pelberex.epay.app.android.utils.DeviceUtil;
import stubs.server.StandInServer;

/**
 * Base of the app's tests: one stand-in backend per test sandbox, started before the app reads its
 * address (BuildConfig.BASE_APP_URL, from the system property epay.base_url).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final StandInServer server = startServer();

    private static StandInServer startServer() {
        StandInServer s = StandInServer.start();
        // Must be set before the app first reads its base address, or the app would call a
        // different host.
        System.setProperty("epay.base_url", s.baseUrl());
        return s;
    }

    /** Runs the main looper until the condition holds, letting the app's io threads answer. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // A 15-second deadline; the short sleep below gives background threads time to post their
        // answers.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs what has been posted to the main thread, such as results delivered there from
            // io threads.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, so the loop ends here.
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The next activity the app started, asserted to be of the given class, then created and shown. */
    protected static <T extends Activity> T nextActivity(Class<T> cls) {
        // Robolectric's record of started activities gives this intent up, so a later call does
        // not see it again.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null
                || !cls.getName().equals(next.getComponent().getClassName())) {
            // With no started activity the message reads "was null".
            fail("expected " + cls.getSimpleName() + " to be started, was " + next);
        }
        // Built from the captured intent, so its extras reach the activity.
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** As {@link #nextActivity}, but gives the controller, for a test that drives the activity's lifecycle on. */
    protected static <T extends Activity> ActivityController<T> nextActivityController(Class<T> cls) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null
                || !cls.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + cls.getSimpleName() + " to be started, was " + next);
        }
        return Robolectric.buildActivity(cls, next).setup();
    }

    /** True when a shown TextView in the tree holds the text. */
    protected static boolean shows(View view, String text) {
        // A hidden view hides its subtree; the text must match the whole of a TextView's text.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * ButterKnife ignores clicks until a runnable it posts after each click has run; its flag is static,
     * so a test that ends right after a click would leave the next test's first click ignored.
     */
    @Before
    public void enableButterKnifeClicks() throws ReflectiveOperationException {
        // Reached by reflection on a private static field, so this breaks if ButterKnife renames
        // it.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Taps the view as a person would: the click, then the main looper runs what it posted. */
    protected static void click(View view) {
        view.performClick();
        // Also runs ButterKnife's re-enable runnable, so the next click in the same test counts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses an item of the main screen's drawer menu, as a tap on it does. */
    protected static void chooseDrawerItem(Activity main, int itemId) {
        ((android.support.design.widget.NavigationView) main.findViewById(R.id.navigation_view)).getMenu()
                .performIdentifierAction(itemId, 0);
        // Runs what the menu action posted, such as starting the chosen activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Password of the users {@link #loggedInUser()} makes. */
    protected static final String PASSWORD = "pass1234";

    /**
     * Seeded from the clock so separate JVM runs start at different numbers; atomic so parallel
     * callers never share one.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    /** A phone number no other test of this JVM uses. */
    protected static String freshPhone() {
        // The remainder keeps eight digits, so the number always has 11: counter 1234567 gives
        // "13901234567".
        return String.format("139%08d", PHONES.incrementAndGet() % 100000000);
    }

    /**
     * Makes an account with password {@link #PASSWORD} on the stand-in and logs it in the way the
     * login presenter does (password login through the DataManager, then updateUserInfo); returns the phone.
     */
    protected static String loggedInUser() {
        String phone = registeredUser();
        LoginResponse r = passwordLogin(phone, PASSWORD);
        // A failed login fails the test rather than leaving the app logged out.
        if (!r.getSuccess()) {
            fail("login of " + phone + " failed");
        }
        ((MvpApp) RuntimeEnvironment.getApplication()).getComponent().getDataManager().updateUserInfo(
                r.getContent().getAccess_token(), DataManager.LoginType.LOGIN_TYPE_PWD,
                phone, r.getContent().getExpires_in(), r.getContent().getTimestamp());
        return phone;
    }

    /** Makes an account with password {@link #PASSWORD} on the stand-in, not logged in; returns the phone. */
    protected static String registeredUser() {
        String phone = freshPhone();
        server.addAccount(phone, md5(PASSWORD));
        return phone;
    }

    /** True when the stand-in accepts this phone and password (as typed) at a password login; stores nothing. */
    protected static boolean passwordLogsIn(String phone, String password) {
        return passwordLogin(phone, password).getSuccess();
    }

    private static LoginResponse passwordLogin(String phone, String password) {
        Context app = RuntimeEnvironment.getApplication();
        DataManager dm = ((MvpApp) app).getComponent().getDataManager();
        return dm.doServerLoginApiCall(new LoginRequest.ServerLoginRequest("YOUR_CPP_ID",
                DeviceUtil.getUniqueId(app), String.valueOf(DataManager.LoginType.LOGIN_TYPE_PWD.getLoginType()),
                md5(password), ""), phone).blockingFirst();
    }

    private static String md5(String text) {
        try {
            return DeviceUtil.toMD5(text);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Scrolls the list to its end and drags it up, coming to rest as a finger would: what a
     * SwipeToLoadHelper takes as "load more".
     */
    protected static void pullUpToLoadMore(android.support.v7.widget.RecyclerView list) {
        // The last position is the footer whenever it is shown.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = android.os.SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // From 3/4 of the height up to 3/8: on an 800-pixel list, from 600 to 300, a 300-pixel
        // upward drag.
        float y = list.getHeight() * 3 / 4f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y / 2, 0));
        // lifted a while later, so the drag ends at rest instead of in a fling
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, y / 2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
