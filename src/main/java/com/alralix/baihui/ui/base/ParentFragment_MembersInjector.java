/*
 * Fills the injected DataManager field of a ParentFragment from a Provider, calling get() on each
 * injection, so the provider's scope decides whether fragments share one instance.
 */
package com.alralix.baihui.ui.base;

import com.alralix.baihui.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParentFragment_MembersInjector implements MembersInjector<ParentFragment> {
  private final Provider<DataManager> managerProvider;

  public ParentFragment_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<ParentFragment> create(Provider<DataManager> managerProvider) {
      return new ParentFragment_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(ParentFragment instance) {
    // The instance method rejects a null fragment, while the static injectManager below assigns
    // the field directly.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.manager = managerProvider.get();
  }

  public static void injectManager(ParentFragment instance, Provider<DataManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}
