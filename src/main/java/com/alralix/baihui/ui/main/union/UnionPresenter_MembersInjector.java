/*
 * Sets the DataManager field of a UnionPresenter from the stored provider by way of
 * BasePresenter_MembersInjector. A null instance is rejected with a NullPointerException before
 * anything is set.
 */
package com.alralix.baihui.ui.main.union;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnionPresenter_MembersInjector implements MembersInjector<UnionPresenter> {
  private final Provider<DataManager> managerProvider;

  public UnionPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<UnionPresenter> create(Provider<DataManager> managerProvider) {
    return new UnionPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(UnionPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
