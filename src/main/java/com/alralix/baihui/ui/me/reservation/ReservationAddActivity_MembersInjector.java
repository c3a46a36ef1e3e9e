/*
 * Fills the injected fields of ReservationAddActivity. injectMembers rejects a null instance, then
 * sets the inherited manager through ParentActivity_MembersInjector, then sets presenter from its
 * provider. Both providers are kept from construction and read on every injection, so whether
 * screens share a presenter depends on how the provider is scoped. injectPresenter sets only the
 * presenter and skips the null check.
 */
package com.alralix.baihui.ui.me.reservation;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReservationAddActivity_MembersInjector implements MembersInjector<ReservationAddActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<ReservationPresenter> presenterProvider;

  public ReservationAddActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<ReservationPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReservationAddActivity> create(
      Provider<DataManager> managerProvider, Provider<ReservationPresenter> presenterProvider) {
    return new ReservationAddActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ReservationAddActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ReservationAddActivity instance,
      Provider<ReservationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
