/*
 * Supplies the real RxJava schedulers through the SchedulerProvider interface, so callers choose a
 * thread kind without naming a scheduler.
 */
package com.alralix.baihui.utils.rx;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The schedulers the app runs on: the Android main thread for ui, RxJava's pools for the rest.
 */
public class AppSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler computation() {
        // A bounded pool sized to the CPU count, meant for CPU-bound work.
        return Schedulers.computation();
    }

    @Override
    public Scheduler io() {
        // A pool that grows as needed, meant for blocking I/O.
        return Schedulers.io();
    }
}
