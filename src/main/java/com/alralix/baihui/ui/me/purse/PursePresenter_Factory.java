/*
 * Builds PursePresenter instances on demand. get() calls the no-argument constructor and runs the
 * members injector on the new object, so every call returns a fresh presenter with its DataManager
 * set.
 */
package com.alralix.baihui.ui.me.purse;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PursePresenter_Factory implements Factory<PursePresenter> {
    private final MembersInjector<PursePresenter> pursePresenterMembersInjector;

    public PursePresenter_Factory(MembersInjector<PursePresenter> pursePresenterMembersInjector) {
        this.pursePresenterMembersInjector = pursePresenterMembersInjector;
    }

    @Override
    public PursePresenter get() {
        // injectMembers returns the same instance it was given, now injected.
        return MembersInjectors.injectMembers(pursePresenterMembersInjector, new PursePresenter());
    }

    public static Factory<PursePresenter> create(
            MembersInjector<PursePresenter> pursePresenterMembersInjector) {
        return new PursePresenter_Factory(pursePresenterMembersInjector);
    }
}
