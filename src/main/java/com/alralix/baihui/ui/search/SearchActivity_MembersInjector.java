/*
 * Fills a SearchActivity's injected fields from two providers: the inherited data manager through
 * the parent activity's injector, then the search presenter. Each injectMembers call asks the
 * presenter provider for an instance, so that provider's scoping decides whether activities share
 * one presenter.
 */
package com.alralix.baihui.ui.search;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<SearchPresenter> presenterProvider;

  public SearchActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<SearchPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity> create(Provider<DataManager> managerProvider,
      Provider<SearchPresenter> presenterProvider) {
    return new SearchActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the manager field as it is.
   */
  public static void injectPresenter(SearchActivity instance,
      Provider<SearchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
