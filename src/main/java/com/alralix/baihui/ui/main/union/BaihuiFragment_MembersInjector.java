/*
 * Dagger member injector for BaihuiFragment. On each injectMembers call it sets the inherited data
 * manager through the parent fragment's injector, then assigns the presenter from its provider.
 */
package com.alralix.baihui.ui.main.union;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaihuiFragment_MembersInjector implements MembersInjector<BaihuiFragment> {
    private final Provider<DataManager> managerProvider;
    private final Provider<UnionPresenter> presenterProvider;

    public BaihuiFragment_MembersInjector(Provider<DataManager> managerProvider, Provider<UnionPresenter> presenterProvider) {
        this.managerProvider = managerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BaihuiFragment> create(Provider<DataManager> managerProvider, Provider<UnionPresenter> presenterProvider) {
        return new BaihuiFragment_MembersInjector(managerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(BaihuiFragment instance) {
        // A null instance throws a NullPointerException before any provider is read.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ParentFragment_MembersInjector.injectManager(instance, managerProvider);
        instance.presenter = presenterProvider.get();
    }

    /**
     * Assigns only the presenter and leaves the manager as it is.
     */
    public static void injectPresenter(BaihuiFragment instance, Provider<UnionPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
