/*
 * Completes a constructed PerfectBusinessInfoPresenter by setting the DataManager field it
 * inherits from BasePresenter, delegating to BasePresenter_MembersInjector with the held provider.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PerfectBusinessInfoPresenter_MembersInjector
    implements MembersInjector<PerfectBusinessInfoPresenter> {
  private final Provider<DataManager> managerProvider;

  public PerfectBusinessInfoPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<PerfectBusinessInfoPresenter> create(
      Provider<DataManager> managerProvider) {
    return new PerfectBusinessInfoPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(PerfectBusinessInfoPresenter instance) {
    // A null target is rejected with NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
