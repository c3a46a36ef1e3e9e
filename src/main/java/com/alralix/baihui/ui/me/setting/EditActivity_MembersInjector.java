/*
 * Fills EditActivity's injected fields from two providers. The DataManager goes through the parent
 * activity's injector, and the EditPresenter is assigned straight to the presenter field.
 */
package com.alralix.baihui.ui.me.setting;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditActivity_MembersInjector implements MembersInjector<EditActivity> {
    private final Provider<DataManager> managerProvider;
    private final Provider<EditPresenter> presenterProvider;

    public EditActivity_MembersInjector(
        Provider<DataManager> managerProvider,
        Provider<EditPresenter> presenterProvider) {
        this.managerProvider = managerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditActivity> create(
        Provider<DataManager> managerProvider,
        Provider<EditPresenter> presenterProvider) {
        return new EditActivity_MembersInjector(managerProvider, presenterProvider);
    }

    /**
     * Throws on a null instance; otherwise it injects the manager before the presenter and calls
     * each provider once.
     */
    @Override
    public void injectMembers(EditActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ParentActivity_MembersInjector.injectManager(instance, managerProvider);
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only the presenter and leaves the manager untouched.
     */
    public static void injectPresenter(EditActivity instance, Provider<EditPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
