/*
 * Dagger members injector for GoodDetailActivity that holds providers for the data manager and the
 * presenter. injectMembers rejects a null instance with a NullPointerException before touching any
 * field. It then fills the manager through the base activity's injector and sets the presenter
 * from the provider. injectPresenter sets only the presenter.
 */
package com.alralix.baihui.ui.main.shop;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodDetailActivity_MembersInjector implements MembersInjector<GoodDetailActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<GoodPresenter> presenterProvider;

  public GoodDetailActivity_MembersInjector(Provider<DataManager> managerProvider, Provider<GoodPresenter> presenterProvider) {  
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodDetailActivity> create(Provider<DataManager> managerProvider, Provider<GoodPresenter> presenterProvider) {  
      return new GoodDetailActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GoodDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(GoodDetailActivity instance, Provider<GoodPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
