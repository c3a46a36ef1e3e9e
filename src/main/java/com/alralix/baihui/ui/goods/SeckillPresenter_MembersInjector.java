/*
 * Injects the data manager that a SeckillPresenter inherits, taking it from a provider. The
 * presenter declares no injected fields of its own, so handing off to the base presenter's
 * injector fills everything.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeckillPresenter_MembersInjector implements MembersInjector<SeckillPresenter> {
  private final Provider<DataManager> managerProvider;

  public SeckillPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<SeckillPresenter> create(Provider<DataManager> managerProvider) {
    return new SeckillPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(SeckillPresenter instance) {
    // A null presenter is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
