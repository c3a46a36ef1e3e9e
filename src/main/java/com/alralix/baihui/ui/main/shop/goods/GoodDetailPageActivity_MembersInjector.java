/*
 * Fills the injected fields of a GoodDetailPageActivity from two providers. injectMembers rejects
 * a null instance, sets the manager through ParentActivity_MembersInjector, then takes presenter
 * from its provider. The constructor and create only store the providers, so get is called on each
 * injection.
 */
package com.alralix.baihui.ui.main.shop.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodDetailPageActivity_MembersInjector implements MembersInjector<GoodDetailPageActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<NewPresenter> presenterProvider;

  public GoodDetailPageActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<NewPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodDetailPageActivity> create(
      Provider<DataManager> managerProvider, Provider<NewPresenter> presenterProvider) {
    return new GoodDetailPageActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GoodDetailPageActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets presenter alone, leaving the manager untouched.
   */
  public static void injectPresenter(GoodDetailPageActivity instance,
      Provider<NewPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
