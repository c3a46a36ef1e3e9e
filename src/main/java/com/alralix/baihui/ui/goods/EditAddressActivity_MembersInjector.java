/*
 * Dagger MembersInjector for EditAddressActivity. It holds providers for the DataManager and the
 * AddressListPresenter. injectMembers first fills the manager field inherited from ParentActivity
 * through that class's injector, then sets presenter. Each injection calls get on the providers,
 * so whether instances are shared depends on the provider.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAddressActivity_MembersInjector implements MembersInjector<EditAddressActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<AddressListPresenter> presenterProvider;

  public EditAddressActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<AddressListPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditAddressActivity> create(
      Provider<DataManager> managerProvider, Provider<AddressListPresenter> presenterProvider) {
    return new EditAddressActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EditAddressActivity instance) {
    // A null target is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited manager is filled before this class's own field.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only presenter, leaving the inherited manager field untouched.
   */
  public static void injectPresenter(
      EditAddressActivity instance, Provider<AddressListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
