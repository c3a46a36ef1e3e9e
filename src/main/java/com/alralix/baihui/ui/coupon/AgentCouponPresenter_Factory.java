/*
 * Produces AgentCouponPresenter instances. Each get call creates a new presenter and runs the
 * members injector on it, so its data manager is set before it is returned.
 */
package com.alralix.baihui.ui.coupon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AgentCouponPresenter_Factory implements Factory<AgentCouponPresenter> {
  private final MembersInjector<AgentCouponPresenter> agentCouponPresenterMembersInjector;

  public AgentCouponPresenter_Factory(
      MembersInjector<AgentCouponPresenter> agentCouponPresenterMembersInjector) {
    this.agentCouponPresenterMembersInjector = agentCouponPresenterMembersInjector;
  }

  @Override
  public AgentCouponPresenter get() {
    // A new presenter is built on every call, with no caching here.
    return MembersInjectors.injectMembers(
        agentCouponPresenterMembersInjector, new AgentCouponPresenter());
  }

  /**
   * Static entry point that wraps the given injector in a new factory.
   */
  public static Factory<AgentCouponPresenter> create(
      MembersInjector<AgentCouponPresenter> agentCouponPresenterMembersInjector) {
    return new AgentCouponPresenter_Factory(agentCouponPresenterMembersInjector);
  }
}
