/*
 * Fills the injected fields of RefundOrderDetailActivity: injectMembers first sets the inherited
 * manager through ParentActivity_MembersInjector, then assigns the presenter from its provider.
 * Both providers are fixed at construction, and create is a shorthand for the constructor.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundOrderDetailActivity_MembersInjector implements MembersInjector<RefundOrderDetailActivity> {
    private final Provider<DataManager> managerProvider;
    private final Provider<RefundPresenter> presenterProvider;

    public RefundOrderDetailActivity_MembersInjector(Provider<DataManager> managerProvider, Provider<RefundPresenter> presenterProvider) {
        this.managerProvider = managerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RefundOrderDetailActivity> create(Provider<DataManager> managerProvider, Provider<RefundPresenter> presenterProvider) {
        return new RefundOrderDetailActivity_MembersInjector(managerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(RefundOrderDetailActivity instance) {
        // A null activity is refused with a NullPointerException before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ParentActivity_MembersInjector.injectManager(instance, this.managerProvider);
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Sets only the presenter and leaves manager as it is.
     */
    public static void injectPresenter(RefundOrderDetailActivity instance, Provider<RefundPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
