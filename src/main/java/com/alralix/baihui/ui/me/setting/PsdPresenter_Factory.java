/*
 * Dagger factory that creates a PsdPresenter with its no-argument constructor and then runs the
 * members injector on it, so each get() returns a new instance with its data manager set.
 */
package com.alralix.baihui.ui.me.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PsdPresenter_Factory implements Factory<PsdPresenter> {

    private final MembersInjector<PsdPresenter> psdPresenterMembersInjector;

    public PsdPresenter_Factory(MembersInjector<PsdPresenter> psdPresenterMembersInjector) {
        this.psdPresenterMembersInjector = psdPresenterMembersInjector;
    }

    @Override public PsdPresenter get() {
        return MembersInjectors.injectMembers(psdPresenterMembersInjector, new PsdPresenter());
    }

    public static Factory<PsdPresenter> create(MembersInjector<PsdPresenter> psdPresenterMembersInjector) {
        return new PsdPresenter_Factory(psdPresenterMembersInjector);
    }
}
