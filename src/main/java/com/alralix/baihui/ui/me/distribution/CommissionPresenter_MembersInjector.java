/*
 * Injects the single field CommissionPresenter receives, the DataManager inherited from
 * BasePresenter, by delegating to BasePresenter's injector; CommissionPresenter declares no
 * injected fields of its own.
 */
package com.alralix.baihui.ui.me.distribution;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommissionPresenter_MembersInjector
    implements MembersInjector<CommissionPresenter> {
  private final Provider<DataManager> managerProvider;

  public CommissionPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<CommissionPresenter> create(Provider<DataManager> managerProvider) {
    return new CommissionPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(CommissionPresenter instance) {
    // A null target fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each injection, so whether instances share a DataManager depends
    // on how the provider is bound.
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
