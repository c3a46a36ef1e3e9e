/*
 * Fills the injected fields of MerchantSettleActivity: the DataManager declared in ParentActivity
 * and the presenter, each obtained from its Provider when injection runs.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantSettleActivity_MembersInjector implements MembersInjector<MerchantSettleActivity> {
    private final Provider<DataManager> managerProvider;
    private final Provider<MerchantSettlePresenter> presenterProvider;

    public MerchantSettleActivity_MembersInjector(Provider<DataManager> managerProvider, Provider<MerchantSettlePresenter> presenterProvider) {
        this.managerProvider = managerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MerchantSettleActivity> create(Provider<DataManager> managerProvider, Provider<MerchantSettlePresenter> presenterProvider) {
        return new MerchantSettleActivity_MembersInjector(managerProvider, presenterProvider);
    }

    /**
     * Rejects a null activity with NullPointerException. Otherwise it injects the manager through
     * ParentActivity's injector before assigning the presenter, and takes a fresh provider.get()
     * result on each call.
     */
    @Override
    public void injectMembers(MerchantSettleActivity merchantSettleActivity) {
        if (merchantSettleActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ParentActivity_MembersInjector.injectManager(merchantSettleActivity, this.managerProvider);
        merchantSettleActivity.presenter = this.presenterProvider.get();
    }

    /**
     * Assigns only the presenter, for callers that handle the manager separately.
     */
    public static void injectPresenter(MerchantSettleActivity merchantSettleActivity, Provider<MerchantSettlePresenter> provider) {
        merchantSettleActivity.presenter = provider.get();
    }
}
