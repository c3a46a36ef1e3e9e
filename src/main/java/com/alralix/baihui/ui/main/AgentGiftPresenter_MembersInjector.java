/*
 * Injects the DataManager into an AgentGiftPresenter after construction. It delegates to
 * BasePresenter's injector, because the field is declared there, and it throws on a null target
 * before asking the provider for anything.
 */
package com.alralix.baihui.ui.main;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgentGiftPresenter_MembersInjector implements MembersInjector<AgentGiftPresenter> {
  private final Provider<DataManager> managerProvider;

  public AgentGiftPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<AgentGiftPresenter> create(Provider<DataManager> managerProvider) {
    return new AgentGiftPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(AgentGiftPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
