/*
 * Fills ChargeActivity's injected fields. injectMembers rejects a null target, then sets the
 * inherited DataManager through ParentActivity's injector, then sets presenter from its provider.
 */
package com.alralix.baihui.ui.me.purse;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeActivity_MembersInjector implements MembersInjector<ChargeActivity> {
    private final Provider<DataManager> managerProvider;

    private final Provider<CashPresenter> presenterProvider;

    public ChargeActivity_MembersInjector(Provider<DataManager> managerProvider,
                                   Provider<CashPresenter> presenterProvider) {
        this.managerProvider = managerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChargeActivity> create(Provider<DataManager> managerProvider,
                                                         Provider<CashPresenter> presenterProvider) {
        return new ChargeActivity_MembersInjector(managerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ChargeActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are set first, so manager is in place before presenter.
        ParentActivity_MembersInjector.injectManager(instance, managerProvider);
        injectPresenter(instance, presenterProvider);
    }

    public static void injectPresenter(ChargeActivity instance,
                                       Provider<CashPresenter> presenterProvider) {
        // Direct assignment works because this class shares ChargeActivity's package and the field
        // is not private. Each call takes a new get() from the provider, so sharing one presenter
        // depends on the provider's scope.
        instance.presenter = presenterProvider.get();
    }
}
