/*
 * Fills the fields of AgentCouponDetailActivity. injectMembers first sets the inherited data
 * manager through ParentActivity's injector, then sets the presenter from its provider, reading
 * both providers on every call.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgentCouponDetailActivity_MembersInjector implements MembersInjector<AgentCouponDetailActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<AgentCouponPresenter> presenterProvider;

  public AgentCouponDetailActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<AgentCouponPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AgentCouponDetailActivity> create(
      Provider<DataManager> managerProvider, Provider<AgentCouponPresenter> presenterProvider) {
    return new AgentCouponDetailActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AgentCouponDetailActivity instance) {
    // A null target throws before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class fields are filled first, then the presenter field.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field, without filling the inherited data manager.
   */
  public static void injectPresenter(
      AgentCouponDetailActivity instance, Provider<AgentCouponPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
