/*
 * Injects BankListActivity. The DataManager is set through ParentActivity_MembersInjector, and the
 * presenter is taken from presenterProvider with get(). injectMembers does both steps in that
 * order. The static injectPresenter sets only the presenter field, for callers that handle the
 * manager separately.
 */
package com.alralix.baihui.ui.me.setting;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankListActivity_MembersInjector implements MembersInjector<BankListActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<BankPresenter> presenterProvider;

  public BankListActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<BankPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankListActivity> create(Provider<DataManager> managerProvider,
      Provider<BankPresenter> presenterProvider) {
    return new BankListActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BankListActivity instance) {
    // A null target throws before any provider is used, so no field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector writes the shared manager field, which loadPage and the unbind dialog
    // later use to read the session id.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BankListActivity instance,
      Provider<BankPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
