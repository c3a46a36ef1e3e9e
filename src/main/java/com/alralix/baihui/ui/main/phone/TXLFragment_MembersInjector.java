/*
 * Dagger members injector for TXLFragment. injectMembers rejects a null instance and otherwise
 * fills only the inherited manager field through ParentFragment_MembersInjector, using the
 * DataManager provider given at construction.
 */
package com.alralix.baihui.ui.main.phone;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TXLFragment_MembersInjector implements MembersInjector<TXLFragment> {
  private final Provider<DataManager> managerProvider;

  public TXLFragment_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<TXLFragment> create(Provider<DataManager> managerProvider) {
    return new TXLFragment_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(TXLFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // TXLFragment declares no injected fields of its own, so only the parent's manager is set, and
    // loadPage later reads it.
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
  }
}
