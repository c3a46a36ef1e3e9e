/*
 * Injects a BankPresenter by handing it to BasePresenter_MembersInjector, which sets the
 * DataManager. No other field of BankPresenter is set here.
 */
package com.alralix.baihui.ui.me.setting;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankPresenter_MembersInjector implements MembersInjector<BankPresenter> {
  private final Provider<DataManager> managerProvider;

  public BankPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<BankPresenter> create(Provider<DataManager> managerProvider) {
    return new BankPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(BankPresenter instance) {
    // A null presenter is rejected before the manager provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
