/*
 * Sets up a LevelPresenter's dependencies. The only one it supplies is the manager, which it
 * passes, along with its provider, to the parent presenter's injector.
 */
package com.alralix.baihui.ui.me.distribution;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LevelPresenter_MembersInjector implements MembersInjector<LevelPresenter> {
  private final Provider<DataManager> managerProvider;

  /**
   * Keeps the provider rather than a value, so each injection asks it again.
   */
  public LevelPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<LevelPresenter> create(Provider<DataManager> managerProvider) {
    return new LevelPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(LevelPresenter instance) {
    // A null presenter is rejected before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
