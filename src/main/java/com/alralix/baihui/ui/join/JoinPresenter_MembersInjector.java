/*
 * Fills the injectable fields of a JoinPresenter, which are only the inherited DataManager.
 * injectMembers throws on null and otherwise delegates to
 * BasePresenter_MembersInjector.injectManager with the stored provider.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinPresenter_MembersInjector implements MembersInjector<JoinPresenter> {
  private final Provider<DataManager> managerProvider;

  public JoinPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<JoinPresenter> create(Provider<DataManager> managerProvider) {
    return new JoinPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(JoinPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // JoinPresenter declares no injectable fields of its own, so this base-class step is the whole
    // injection.
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
