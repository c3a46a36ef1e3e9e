/*
 * Fills the injected fields of RefundOrderListActivity: injectMembers first sets the inherited
 * manager through ParentActivity_MembersInjector, then assigns the presenter from its provider.
 * The providers are kept from construction, and create only wraps the constructor.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundOrderListActivity_MembersInjector implements MembersInjector<RefundOrderListActivity> {
    private final Provider<DataManager> managerProvider;
    private final Provider<RefundPresenter> presenterProvider;

    public RefundOrderListActivity_MembersInjector(Provider<DataManager> managerProvider, Provider<RefundPresenter> presenterProvider) {
        this.managerProvider = managerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RefundOrderListActivity> create(Provider<DataManager> managerProvider, Provider<RefundPresenter> presenterProvider) {
        return new RefundOrderListActivity_MembersInjector(managerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(RefundOrderListActivity instance) {
        // Injecting into null fails at once with a NullPointerException and leaves nothing half
        // set.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ParentActivity_MembersInjector.injectManager(instance, this.managerProvider);
            instance.presenter = this.presenterProvider.get();
        }
    }

    /**
     * Assigns the presenter alone; manager is not touched here.
     */
    public static void injectPresenter(RefundOrderListActivity instance, Provider<RefundPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
