/*
 * Fills BindActivity's injected fields from two providers. injectMembers first sets the inherited
 * manager through ParentActivity's injector, then sets presenter from presenterProvider. A null
 * activity is rejected with NullPointerException before any field is set. injectPresenter sets
 * only the presenter field.
 */
package com.alralix.baihui.ui.sign;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindActivity_MembersInjector implements MembersInjector<BindActivity> {

    private final Provider<DataManager> managerProvider;
    private final Provider<SignPresenter> presenterProvider;

    public BindActivity_MembersInjector(Provider<DataManager> managerProvider,
                                           Provider<SignPresenter> presenterProvider) {
        this.managerProvider = managerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BindActivity> create(Provider<DataManager> managerProvider,
                                                          Provider<SignPresenter> presenterProvider) {
        return new BindActivity_MembersInjector(
                managerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BindActivity instance) {

        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {

            ParentActivity_MembersInjector.injectManager(instance, managerProvider);
            instance.presenter = presenterProvider.get();

        }

    }

    /**
     * Unlike injectMembers, this has no explicit null check, so a null instance fails on the field
     * write itself.
     */
    public static void injectPresenter(BindActivity instance, Provider<SignPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();

    }
}
