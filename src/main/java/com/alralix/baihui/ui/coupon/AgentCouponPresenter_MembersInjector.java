/*
 * Sets the data manager on an AgentCouponPresenter by delegating to BasePresenter's injector with
 * the stored provider.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgentCouponPresenter_MembersInjector
    implements MembersInjector<AgentCouponPresenter> {
  private final Provider<DataManager> managerProvider;

  public AgentCouponPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<AgentCouponPresenter> create(Provider<DataManager> managerProvider) {
    return new AgentCouponPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(AgentCouponPresenter instance) {
    // A null presenter throws before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the inherited manager field is filled; the presenter declares no injected fields of its
    // own.
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
