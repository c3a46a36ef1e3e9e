/*
 * Sets an AboutUsActivity's injected fields. injectMembers throws on a null instance, lets the
 * parent activity injector set the DataManager from its provider, then assigns the presenter from
 * its own provider. injectPresenter performs only the presenter assignment.
 */
package com.alralix.baihui.ui.me.setting;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutUsActivity_MembersInjector implements MembersInjector<AboutUsActivity> {
    private final Provider<DataManager> managerProvider;
    private final Provider<AboutUsPresenter> presenterProvider;

    public AboutUsActivity_MembersInjector(Provider<DataManager> managerProvider, Provider<AboutUsPresenter> presenterProvider) {

        this.managerProvider = managerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AboutUsActivity> create(Provider<DataManager> managerProvider, Provider<AboutUsPresenter> presenterProvider) {
        return new AboutUsActivity_MembersInjector(managerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(AboutUsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ParentActivity_MembersInjector.injectManager(instance, managerProvider);
        // Each injection takes a presenter from the provider, so the provider's scope decides
        // whether two activities share one presenter.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(AboutUsActivity instance, Provider<AboutUsPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
