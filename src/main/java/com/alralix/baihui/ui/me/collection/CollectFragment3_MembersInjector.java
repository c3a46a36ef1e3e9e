/*
 * Dagger members injector that fills a CollectFragment3 with its data manager, through the
 * ParentFragment injector, and its presenter, each taken from a provider at injection time.
 */
package com.alralix.baihui.ui.me.collection;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;
import com.alralix.baihui.ui.main.shop.goods.NewPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectFragment3_MembersInjector implements MembersInjector<CollectFragment3> {
  private final Provider<DataManager> managerProvider;

  private final Provider<NewPresenter> presenterProvider;

  public CollectFragment3_MembersInjector(Provider<DataManager> managerProvider,
      Provider<NewPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollectFragment3> create(Provider<DataManager> managerProvider,
      Provider<NewPresenter> presenterProvider) {
    return new CollectFragment3_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CollectFragment3 instance) {
    // A null fragment is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
    // The manager is injected first, then the presenter from a fresh provider call.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, leaving the manager field unchanged.
   */
  public static void injectPresenter(CollectFragment3 instance,
      Provider<NewPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
