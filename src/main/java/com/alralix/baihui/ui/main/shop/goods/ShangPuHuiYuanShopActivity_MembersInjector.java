/*
 * Dagger members injector for ShangPuHuiYuanShopActivity. It fills the DataManager field inherited
 * from ParentActivity and the activity's presenter field, taking each value from the providers it
 * was built with.
 */
package com.alralix.baihui.ui.main.shop.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShangPuHuiYuanShopActivity_MembersInjector implements MembersInjector<ShangPuHuiYuanShopActivity> {
    private final Provider<DataManager> managerProvider;
    private final Provider<NewPresenter> presenterProvider;

    public ShangPuHuiYuanShopActivity_MembersInjector(Provider<DataManager> managerProvider, Provider<NewPresenter> presenterProvider) {
        this.managerProvider = managerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ShangPuHuiYuanShopActivity> create(Provider<DataManager> managerProvider, Provider<NewPresenter> presenterProvider) {
        return new ShangPuHuiYuanShopActivity_MembersInjector(managerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ShangPuHuiYuanShopActivity instance) {
        // A null instance is rejected before anything is set. Otherwise the manager is injected
        // through the parent's injector first, then the presenter.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ParentActivity_MembersInjector.injectManager(instance, this.managerProvider);
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Sets only the presenter field and leaves the manager untouched.
     */
    public static void injectPresenter(ShangPuHuiYuanShopActivity instance, Provider<NewPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
