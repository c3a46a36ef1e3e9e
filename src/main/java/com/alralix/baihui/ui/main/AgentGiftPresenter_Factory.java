/*
 * Provides AgentGiftPresenter instances by constructing one with its package-private constructor.
 * It then runs the members injector on it, which supplies the DataManager, and returns the
 * injected presenter. Each get() creates a new object.
 */
package com.alralix.baihui.ui.main;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AgentGiftPresenter_Factory implements Factory<AgentGiftPresenter> {
  private final MembersInjector<AgentGiftPresenter> agentGiftPresenterMembersInjector;

  public AgentGiftPresenter_Factory(
      MembersInjector<AgentGiftPresenter> agentGiftPresenterMembersInjector) {
    this.agentGiftPresenterMembersInjector = agentGiftPresenterMembersInjector;
  }

  @Override
  public AgentGiftPresenter get() {
    return MembersInjectors.injectMembers(
        agentGiftPresenterMembersInjector, new AgentGiftPresenter());
  }

  public static Factory<AgentGiftPresenter> create(
      MembersInjector<AgentGiftPresenter> agentGiftPresenterMembersInjector) {
    return new AgentGiftPresenter_Factory(agentGiftPresenterMembersInjector);
  }
}
