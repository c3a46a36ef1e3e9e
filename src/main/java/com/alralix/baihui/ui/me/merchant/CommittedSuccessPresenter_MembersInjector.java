/*
 * Sets the DataManager field that CommittedSuccessPresenter inherits from BasePresenter, taking a
 * value from the provider on each injection. injectMembers throws NullPointerException for a null
 * instance. Otherwise it delegates to BasePresenter_MembersInjector, since that inherited field is
 * the only one injected.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommittedSuccessPresenter_MembersInjector
    implements MembersInjector<CommittedSuccessPresenter> {
  private final Provider<DataManager> managerProvider;

  public CommittedSuccessPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<CommittedSuccessPresenter> create(
      Provider<DataManager> managerProvider) {
    return new CommittedSuccessPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(CommittedSuccessPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
