/*
 * Dagger factory that creates a CollectionPresenter through its no-argument constructor and then
 * fills its injected fields using the members injector supplied at construction.
 */
package com.alralix.baihui.ui.me.collection;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CollectionPresenter_Factory implements Factory<CollectionPresenter> {

    private final MembersInjector<CollectionPresenter> collectionPresenterMembersInjector;

    public CollectionPresenter_Factory(
            MembersInjector<CollectionPresenter> collectionPresenterMembersInjector) {
        this.collectionPresenterMembersInjector = collectionPresenterMembersInjector;
    }

    @Override
    public CollectionPresenter get() {
        // Each get call returns a new presenter, with fields injected before it is handed out.
        return MembersInjectors.injectMembers(collectionPresenterMembersInjector, new CollectionPresenter());
    }

    public static Factory<CollectionPresenter> create(
            MembersInjector<CollectionPresenter> collectionPresenterMembersInjector) {
        return new CollectionPresenter_Factory(collectionPresenterMembersInjector);
    }

}
