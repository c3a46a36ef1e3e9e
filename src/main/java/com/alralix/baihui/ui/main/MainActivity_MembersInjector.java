/*
 * Fills a MainActivity's injected fields from four Dagger providers. The constructor, or the
 * static create factory, only stores the providers. injectMembers later sets the DataManager
 * through ParentActivity_MembersInjector and assigns presenter, voicePresenter and
 * goodsDetailPresenter directly from the other three providers.
 */
package com.alralix.baihui.ui.main;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;
import com.alralix.baihui.ui.goods.GoodsDetailPresenter;
import com.alralix.baihui.ui.goods.VoicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  /**
   * Supplies the DataManager, which is handed to ParentActivity_MembersInjector rather than
   * assigned in this class.
   */
  private final Provider<DataManager> managerProvider;

  private final Provider<MainPresenter> presenterProvider;

  private final Provider<VoicePresenter> voicePresenterProvider;

  private final Provider<GoodsDetailPresenter> goodsDetailPresenterProvider;

  public MainActivity_MembersInjector(
      Provider<DataManager> managerProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<VoicePresenter> voicePresenterProvider,
      Provider<GoodsDetailPresenter> goodsDetailPresenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
    this.voicePresenterProvider = voicePresenterProvider;
    this.goodsDetailPresenterProvider = goodsDetailPresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DataManager> managerProvider,
      Provider<MainPresenter> presenterProvider,
      Provider<VoicePresenter> voicePresenterProvider,
      Provider<GoodsDetailPresenter> goodsDetailPresenterProvider) {
    return new MainActivity_MembersInjector(
        managerProvider, presenterProvider, voicePresenterProvider, goodsDetailPresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // A null activity fails fast with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is set first, then MainActivity's own three presenters, each taken from
    // its provider's get() at injection time.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
    instance.voicePresenter = voicePresenterProvider.get();
    instance.goodsDetailPresenter = goodsDetailPresenterProvider.get();
  }

  /**
   * These static setters inject a single field without building the whole injector, and unlike
   * injectMembers they do no null check.
   */
  public static void injectPresenter(MainActivity instance, Provider<MainPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectVoicePresenter(MainActivity instance, Provider<VoicePresenter> voicePresenterProvider) {
    instance.voicePresenter = voicePresenterProvider.get();
  }

  public static void injectGoodsDetailPresenter(MainActivity instance, Provider<GoodsDetailPresenter> goodsDetailPresenterProvider) {
    instance.goodsDetailPresenter = goodsDetailPresenterProvider.get();
  }
}
