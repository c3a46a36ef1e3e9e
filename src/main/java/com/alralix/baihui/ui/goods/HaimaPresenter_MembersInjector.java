/*
 * Injects the data manager into a HaimaPresenter through the base presenter's injector.
 * HaimaPresenter itself declares no injected fields, so that is the only work done.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HaimaPresenter_MembersInjector implements MembersInjector<HaimaPresenter> {
  private final Provider<DataManager> managerProvider;

  public HaimaPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<HaimaPresenter> create(Provider<DataManager> managerProvider) {
    return new HaimaPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(HaimaPresenter instance) {
    // A null instance throws here at once rather than inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
