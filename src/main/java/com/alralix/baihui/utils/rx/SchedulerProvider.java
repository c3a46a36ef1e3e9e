/*
 * Supplies the RxJava schedulers for UI, computation and I/O work.
 */
package com.alralix.baihui.utils.rx;

import io.reactivex.Scheduler;

public interface SchedulerProvider {

    Scheduler ui();

    Scheduler computation();

    Scheduler io();
}
