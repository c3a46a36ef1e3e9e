/*
 * Fills the injected fields of AgentCouponActivity from two providers. The DataManager is set
 * through ParentActivity_MembersInjector.injectManager, and then presenter is set from its own
 * provider. injectMembers rejects a null instance with a NullPointerException, while
 * injectPresenter sets only the presenter.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgentCouponActivity_MembersInjector
    implements MembersInjector<AgentCouponActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<AgentCouponPresenter> presenterProvider;

  public AgentCouponActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<AgentCouponPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AgentCouponActivity> create(
      Provider<DataManager> managerProvider, Provider<AgentCouponPresenter> presenterProvider) {
    return new AgentCouponActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AgentCouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // Provider.get is called on every injection, so whether a presenter instance is shared depends
    // on how that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AgentCouponActivity instance, Provider<AgentCouponPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
