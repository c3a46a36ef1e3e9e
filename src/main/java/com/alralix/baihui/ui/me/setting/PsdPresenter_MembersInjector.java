/*
 * Sets the data manager on an existing PsdPresenter by passing the stored provider to
 * BasePresenter_MembersInjector; PsdPresenter_Factory calls it right after construction.
 */
package com.alralix.baihui.ui.me.setting;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsdPresenter_MembersInjector implements MembersInjector<PsdPresenter> {

    private final Provider<DataManager> managerProvider;

    public PsdPresenter_MembersInjector(Provider<DataManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<PsdPresenter> create(Provider<DataManager> managerProvider) {
        return new PsdPresenter_MembersInjector(managerProvider);
    }

    @Override public void injectMembers(PsdPresenter instance) {
        // A null instance is rejected with NullPointerException before any injection is attempted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectManager(instance, managerProvider);
    }
}
