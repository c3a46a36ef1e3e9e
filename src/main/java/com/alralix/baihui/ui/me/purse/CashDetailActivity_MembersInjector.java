/*
 * Dagger members injector for CashDetailActivity. injectMembers sets the DataManager through the
 * shared ParentActivity injector, then assigns the CashPresenter from its provider. The providers
 * are stored once and asked on every call.
 */
package com.alralix.baihui.ui.me.purse;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashDetailActivity_MembersInjector implements MembersInjector<CashDetailActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<CashPresenter> presenterProvider;

  public CashDetailActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<CashPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CashDetailActivity> create(
      Provider<DataManager> managerProvider, Provider<CashPresenter> presenterProvider) {
    return new CashDetailActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CashDetailActivity instance) {
    // Null is rejected before any field is written, with a message that names the injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // beforeShow calls presenter.attachView right after component.inject, so this field must be
    // set by then.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, and has none of the null guard that injectMembers has.
   */
  public static void injectPresenter(
      CashDetailActivity instance, Provider<CashPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
