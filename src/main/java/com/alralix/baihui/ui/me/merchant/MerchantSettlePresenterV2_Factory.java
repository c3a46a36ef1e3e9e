/*
 * Builds MerchantSettlePresenterV2 objects: get() calls the package-private constructor, then runs
 * the members injector so the DataManager is in place before the presenter is returned.
 */
package com.alralix.baihui.ui.me.merchant;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MerchantSettlePresenterV2_Factory implements Factory<MerchantSettlePresenterV2> {
    private final MembersInjector<MerchantSettlePresenterV2> merchantSettlePresenterV2MembersInjector;

    public MerchantSettlePresenterV2_Factory(MembersInjector<MerchantSettlePresenterV2> membersInjector) {
        this.merchantSettlePresenterV2MembersInjector = membersInjector;
    }

    /**
     * Each call returns a new presenter and shares no instance between callers.
     */
    @Override
    public MerchantSettlePresenterV2 get() {
        return MembersInjectors.injectMembers(this.merchantSettlePresenterV2MembersInjector, new MerchantSettlePresenterV2());
    }

    public static Factory<MerchantSettlePresenterV2> create(MembersInjector<MerchantSettlePresenterV2> membersInjector) {
        return new MerchantSettlePresenterV2_Factory(membersInjector);
    }
}
