/*
 * Fills a GudongActivity's injected fields from three providers and implements Dagger's
 * MembersInjector for that activity. The inherited DataManager is set through
 * ParentActivity_MembersInjector.injectManager, then DooPresenter and OrderPresenter are taken
 * from their providers.
 */
package com.alralix.baihui.ui.dailiren;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;
import com.alralix.baihui.ui.me.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GudongActivity_MembersInjector implements MembersInjector<GudongActivity> {
    private final Provider<DataManager> managerProvider;

    private final Provider<DooPresenter> presenterProvider;

    private final Provider<OrderPresenter> orderPresenterProvider;

    public GudongActivity_MembersInjector(Provider<DataManager> managerProvider, Provider<DooPresenter> presenterProvider, Provider<OrderPresenter> orderPresenterProvider) {
        this.managerProvider = managerProvider;
        this.presenterProvider = presenterProvider;
        this.orderPresenterProvider = orderPresenterProvider;
    }

    /**
     * Static factory that does the same as the constructor.
     */
    public static MembersInjector<GudongActivity> create(Provider<DataManager> managerProvider, Provider<DooPresenter> presenterProvider, Provider<OrderPresenter> orderPresenterProvider) {
        return new GudongActivity_MembersInjector(managerProvider, presenterProvider, orderPresenterProvider);
    }

    @Override
    public void injectMembers(GudongActivity instance) {
        // A null instance fails here, before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Parent-class fields are filled before this class's own fields.
        ParentActivity_MembersInjector.injectManager(instance, managerProvider);
        // Whether get returns a new or a shared presenter depends on how its provider is scoped.
        instance.presenter = presenterProvider.get();
        instance.orderPresenter = orderPresenterProvider.get();
    }

    /**
     * Sets only this one field; the manager and orderPresenter are left as they are.
     */
    public static void injectPresenter(GudongActivity instance, Provider<DooPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    /**
     * Like injectPresenter, sets only orderPresenter from its provider.
     */
    public static void injectOrderPresenter(GudongActivity instance,
            Provider<OrderPresenter> orderPresenterProvider) {
        instance.orderPresenter = orderPresenterProvider.get();
    }
}
