/*
 * Fills SignInActivity's injected fields, first the DataManager through
 * ParentActivity_MembersInjector and then the presenter, each taken from its Provider at injection
 * time. A null instance throws NullPointerException before any field is set. The static
 * injectPresenter sets only the presenter.
 */
package com.alralix.baihui.ui.sign;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignInActivity_MembersInjector implements MembersInjector<SignInActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<SignPresenter> presenterProvider;

  public SignInActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<SignPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignInActivity> create(
      Provider<DataManager> managerProvider, Provider<SignPresenter> presenterProvider) {
    return new SignInActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SignInActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // Each injectMembers call asks the provider again, so whether instances share a presenter
    // depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SignInActivity instance, Provider<SignPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
