/*
 * Sets the one injected field PurseActivity has, the inherited DataManager, by delegating to
 * ParentActivity's injector after rejecting a null target.
 */
package com.alralix.baihui.ui.me.purse;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurseActivity_MembersInjector implements MembersInjector<PurseActivity> {
    private final Provider<DataManager> managerProvider;

    public PurseActivity_MembersInjector(Provider<DataManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<PurseActivity> create(Provider<DataManager> managerProvider) {
        return new PurseActivity_MembersInjector(managerProvider);
    }

    @Override
    public void injectMembers(PurseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Nothing declared in PurseActivity itself needs injecting.
        ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    }
}
