/*
 * Dagger members injector that fills WoHuiYuanKaActivity's dependencies from two providers.
 * injectMembers rejects a null activity, sets the DataManager through ParentActivity's injector,
 * then assigns presenter; injectPresenter sets only the presenter.
 */
package com.alralix.baihui.ui.main.shop.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WoHuiYuanKaActivity_MembersInjector implements MembersInjector<WoHuiYuanKaActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<NewPresenter> presenterProvider;

  public WoHuiYuanKaActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<NewPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WoHuiYuanKaActivity> create(Provider<DataManager> managerProvider,
      Provider<NewPresenter> presenterProvider) {
    return new WoHuiYuanKaActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WoHuiYuanKaActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited manager field is filled first, through the parent class's injector.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets presenter alone, without the null check or the manager.
   */
  public static void injectPresenter(WoHuiYuanKaActivity instance,
      Provider<NewPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
