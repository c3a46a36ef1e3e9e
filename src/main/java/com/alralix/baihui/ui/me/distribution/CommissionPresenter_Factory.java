/*
 * Dagger factory for CommissionPresenter. Each get builds a presenter through its @Inject
 * constructor, then runs the members injector on it, so the DataManager is set before the
 * presenter is returned.
 */
package com.alralix.baihui.ui.me.distribution;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommissionPresenter_Factory implements Factory<CommissionPresenter> {
  private final MembersInjector<CommissionPresenter> commissionPresenterMembersInjector;

  public CommissionPresenter_Factory(
      MembersInjector<CommissionPresenter> commissionPresenterMembersInjector) {
    this.commissionPresenterMembersInjector = commissionPresenterMembersInjector;
  }

  /**
   * This class caches nothing: every call builds and injects a new presenter.
   */
  @Override
  public CommissionPresenter get() {
    return MembersInjectors.injectMembers(
        commissionPresenterMembersInjector, new CommissionPresenter());
  }

  /**
   * Wraps the given members injector, which every later get call uses.
   */
  public static Factory<CommissionPresenter> create(
      MembersInjector<CommissionPresenter> commissionPresenterMembersInjector) {
    return new CommissionPresenter_Factory(commissionPresenterMembersInjector);
  }
}
