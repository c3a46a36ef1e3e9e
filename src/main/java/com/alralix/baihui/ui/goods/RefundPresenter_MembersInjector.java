/*
 * Sets the only injected field RefundPresenter has, the manager inherited from BasePresenter,
 * through BasePresenter_MembersInjector, using the provider kept since construction.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundPresenter_MembersInjector implements MembersInjector<RefundPresenter> {
    private final Provider<DataManager> managerProvider;

    public RefundPresenter_MembersInjector(Provider<DataManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<RefundPresenter> create(Provider<DataManager> managerProvider) {
        return new RefundPresenter_MembersInjector(managerProvider);
    }

    @Override
    public void injectMembers(RefundPresenter instance) {
        // Null is rejected with a NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenter_MembersInjector.injectManager(instance, this.managerProvider);
        }
    }
}
