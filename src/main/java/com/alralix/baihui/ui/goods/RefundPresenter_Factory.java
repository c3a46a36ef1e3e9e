/*
 * Supplies RefundPresenter instances. Each get builds a new presenter and returns it after the
 * stored members injector has set its fields, so every call yields a distinct, injected instance.
 */
package com.alralix.baihui.ui.goods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RefundPresenter_Factory implements Factory<RefundPresenter> {
    private final MembersInjector<RefundPresenter> refundPresenterMembersInjector;

    public RefundPresenter_Factory(MembersInjector<RefundPresenter> refundPresenterMembersInjector) {
        this.refundPresenterMembersInjector = refundPresenterMembersInjector;
    }

    @Override
    public RefundPresenter get() {
        return MembersInjectors.injectMembers(this.refundPresenterMembersInjector, new RefundPresenter());
    }

    public static Factory<RefundPresenter> create(MembersInjector<RefundPresenter> refundPresenterMembersInjector) {
        return new RefundPresenter_Factory(refundPresenterMembersInjector);
    }
}
