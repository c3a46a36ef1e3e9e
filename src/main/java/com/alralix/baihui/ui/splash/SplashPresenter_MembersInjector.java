/*
 * Dagger members injector for SplashPresenter: injectMembers rejects a null instance, then
 * delegates to the BasePresenter injector, which sets the manager from managerProvider.
 */
package com.alralix.baihui.ui.splash;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashPresenter_MembersInjector implements MembersInjector<SplashPresenter> {
    private final Provider<DataManager> managerProvider;

    public SplashPresenter_MembersInjector(Provider<DataManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<SplashPresenter> create(Provider<DataManager> managerProvider) {
        return new SplashPresenter_MembersInjector(managerProvider);
    }

    @Override
    public void injectMembers(SplashPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only the inherited manager field is injected, because SplashPresenter declares no
        // injected fields of its own.
        BasePresenter_MembersInjector.injectManager(instance, managerProvider);
    }
}
