package app.android.framework.mvp.utils.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Work on the io pool, results on the Android main thread.
 */
public class AppSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler ui() {
        // Views may only be touched on this thread.
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler io() {
        // The io pool grows as needed, which suits blocking calls.
        return Schedulers.io();
    }
}
