/*
 * Supplies SearchActivity2 with its dependencies: injectMembers fills the inherited DataManager
 * through ParentActivity_MembersInjector and then sets presenter from its provider, while create
 * and injectPresenter offer a factory and a single-field entry point.
 */
package com.alralix.baihui.ui.main.category;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity2_MembersInjector implements MembersInjector<SearchActivity2> {
  private final Provider<DataManager> managerProvider;

  private final Provider<CategoryPresenter> presenterProvider;

  public SearchActivity2_MembersInjector(Provider<DataManager> managerProvider,
      Provider<CategoryPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchActivity2> create(Provider<DataManager> managerProvider,
      Provider<CategoryPresenter> presenterProvider) {
    return new SearchActivity2_MembersInjector(managerProvider, presenterProvider);
  }

  /**
   * A null instance is rejected before any field is touched; the inherited manager is injected
   * first, then presenter is taken from presenterProvider.
   */
  @Override
  public void injectMembers(SearchActivity2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only presenter and leaves the inherited manager untouched.
   */
  public static void injectPresenter(SearchActivity2 instance,
      Provider<CategoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
