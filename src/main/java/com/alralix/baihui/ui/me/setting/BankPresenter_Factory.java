/*
 * Supplies BankPresenter instances to the injection graph. Each get() builds a new presenter and
 * runs bankPresenterMembersInjector on it, so its manager is set before the instance is returned.
 */
package com.alralix.baihui.ui.me.setting;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class BankPresenter_Factory implements Factory<BankPresenter> {
  private final MembersInjector<BankPresenter> bankPresenterMembersInjector;

  public BankPresenter_Factory(MembersInjector<BankPresenter> bankPresenterMembersInjector) {
    this.bankPresenterMembersInjector = bankPresenterMembersInjector;
  }

  @Override
  public BankPresenter get() {
    return MembersInjectors.injectMembers(bankPresenterMembersInjector, new BankPresenter());
  }

  public static Factory<BankPresenter> create(
      MembersInjector<BankPresenter> bankPresenterMembersInjector) {
    return new BankPresenter_Factory(bankPresenterMembersInjector);
  }
}
