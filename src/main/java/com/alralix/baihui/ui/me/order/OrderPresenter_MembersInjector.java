/*
 * Fills an OrderPresenter's dependencies after construction. injectMembers rejects a null instance
 * with a NullPointerException, then hands the stored Provider<DataManager> to
 * BasePresenter_MembersInjector.injectManager, so the presenter gets its manager through the
 * base-class injection. create() only wraps the provider.
 */
package com.alralix.baihui.ui.me.order;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPresenter_MembersInjector implements MembersInjector<OrderPresenter> {
    private final Provider<DataManager> managerProvider;

    public OrderPresenter_MembersInjector(Provider<DataManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<OrderPresenter> create(Provider<DataManager> managerProvider) {
        return new OrderPresenter_MembersInjector(managerProvider);
    }

    @Override
    public void injectMembers(OrderPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectManager(instance, managerProvider);
    }
}
