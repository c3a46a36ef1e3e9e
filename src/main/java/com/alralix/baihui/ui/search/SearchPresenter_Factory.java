/*
 * Supplies SearchPresenter instances: get builds one with the no-argument constructor and passes
 * it through the stored members injector, so injected fields are set before the caller receives
 * it. create is a static shortcut for the constructor.
 */
package com.alralix.baihui.ui.search;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
    private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

    public SearchPresenter_Factory(MembersInjector<SearchPresenter> searchPresenterMembersInjector) {
        this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    }

    @Override
    public SearchPresenter get() {
        return MembersInjectors.injectMembers(
                searchPresenterMembersInjector, new SearchPresenter());
    }

    public static Factory<SearchPresenter> create(
            MembersInjector<SearchPresenter> searchPresenterMembersInjector) {
        return new SearchPresenter_Factory(searchPresenterMembersInjector);
    }
}
