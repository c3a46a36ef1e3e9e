/*
 * Sets a ReservationPresenter's fields after construction: injectMembers rejects a null instance
 * with a NullPointerException, then passes the DataManager provider to the base presenter
 * injector, which sets the inherited manager field that every request method calls.
 */
package com.alralix.baihui.ui.me.reservation;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationPresenter_MembersInjector implements MembersInjector<ReservationPresenter> {
    private final Provider<DataManager> managerProvider;


    public ReservationPresenter_MembersInjector(Provider<DataManager> managerProvider
    ) {

        this.managerProvider = managerProvider;

    }


    public static MembersInjector<ReservationPresenter> create(Provider<DataManager> managerProvider
    ) {
        return new ReservationPresenter_MembersInjector(managerProvider
        );
    }

    @Override
    public void injectMembers(ReservationPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectManager(instance, managerProvider);

    }


}
