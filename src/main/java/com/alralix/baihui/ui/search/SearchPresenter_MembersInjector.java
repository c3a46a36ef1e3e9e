/*
 * Meets Dagger's MembersInjector contract for SearchPresenter by handing its DataManager provider
 * to BasePresenter_MembersInjector. The static create method builds an injector that holds the
 * provider for later injectMembers calls.
 */
package com.alralix.baihui.ui.search;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the DataManager field that SearchPresenter inherits from BasePresenter.
 */
public final class SearchPresenter_MembersInjector implements MembersInjector<SearchPresenter> {
  private final Provider<DataManager> managerProvider;

  public SearchPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<SearchPresenter> create(Provider<DataManager> managerProvider) {
    return new SearchPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(SearchPresenter instance) {
    // A null target fails at once with a NullPointerException, before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
