/*
 * Builds MerchantSettlePresenter objects: get() constructs a new presenter and passes it through
 * the members injector, so its DataManager is set before any request method can use it.
 */
package com.alralix.baihui.ui.me.merchant;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MerchantSettlePresenter_Factory implements Factory<MerchantSettlePresenter> {
    private final MembersInjector<MerchantSettlePresenter> merchantSettlePresenterMembersInjector;

    public MerchantSettlePresenter_Factory(MembersInjector<MerchantSettlePresenter> membersInjector) {
        this.merchantSettlePresenterMembersInjector = membersInjector;
    }

    /**
     * A new presenter is created on each call.
     */
    @Override
    public MerchantSettlePresenter get() {
        return MembersInjectors.injectMembers(this.merchantSettlePresenterMembersInjector, new MerchantSettlePresenter());
    }

    public static Factory<MerchantSettlePresenter> create(MembersInjector<MerchantSettlePresenter> membersInjector) {
        return new MerchantSettlePresenter_Factory(membersInjector);
    }
}
