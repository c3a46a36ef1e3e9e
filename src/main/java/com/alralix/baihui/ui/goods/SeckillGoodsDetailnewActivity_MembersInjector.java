/*
 * Fills in the injected fields of a seckill goods detail activity from two providers: a data
 * manager and a goods detail presenter. The static create method wraps the providers in an
 * injector, and injectMembers needs a non-null activity.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SeckillGoodsDetailnewActivity_MembersInjector
    implements MembersInjector<SeckillGoodsDetailnewActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<GoodsDetailPresenter> presenterProvider;

  public SeckillGoodsDetailnewActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<GoodsDetailPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SeckillGoodsDetailnewActivity> create(
      Provider<DataManager> managerProvider, Provider<GoodsDetailPresenter> presenterProvider) {
    return new SeckillGoodsDetailnewActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SeckillGoodsDetailnewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited manager field is set through the parent activity's injector. The presenter is
    // then fetched from its provider, so the activity holds whatever instance that provider
    // returns at injection time.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static entry that sets only the presenter. It has no null check, so a null instance fails with
   * a NullPointerException when the field is assigned.
   */
  public static void injectPresenter(
      SeckillGoodsDetailnewActivity instance, Provider<GoodsDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
