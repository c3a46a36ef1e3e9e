/*
 * Dagger factory that builds an AddressListPresenter with its no-argument constructor and then
 * runs the given members injector on it. Because of that, the presenter's injected fields are set
 * before get() returns it.
 */
package com.alralix.baihui.ui.goods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AddressListPresenter_Factory implements Factory<AddressListPresenter> {
    private final MembersInjector<AddressListPresenter> addressListPresenterMembersInjector;

    public AddressListPresenter_Factory(MembersInjector<AddressListPresenter> addressListPresenterMembersInjector) {
        this.addressListPresenterMembersInjector = addressListPresenterMembersInjector;
    }

    @Override
    public AddressListPresenter get() {
        // The instance is created first and only then injected, so nothing in the constructor can
        // use `manager`.
        return MembersInjectors.injectMembers(this.addressListPresenterMembersInjector, new AddressListPresenter());
    }

    public static Factory<AddressListPresenter> create(MembersInjector<AddressListPresenter> addressListPresenterMembersInjector) {
        return new AddressListPresenter_Factory(addressListPresenterMembersInjector);
    }
}
