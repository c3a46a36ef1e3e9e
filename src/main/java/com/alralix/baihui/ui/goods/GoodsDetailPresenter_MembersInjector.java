/*
 * Fills the DataManager that GoodsDetailPresenter inherits. It takes the value from a Provider and
 * delegates to the base presenter's injector. There is no field of its own, so a null instance is
 * the only case it rejects by itself.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the DataManager field that GoodsDetailPresenter inherits from BasePresenter.
 */
public final class GoodsDetailPresenter_MembersInjector implements MembersInjector<GoodsDetailPresenter> {
  private final Provider<DataManager> managerProvider;

  public GoodsDetailPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<GoodsDetailPresenter> create(Provider<DataManager> managerProvider) {
    return new GoodsDetailPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(GoodsDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new value is taken from managerProvider on each injectMembers call.
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
