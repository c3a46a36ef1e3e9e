/*
 * Dagger members injector for TxlRecordActivity. injectMembers throws on a null instance and
 * otherwise sets only the inherited manager field through ParentActivity_MembersInjector, using
 * the DataManager provider supplied at construction.
 */
package com.alralix.baihui.ui.main.phone;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TxlRecordActivity_MembersInjector implements MembersInjector<TxlRecordActivity> {
  private final Provider<DataManager> managerProvider;

  public TxlRecordActivity_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<TxlRecordActivity> create(Provider<DataManager> managerProvider) {
    return new TxlRecordActivity_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(TxlRecordActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // loadPage reads the stored mobile number from this manager, so injection must run before the
    // first request.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
  }
}
