/*
 * Fills the manager field that InputPsdDialog inherits from ParentFragment by handing the stored
 * DataManager provider to ParentFragment_MembersInjector.injectManager.
 */
package com.alralix.baihui.ui.main.shop;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputPsdDialog_MembersInjector implements MembersInjector<InputPsdDialog> {
  private final Provider<DataManager> managerProvider;

  public InputPsdDialog_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<InputPsdDialog> create(Provider<DataManager> managerProvider) {
    return new InputPsdDialog_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(InputPsdDialog instance) {
    // A null target fails fast with a NullPointerException, and nothing is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
  }
}
