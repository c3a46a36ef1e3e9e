/*
 * Fills a CategoryFragment's injected fields. The DataManager is passed to ParentFragment's
 * injector, and the CategoryPresenter field is set; each value is taken from its Provider at
 * injection time. The static injectPresenter sets only the presenter field.
 */
package com.alralix.baihui.ui.main.category;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<DataManager> managerProvider;

  private final Provider<CategoryPresenter> presenterProvider;

  public CategoryFragment_MembersInjector(
      Provider<DataManager> managerProvider, Provider<CategoryPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<DataManager> managerProvider, Provider<CategoryPresenter> presenterProvider) {
    return new CategoryFragment_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CategoryFragment instance) {
    // A null target fails at once with an NPE before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
    // Whether fragments share a presenter depends on what this provider returns from get().
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CategoryFragment instance, Provider<CategoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
