package app.android.framework.mvp.utils.rx;

import io.reactivex.Scheduler;

/**
 * The schedulers presenters subscribe and observe on; tests can hand in their own.
 */
public interface SchedulerProvider {

    /**
     * Where results are observed, so views can be updated there.
     */
    Scheduler ui();

    Scheduler io();
}
