/*
 * Fills a BuyLogActivity's injected fields. injectMembers throws for null. It then lets
 * ParentActivity_MembersInjector set the inherited DataManager, and after that assigns presenter
 * from its provider. injectPresenter performs only that last assignment.
 */
package com.alralix.baihui.ui.main.shop.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BuyLogActivity_MembersInjector
    implements MembersInjector<BuyLogActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<NewPresenter> presenterProvider;

  public BuyLogActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<NewPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BuyLogActivity> create(
      Provider<DataManager> managerProvider, Provider<NewPresenter> presenterProvider) {
    return new BuyLogActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BuyLogActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // presenter is package-private in BuyLogActivity, so this injector in the same package can
    // assign it directly. It is set after the base fields.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      BuyLogActivity instance, Provider<NewPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
