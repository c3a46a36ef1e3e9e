/*
 * Dagger members injector for HuiYuanXiangMuActivity. It holds one provider for each injected
 * field. injectMembers fills the inherited DataManager through ParentActivity_MembersInjector and
 * then the presenter, calling get() on each provider.
 */
package com.alralix.baihui.ui.main.shop.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HuiYuanXiangMuActivity_MembersInjector implements MembersInjector<HuiYuanXiangMuActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<NewPresenter> presenterProvider;

  public HuiYuanXiangMuActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<NewPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HuiYuanXiangMuActivity> create(
      Provider<DataManager> managerProvider, Provider<NewPresenter> presenterProvider) {
    return new HuiYuanXiangMuActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HuiYuanXiangMuActivity instance) {
    // A null instance is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, for callers that inject one field at a time.
   */
  public static void injectPresenter(HuiYuanXiangMuActivity instance,
      Provider<NewPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
