/*
 * Dagger members injector that sets the DataManager field a CollectionPresenter inherits, taking
 * the manager from the provider it was created with.
 */
package com.alralix.baihui.ui.me.collection;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionPresenter_MembersInjector
        implements MembersInjector<CollectionPresenter> {

    private final Provider<DataManager> managerProvider;

    public CollectionPresenter_MembersInjector(Provider<DataManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static MembersInjector<CollectionPresenter> create(Provider<DataManager> managerProvider) {
        return new CollectionPresenter_MembersInjector(managerProvider);
    }

    @Override
    public void injectMembers(CollectionPresenter instance) {
        // A null instance fails at once with NullPointerException instead of being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only the inherited manager field is set; the provider itself is passed on to the base
        // injector.
        BasePresenter_MembersInjector.injectManager(instance, managerProvider);
    }

}
