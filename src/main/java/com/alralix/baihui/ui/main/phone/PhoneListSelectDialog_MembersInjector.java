/*
 * Supplies the DataManager to a PhoneListSelectDialog. Its only injection is delegated to the
 * ParentFragment injector with the same provider.
 */
package com.alralix.baihui.ui.main.phone;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneListSelectDialog_MembersInjector implements MembersInjector<PhoneListSelectDialog> {
  private final Provider<DataManager> managerProvider;

  public PhoneListSelectDialog_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<PhoneListSelectDialog> create(Provider<DataManager> managerProvider) {
    return new PhoneListSelectDialog_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(PhoneListSelectDialog instance) {
    // A null instance fails at once with a clear message rather than inside the delegate.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
  }
}
