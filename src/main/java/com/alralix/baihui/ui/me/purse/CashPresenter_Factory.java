/*
 * Dagger factory that builds a CashPresenter through its no-argument constructor and then runs the
 * members injector on it. Each get call therefore returns a new presenter whose injected fields
 * are already set.
 */
package com.alralix.baihui.ui.me.purse;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CashPresenter_Factory implements Factory<CashPresenter> {
  private final MembersInjector<CashPresenter> cashPresenterMembersInjector;

  public CashPresenter_Factory(MembersInjector<CashPresenter> cashPresenterMembersInjector) {
    this.cashPresenterMembersInjector = cashPresenterMembersInjector;
  }

  @Override
  public CashPresenter get() {
    return MembersInjectors.injectMembers(
        cashPresenterMembersInjector, new CashPresenter());
  }

  /**
   * Wraps the given injector, which is stored and reused for every get call.
   */
  public static Factory<CashPresenter> create(MembersInjector<CashPresenter> cashPresenterMembersInjector) {
    return new CashPresenter_Factory(cashPresenterMembersInjector);
  }
}
