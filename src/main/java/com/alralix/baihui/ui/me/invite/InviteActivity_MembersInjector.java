/*
 * Fills InviteActivity's injected fields from two providers: first the data manager through the
 * parent-activity helper, then the presenter. injectMembers rejects a null target. The static
 * injectPresenter sets only the presenter.
 */
package com.alralix.baihui.ui.me.invite;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InviteActivity_MembersInjector implements MembersInjector<InviteActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<InvitePresenter> presenterProvider;

  public InviteActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<InvitePresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InviteActivity> create(
      Provider<DataManager> managerProvider, Provider<InvitePresenter> presenterProvider) {
    return new InviteActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InviteActivity instance) {
    // A null target fails here before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // Each injection asks the provider for a presenter; whether that is a new instance depends on
    // the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      InviteActivity instance, Provider<InvitePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
