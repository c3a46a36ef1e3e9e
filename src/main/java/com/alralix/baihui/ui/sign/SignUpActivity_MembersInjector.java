/*
 * Fills the injectable fields of a SignUpActivity: first the DataManager through the parent
 * activity's injector, then the presenter field from its own provider. injectMembers rejects a
 * null target and does both steps in that order, while the static injectPresenter sets only the
 * presenter.
 */
package com.alralix.baihui.ui.sign;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<SignPresenter> presenterProvider;

  public SignUpActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<SignPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<DataManager> managerProvider, Provider<SignPresenter> presenterProvider) {
    return new SignUpActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // Each call asks the provider for a presenter, so whether the activity gets a shared or a new
    // instance depends on how that provider is bound.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field, with neither the null check nor the manager injection that
   * injectMembers performs.
   */
  public static void injectPresenter(
      SignUpActivity instance, Provider<SignPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
