/*
 * Fills in the data manager of an EditPresenter that already exists by handing the stored provider
 * to BasePresenter_MembersInjector; EditPresenter_Factory calls it right after construction.
 */
package com.alralix.baihui.ui.me.setting;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPresenter_MembersInjector implements MembersInjector<EditPresenter> {

    private final Provider<DataManager> managerProvider;

    public EditPresenter_MembersInjector(Provider<DataManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<EditPresenter> create(Provider<DataManager> managerProvider) {
        return new EditPresenter_MembersInjector(managerProvider);
    }

    @Override public void injectMembers(EditPresenter instance) {
        // A null instance is rejected with NullPointerException before any injection is attempted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectManager(instance, managerProvider);
    }
}
