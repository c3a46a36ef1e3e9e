/*
 * Fills the injected fields of an already constructed NewPresenter. Its only work is to hand the
 * presenter and the stored DataManager provider to the base presenter's injector, which sets the
 * manager.
 */
package com.alralix.baihui.ui.main.shop.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPresenter_MembersInjector implements MembersInjector<NewPresenter> {
  private final Provider<DataManager> managerProvider;

  public NewPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<NewPresenter> create(Provider<DataManager> managerProvider) {
    return new NewPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(NewPresenter instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
