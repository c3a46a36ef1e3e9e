/*
 * Fills the injected fields of MerchantSettleActivityV2: the DataManager declared in
 * ParentActivity and the presenter, each taken from its own Provider.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantSettleActivityV2_MembersInjector implements MembersInjector<MerchantSettleActivityV2> {
  private final Provider<DataManager> managerProvider;

  private final Provider<MerchantSettlePresenterV2> presenterProvider;

  public MerchantSettleActivityV2_MembersInjector(
      Provider<DataManager> managerProvider,
      Provider<MerchantSettlePresenterV2> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MerchantSettleActivityV2> create(
      Provider<DataManager> managerProvider,
      Provider<MerchantSettlePresenterV2> presenterProvider) {
    return new MerchantSettleActivityV2_MembersInjector(managerProvider, presenterProvider);
  }

  /**
   * Throws NullPointerException on a null instance before any field is touched. It sets the
   * manager through ParentActivity's injector first and then the presenter, calling provider.get()
   * on every injection.
   */
  @Override
  public void injectMembers(MerchantSettleActivityV2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the manager as it is.
   */
  public static void injectPresenter(
      MerchantSettleActivityV2 instance, Provider<MerchantSettlePresenterV2> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
