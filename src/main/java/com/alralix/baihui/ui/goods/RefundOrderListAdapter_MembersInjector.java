/*
 * Fills the single injected field of RefundOrderListAdapter, its presenter, from a provider kept
 * since construction; create wraps the constructor.
 */
package com.alralix.baihui.ui.goods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundOrderListAdapter_MembersInjector implements MembersInjector<RefundOrderListAdapter> {
    private final Provider<GoodsDetailPresenter> presenterProvider;

    public RefundOrderListAdapter_MembersInjector(Provider<GoodsDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RefundOrderListAdapter> create(Provider<GoodsDetailPresenter> presenterProvider) {
        return new RefundOrderListAdapter_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RefundOrderListAdapter instance) {
        // Null is refused with a NullPointerException before any assignment.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Static form that sets the presenter from the given provider.
     */
    public static void injectPresenter(RefundOrderListAdapter instance, Provider<GoodsDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
