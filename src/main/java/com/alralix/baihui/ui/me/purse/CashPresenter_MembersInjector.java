/*
 * Dagger members injector for CashPresenter: it holds a Provider of DataManager, and its only
 * injection step passes that provider to BasePresenter_MembersInjector.injectManager along with
 * the instance.
 */
package com.alralix.baihui.ui.me.purse;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashPresenter_MembersInjector implements MembersInjector<CashPresenter> {
  private final Provider<DataManager> managerProvider;

  public CashPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<CashPresenter> create(Provider<DataManager> managerProvider) {
    return new CashPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(CashPresenter instance) {
    // A null instance is rejected with NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }

}
