/*
 * Injects the DataManager into a MerchantSettlePresenterV2. MerchantSettlePresenterV2 declares no
 * injected fields of its own, so the manager is the only field set.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantSettlePresenterV2_MembersInjector implements MembersInjector<MerchantSettlePresenterV2> {
    private final Provider<DataManager> managerProvider;

    public MerchantSettlePresenterV2_MembersInjector(Provider<DataManager> provider) {
        this.managerProvider = provider;
    }

    public static MembersInjector<MerchantSettlePresenterV2> create(Provider<DataManager> provider) {
        return new MerchantSettlePresenterV2_MembersInjector(provider);
    }

    /**
     * Throws NullPointerException on a null presenter; otherwise it delegates to BasePresenter's
     * injector with the stored provider.
     */
    @Override
    public void injectMembers(MerchantSettlePresenterV2 merchantSettlePresenterV2) {
        if (merchantSettlePresenterV2 == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectManager(merchantSettlePresenterV2, this.managerProvider);
    }
}
