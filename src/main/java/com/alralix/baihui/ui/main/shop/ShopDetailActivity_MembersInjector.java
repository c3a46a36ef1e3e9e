/*
 * Fills a ShopDetailActivity's injected fields from two providers. The data manager goes through
 * the parent activity's injector, and then presenter gets a value from its own provider. A null
 * activity is rejected with a NullPointerException.
 */
package com.alralix.baihui.ui.main.shop;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopDetailActivity_MembersInjector implements MembersInjector<ShopDetailActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<ShopPresenter> presenterProvider;

  public ShopDetailActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<ShopPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * create only wraps the constructor. Each injection calls get on the providers, so the presenter
   * instance received depends on the provider's scoping.
   */
  public static MembersInjector<ShopDetailActivity> create(
      Provider<DataManager> managerProvider, Provider<ShopPresenter> presenterProvider) {
    return new ShopDetailActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ShopDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the manager untouched.
   */
  public static void injectPresenter(
      ShopDetailActivity instance, Provider<ShopPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
