/*
 * Supplies ReservationPresenter instances: each get call constructs a new presenter and runs it
 * through the members injector, which sets the fields the presenter inherits, so every returned
 * presenter is a fresh, injected object.
 */
package com.alralix.baihui.ui.me.reservation;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ReservationPresenter_Factory implements Factory<ReservationPresenter> {
    private final MembersInjector<ReservationPresenter> reservationPresenterMembersInjector;


    public ReservationPresenter_Factory(MembersInjector<ReservationPresenter> reservationPresenterMembersInjector
    ) {
        this.reservationPresenterMembersInjector = reservationPresenterMembersInjector;
    }

    @Override
    public ReservationPresenter get() {
        return MembersInjectors.injectMembers(
                reservationPresenterMembersInjector, new ReservationPresenter());
    }

    public static Factory<ReservationPresenter> create(MembersInjector<ReservationPresenter> reservationPresenterMembersInjector
    ) {
        return new ReservationPresenter_Factory(reservationPresenterMembersInjector);
    }
}
