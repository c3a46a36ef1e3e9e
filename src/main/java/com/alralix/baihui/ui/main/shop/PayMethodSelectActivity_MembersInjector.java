/*
 * Dagger members injector that fills the activity's fields. It sets the manager through
 * ParentActivity's injector and then sets the presenter from its provider, calling each provider's
 * get() on every injection. A null instance is rejected with a NullPointerException.
 * injectPresenter sets only the presenter, skipping the manager.
 */
package com.alralix.baihui.ui.main.shop;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;
import com.alralix.baihui.ui.me.setting.PsdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayMethodSelectActivity_MembersInjector
    implements MembersInjector<PayMethodSelectActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<PsdPresenter> presenterProvider;

  public PayMethodSelectActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<PsdPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayMethodSelectActivity> create(
      Provider<DataManager> managerProvider, Provider<PsdPresenter> presenterProvider) {
    return new PayMethodSelectActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PayMethodSelectActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PayMethodSelectActivity instance, Provider<PsdPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
