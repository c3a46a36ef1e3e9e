/*
 * Dagger members injector for IntegralPresenter. The only field it fills is the data manager, and
 * it delegates that to the base presenter's injector, passing its stored provider.
 */
package com.alralix.baihui.ui.me.integral;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralPresenter_MembersInjector implements MembersInjector<IntegralPresenter> {
  private final Provider<DataManager> managerProvider;

  public IntegralPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<IntegralPresenter> create(Provider<DataManager> managerProvider) {
    return new IntegralPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(IntegralPresenter instance) {
    // A null instance fails with NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
