/*
 * Injects the data manager into an InvitePresenter through the base presenter helper, since
 * InvitePresenter declares no injected fields of its own.
 */
package com.alralix.baihui.ui.me.invite;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InvitePresenter_MembersInjector implements MembersInjector<InvitePresenter> {
  private final Provider<DataManager> managerProvider;

  public InvitePresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<InvitePresenter> create(Provider<DataManager> managerProvider) {
    return new InvitePresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(InvitePresenter instance) {
    // A null target throws before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
