/*
 * Supplies OrderPresenter instances. get() builds a new presenter with the no-argument constructor
 * and passes it through the members injector, so its manager is set before the caller receives it;
 * create() only wraps the injector.
 */
package com.alralix.baihui.ui.me.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class OrderPresenter_Factory implements Factory<OrderPresenter> {
    private final MembersInjector<OrderPresenter> orderPresenterMembersInjector;

    public OrderPresenter_Factory(MembersInjector<OrderPresenter> orderPresenterMembersInjector) {
        this.orderPresenterMembersInjector = orderPresenterMembersInjector;
    }

    @Override
    public OrderPresenter get() {
        // Nothing is cached: each call returns a distinct, freshly injected presenter.
        return MembersInjectors.injectMembers(orderPresenterMembersInjector, new OrderPresenter());
    }

    public static Factory<OrderPresenter> create(MembersInjector<OrderPresenter> orderPresenterMembersInjector) {
        return new OrderPresenter_Factory(orderPresenterMembersInjector);
    }
}
