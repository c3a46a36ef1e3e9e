/*
 * Dagger members injector for DistributionActivity. It sets the inherited DataManager through
 * ParentActivity's injector and the presenter field from its Provider.
 */
package com.alralix.baihui.ui.me.distribution;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistributionActivity_MembersInjector implements MembersInjector<DistributionActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<CommissionPresenter> presenterProvider;

  public DistributionActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<CommissionPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DistributionActivity> create(
      Provider<DataManager> managerProvider, Provider<CommissionPresenter> presenterProvider) {
    return new DistributionActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(DistributionActivity instance) {
    // A null target fails right away with a descriptive exception, so no partial injection takes
    // place.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first, and the subclass's presenter field follows.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and does no null check, so the caller must pass a live instance.
   */
  public static void injectPresenter(DistributionActivity instance,
      Provider<CommissionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
