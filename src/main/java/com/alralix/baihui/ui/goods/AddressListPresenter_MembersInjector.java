/*
 * Injects the DataManager provider into an AddressListPresenter by handing it to the base
 * presenter's injector, which fills in the inherited `manager` field. The factory calls this
 * injector on each new presenter.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListPresenter_MembersInjector implements MembersInjector<AddressListPresenter> {
    private final Provider<DataManager> managerProvider;

    public AddressListPresenter_MembersInjector(Provider<DataManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    @Override
    public void injectMembers(AddressListPresenter instance) {
        // A null instance fails at once with NullPointerException instead of being passed to the
        // base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The only member set is the one declared in BasePresenter; this presenter adds no
            // injected fields of its own.
            BasePresenter_MembersInjector.injectManager(instance, this.managerProvider);
        }
    }

    public static MembersInjector<AddressListPresenter> create(Provider<DataManager> managerProvider) {
        return new AddressListPresenter_MembersInjector(managerProvider);
    }
}
