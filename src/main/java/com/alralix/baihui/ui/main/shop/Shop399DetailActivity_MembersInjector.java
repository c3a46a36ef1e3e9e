/*
 * Fills a Shop399DetailActivity's injected fields from two providers. The data manager goes
 * through the parent activity's injector, and then presenter gets a value from its own provider.
 * injectMembers rejects a null activity with a NullPointerException.
 */
package com.alralix.baihui.ui.main.shop;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Shop399DetailActivity_MembersInjector implements MembersInjector<Shop399DetailActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<ShopPresenter> presenterProvider;

  public Shop399DetailActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<ShopPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * create only wraps the constructor. Each injection calls get on the providers, so the presenter
   * instance received depends on how the provider is scoped.
   */
  public static MembersInjector<Shop399DetailActivity> create(Provider<DataManager> managerProvider,
      Provider<ShopPresenter> presenterProvider) {
    return new Shop399DetailActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(Shop399DetailActivity instance) {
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
      Shop399DetailActivity instance, Provider<ShopPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
