/*
 * Fills the injectable fields of an already constructed NewMerchantPresenter. The only field it
 * sets is the DataManager inherited from the base presenter, and it does this by delegating to
 * BasePresenter_MembersInjector with the held provider.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMerchantPresenter_MembersInjector
    implements MembersInjector<NewMerchantPresenter> {
  private final Provider<DataManager> managerProvider;

  public NewMerchantPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<NewMerchantPresenter> create(
      Provider<DataManager> managerProvider) {
    return new NewMerchantPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(NewMerchantPresenter instance) {
    // A null target fails at once with NullPointerException and never reaches the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
