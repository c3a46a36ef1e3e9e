/*
 * Supplies a PhoneDialog's dependencies. injectMembers throws a NullPointerException for a null
 * dialog, then passes the DataManager provider to ParentFragment_MembersInjector.injectManager to
 * fill the manager inherited from ParentFragment. create and the constructor only store the
 * provider.
 */
package com.alralix.baihui.ui.main.phone;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneDialog_MembersInjector implements MembersInjector<PhoneDialog> {
  private final Provider<DataManager> managerProvider;

  public PhoneDialog_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<PhoneDialog> create(Provider<DataManager> managerProvider) {
    return new PhoneDialog_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(PhoneDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
  }
}
