/*
 * Fills PurseFragment's injected fields. After rejecting a null target, it applies
 * ParentFragment's injector for the inherited DataManager and then assigns presenter from its
 * provider.
 */
package com.alralix.baihui.ui.me.purse;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurseFragment_MembersInjector implements MembersInjector<PurseFragment> {
    private final Provider<DataManager> managerProvider;

    private final Provider<PursePresenter> presenterProvider;

    public PurseFragment_MembersInjector(Provider<DataManager> managerProvider,
                                  Provider<PursePresenter> presenterProvider) {
        this.managerProvider = managerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PurseFragment> create(Provider<DataManager> managerProvider,
                                                        Provider<PursePresenter> presenterProvider) {
        return new PurseFragment_MembersInjector(managerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PurseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ParentFragment_MembersInjector.injectManager(instance, managerProvider);
        injectPresenter(instance, presenterProvider);
    }

    public static void injectPresenter(PurseFragment instance,
                                       Provider<PursePresenter> presenterProvider) {
        // Direct assignment works because this class shares PurseFragment's package and the field
        // is package-visible. Each call takes a new get() from the provider.
        instance.presenter = presenterProvider.get();
    }
}
