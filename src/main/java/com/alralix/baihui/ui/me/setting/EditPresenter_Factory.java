/*
 * Dagger factory that builds an EditPresenter with its no-argument constructor and then runs the
 * members injector on it. Each get() therefore returns a new instance whose data manager is
 * already set.
 */
package com.alralix.baihui.ui.me.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EditPresenter_Factory implements Factory<EditPresenter> {

    private final MembersInjector<EditPresenter> editPresenterMembersInjector;

    public EditPresenter_Factory(MembersInjector<EditPresenter> editPresenterMembersInjector) {
        this.editPresenterMembersInjector = editPresenterMembersInjector;
    }

    @Override public EditPresenter get() {
        return MembersInjectors.injectMembers(editPresenterMembersInjector, new EditPresenter());
    }

    public static Factory<EditPresenter> create(MembersInjector<EditPresenter> editPresenterMembersInjector) {
        return new EditPresenter_Factory(editPresenterMembersInjector);
    }
}
