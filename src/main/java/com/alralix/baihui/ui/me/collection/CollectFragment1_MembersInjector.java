/*
 * Fills a CollectFragment1 with its dependencies: the data manager through the base fragment's
 * injector, and the goods-detail presenter into its presenter field.
 */
package com.alralix.baihui.ui.me.collection;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;
import com.alralix.baihui.ui.goods.GoodsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectFragment1_MembersInjector implements MembersInjector<CollectFragment1> {
  private final Provider<DataManager> managerProvider;

  private final Provider<GoodsDetailPresenter> presenterProvider;

  public CollectFragment1_MembersInjector(
      Provider<DataManager> managerProvider, Provider<GoodsDetailPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollectFragment1> create(
      Provider<DataManager> managerProvider, Provider<GoodsDetailPresenter> presenterProvider) {
    return new CollectFragment1_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CollectFragment1 instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The manager goes in first, through the base fragment's own injector, and then the presenter
    // is taken from its provider.
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the manager untouched.
   */
  public static void injectPresenter(
      CollectFragment1 instance, Provider<GoodsDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
