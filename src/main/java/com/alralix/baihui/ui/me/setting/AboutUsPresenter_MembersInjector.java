/*
 * Sets an AboutUsPresenter's fields after construction: injectMembers throws a
 * NullPointerException for a null instance, then passes the DataManager provider to the base
 * presenter injector, which sets the manager that requestUpdate calls.
 */
package com.alralix.baihui.ui.me.setting;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsPresenter_MembersInjector implements MembersInjector<AboutUsPresenter> {
    private final Provider<DataManager> managerProvider;


    public AboutUsPresenter_MembersInjector(Provider<DataManager> managerProvider
    ) {

        this.managerProvider = managerProvider;

    }


    public static MembersInjector<AboutUsPresenter> create(Provider<DataManager> managerProvider
    ) {
        return new AboutUsPresenter_MembersInjector(managerProvider
        );
    }

    @Override
    public void injectMembers(AboutUsPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectManager(instance, managerProvider);

    }


}
