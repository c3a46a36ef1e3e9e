/*
 * Fills a GoodsListActivity's injected fields: the data manager through the parent activity's
 * injector, and the presenter from its own provider.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListActivity_MembersInjector implements MembersInjector<GoodsListActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<GoodsDetailPresenter> presenterProvider;

  public GoodsListActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<GoodsDetailPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsListActivity> create(Provider<DataManager> managerProvider,
      Provider<GoodsDetailPresenter> presenterProvider) {
    return new GoodsListActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GoodsListActivity instance) {
    // A null instance fails at once rather than later, inside the field assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // Each call takes a value from the provider; whether it is the same presenter across calls
    // depends on how that provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static entry point that sets only the presenter field and leaves the manager untouched.
   */
  public static void injectPresenter(GoodsListActivity instance,
      Provider<GoodsDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
