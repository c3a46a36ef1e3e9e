/*
 * Fills the injected fields of NewMerchantActivity. injectMembers first sets the manager through
 * ParentActivity_MembersInjector and then takes a presenter from its provider, while
 * injectPresenter sets only the presenter. A null target is rejected with a NullPointerException
 * before anything is set.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMerchantActivity_MembersInjector implements MembersInjector<NewMerchantActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<NewMerchantPresenter> presenterProvider;

  public NewMerchantActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<NewMerchantPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NewMerchantActivity> create(
      Provider<DataManager> managerProvider, Provider<NewMerchantPresenter> presenterProvider) {
    return new NewMerchantActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NewMerchantActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      ParentActivity_MembersInjector.injectManager(instance, managerProvider);
      // Takes the value from the provider at injection time; whether that value is a new presenter
      // depends on how the provider is scoped.
      instance.presenter = presenterProvider.get();
    }
  }

  public static void injectPresenter(
      NewMerchantActivity instance, Provider<NewMerchantPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
