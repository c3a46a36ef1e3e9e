/*
 * Fills an existing PerfectBusinessInfoActivity in two steps. First, the DataManager inherited
 * from ParentActivity is set through ParentActivity_MembersInjector using the held provider. Then
 * the package-visible presenter field is assigned directly from the presenter provider. A null
 * target is rejected before either field is touched.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfectBusinessInfoActivity_MembersInjector
    implements MembersInjector<PerfectBusinessInfoActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<PerfectBusinessInfoPresenter> presenterProvider;

  public PerfectBusinessInfoActivity_MembersInjector(
      Provider<DataManager> managerProvider,
      Provider<PerfectBusinessInfoPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PerfectBusinessInfoActivity> create(
      Provider<DataManager> managerProvider,
      Provider<PerfectBusinessInfoPresenter> presenterProvider) {
    return new PerfectBusinessInfoActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PerfectBusinessInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // Assigns whatever the provider returns on this call; injectPresenter below performs the same
    // single assignment on its own.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      PerfectBusinessInfoActivity instance,
      Provider<PerfectBusinessInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
