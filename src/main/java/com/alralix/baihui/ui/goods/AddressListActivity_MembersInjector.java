/*
 * Fills AddressListActivity's injected fields: the DataManager held by its parent class and its
 * AddressListPresenter, each taken from a Provider. injectMembers rejects a null instance and then
 * sets the parent's manager before the presenter, while injectPresenter sets only the presenter.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressListActivity_MembersInjector implements MembersInjector<AddressListActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<AddressListPresenter> presenterProvider;

  public AddressListActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<AddressListPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddressListActivity> create(
      Provider<DataManager> managerProvider,
      Provider<AddressListPresenter> presenterProvider) {
    return new AddressListActivity_MembersInjector(managerProvider, presenterProvider);
  }

  /**
   * Each injection calls presenterProvider.get(), so whether activities share one presenter
   * depends on that provider.
   */
  @Override
  public void injectMembers(AddressListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(AddressListActivity instance,
      Provider<AddressListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
