/*
 * Sets the DataManager that PursePresenter inherits from BasePresenter and that requestPurse uses
 * as manager. A null target is rejected with a NullPointerException before anything is set.
 */
package com.alralix.baihui.ui.me.purse;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PursePresenter_MembersInjector implements MembersInjector<PursePresenter> {
    private final Provider<DataManager> managerProvider;

    public PursePresenter_MembersInjector(Provider<DataManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<PursePresenter> create(Provider<DataManager> managerProvider) {
        return new PursePresenter_MembersInjector(managerProvider);
    }

    @Override
    public void injectMembers(PursePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // This delegates because the field is declared on BasePresenter.
        BasePresenter_MembersInjector.injectManager(instance, managerProvider);
    }
}
