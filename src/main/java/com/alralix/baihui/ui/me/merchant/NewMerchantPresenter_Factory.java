/*
 * Supplies NewMerchantPresenter instances to Dagger. Each get() builds a new presenter with its
 * no-argument constructor. It then runs the stored members injector on that presenter, so the
 * injected fields are filled before the instance is handed out.
 */
package com.alralix.baihui.ui.me.merchant;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NewMerchantPresenter_Factory
    implements Factory<NewMerchantPresenter> {
  private final MembersInjector<NewMerchantPresenter> newMerchantPresenterMembersInjector;

  public NewMerchantPresenter_Factory(
      MembersInjector<NewMerchantPresenter> newMerchantPresenterMembersInjector) {
    this.newMerchantPresenterMembersInjector = newMerchantPresenterMembersInjector;
  }

  @Override
  public NewMerchantPresenter get() {
    // Nothing is cached here; every call returns a separate presenter.
    return MembersInjectors.injectMembers(
        newMerchantPresenterMembersInjector, new NewMerchantPresenter());
  }

  public static Factory<NewMerchantPresenter> create(
      MembersInjector<NewMerchantPresenter> newMerchantPresenterMembersInjector) {
    return new NewMerchantPresenter_Factory(newMerchantPresenterMembersInjector);
  }
}
