/*
 * Fills BankDetailActivity's injected fields. ParentActivity_MembersInjector sets the DataManager,
 * and then the presenter is taken from presenterProvider. injectMembers sets both, while the
 * static injectPresenter sets only the presenter. Each call takes a value from its provider with
 * get() at injection time.
 */
package com.alralix.baihui.ui.me.setting;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankDetailActivity_MembersInjector implements MembersInjector<BankDetailActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<BankPresenter> presenterProvider;

  public BankDetailActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<BankPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BankDetailActivity> create(Provider<DataManager> managerProvider,
      Provider<BankPresenter> presenterProvider) {
    return new BankDetailActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BankDetailActivity instance) {
    // A null target is rejected before any field is written, so a failed injection leaves nothing
    // half-set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The shared manager field is set first through the parent injector, so both the
    // ParentActivity and the BankDetailActivity parts are filled in one pass.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(BankDetailActivity instance,
      Provider<BankPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
