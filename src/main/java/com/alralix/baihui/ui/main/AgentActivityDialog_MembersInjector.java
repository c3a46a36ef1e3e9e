/*
 * Fills the two injectable fields of an AgentActivityDialog. The DataManager goes through
 * ParentFragment's injector, and the presenter is assigned directly from its provider. A null
 * target throws before either provider is used.
 */
package com.alralix.baihui.ui.main;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AgentActivityDialog_MembersInjector implements MembersInjector<AgentActivityDialog> {
  private final Provider<DataManager> managerProvider;

  private final Provider<AgentGiftPresenter> presenterProvider;

  public AgentActivityDialog_MembersInjector(Provider<DataManager> managerProvider,
      Provider<AgentGiftPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AgentActivityDialog> create(Provider<DataManager> managerProvider,
      Provider<AgentGiftPresenter> presenterProvider) {
    return new AgentActivityDialog_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AgentActivityDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
    // Each injection asks the provider again, so whether dialogs share a presenter depends on the
    // provider's scoping.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, with the same assignment as injectMembers, for callers that inject
   * the fields one at a time.
   */
  public static void injectPresenter(AgentActivityDialog instance,
      Provider<AgentGiftPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
