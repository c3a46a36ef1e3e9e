/*
 * Fills the injectable fields of a SignPresenter by delegating to the base presenter's injector
 * with the DataManager provider, so the presenter gets its data manager through the base class.
 */
package com.alralix.baihui.ui.sign;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignPresenter_MembersInjector implements MembersInjector<SignPresenter> {
  private final Provider<DataManager> managerProvider;

  public SignPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<SignPresenter> create(Provider<DataManager> managerProvider) {
    return new SignPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(SignPresenter instance) {
    // A null target is rejected here with a NullPointerException before the delegated injection
    // runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
