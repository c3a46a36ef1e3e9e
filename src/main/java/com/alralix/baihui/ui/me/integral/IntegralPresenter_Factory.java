/*
 * Dagger factory that builds an IntegralPresenter with its no-argument constructor and then runs
 * the presenter's members injector on it. As a result, each get call returns a new presenter whose
 * manager field is already set.
 */
package com.alralix.baihui.ui.me.integral;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class IntegralPresenter_Factory implements Factory<IntegralPresenter> {
  private final MembersInjector<IntegralPresenter> integralPresenterMembersInjector;

  public IntegralPresenter_Factory(
      MembersInjector<IntegralPresenter> integralPresenterMembersInjector) {
    this.integralPresenterMembersInjector = integralPresenterMembersInjector;
  }

  @Override
  public IntegralPresenter get() {
    // Injection has to follow construction because the manager is a field, not a constructor
    // parameter.
    return MembersInjectors.injectMembers(
        integralPresenterMembersInjector, new IntegralPresenter());
  }

  public static Factory<IntegralPresenter> create(
      MembersInjector<IntegralPresenter> integralPresenterMembersInjector) {
    return new IntegralPresenter_Factory(integralPresenterMembersInjector);
  }
}
