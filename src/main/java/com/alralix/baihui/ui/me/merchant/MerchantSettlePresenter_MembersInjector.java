/*
 * Injects the DataManager into a MerchantSettlePresenter. The presenter adds no injected fields of
 * its own, so only the field from BasePresenter is filled.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantSettlePresenter_MembersInjector implements MembersInjector<MerchantSettlePresenter> {
    private final Provider<DataManager> managerProvider;

    public MerchantSettlePresenter_MembersInjector(Provider<DataManager> provider) {
        this.managerProvider = provider;
    }

    public static MembersInjector<MerchantSettlePresenter> create(Provider<DataManager> provider) {
        return new MerchantSettlePresenter_MembersInjector(provider);
    }

    /**
     * Throws NullPointerException on a null presenter before delegating to BasePresenter's
     * injector with the stored provider.
     */
    @Override
    public void injectMembers(MerchantSettlePresenter merchantSettlePresenter) {
        if (merchantSettlePresenter == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectManager(merchantSettlePresenter, this.managerProvider);
    }
}
