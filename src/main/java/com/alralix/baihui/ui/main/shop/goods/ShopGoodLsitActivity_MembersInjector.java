/*
 * Dagger members injector for ShopGoodLsitActivity. It sets the DataManager field declared in
 * ParentActivity and then the presenter field, each taken from the providers passed to its
 * constructor or to create.
 */
package com.alralix.baihui.ui.main.shop.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopGoodLsitActivity_MembersInjector implements MembersInjector<ShopGoodLsitActivity> {
    private final Provider<DataManager> managerProvider;
    private final Provider<NewPresenter> presenterProvider;

    public ShopGoodLsitActivity_MembersInjector(Provider<DataManager> managerProvider, Provider<NewPresenter> presenterProvider) {
        this.managerProvider = managerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ShopGoodLsitActivity> create(Provider<DataManager> managerProvider, Provider<NewPresenter> presenterProvider) {
        return new ShopGoodLsitActivity_MembersInjector(managerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ShopGoodLsitActivity instance) {
        // A null instance throws NullPointerException before any field is touched. Otherwise the
        // manager goes in through ParentActivity's injector and the presenter follows.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ParentActivity_MembersInjector.injectManager(instance, this.managerProvider);
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Assigns just the presenter from the given provider and leaves the manager field alone.
     */
    public static void injectPresenter(ShopGoodLsitActivity instance, Provider<NewPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
