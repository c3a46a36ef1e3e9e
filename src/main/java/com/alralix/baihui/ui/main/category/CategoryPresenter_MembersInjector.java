/*
 * Sets the DataManager field that a CategoryPresenter inherits from BasePresenter, taking the
 * value from the provider through BasePresenter's own injector. CategoryPresenter declares no
 * injected fields of its own.
 */
package com.alralix.baihui.ui.main.category;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryPresenter_MembersInjector implements MembersInjector<CategoryPresenter> {
  private final Provider<DataManager> managerProvider;

  public CategoryPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<CategoryPresenter> create(Provider<DataManager> managerProvider) {
    return new CategoryPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(CategoryPresenter instance) {
    // A null presenter is rejected with an NPE before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
