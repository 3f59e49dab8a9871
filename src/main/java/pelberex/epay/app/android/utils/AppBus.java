package pelberex.epay.app.android.utils;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's one event bus; register, unregister and post on the main thread.
 */
public final class AppBus extends Bus {

    private static AppBus sInstance;

    private AppBus() {
        // Otto throws when the bus is used off the main thread.
        super(ThreadEnforcer.MAIN);
    }

    /**
     * Synchronized so two first callers cannot make two buses.
     */
    public static synchronized AppBus getInstance() {
        if (sInstance == null) {
            sInstance = new AppBus();
        }
        return sInstance;
    }
}
