/*
 * Sets the DataManager on a WelfarePresenter, the only field this injector fills, by delegating to
 * the BasePresenter injector so the rule stays with the class that declares the field.
 */
package com.alralix.baihui.ui.welfare;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelfarePresenter_MembersInjector implements MembersInjector<WelfarePresenter> {
  private final Provider<DataManager> managerProvider;

  public WelfarePresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<WelfarePresenter> create(Provider<DataManager> managerProvider) {
    return new WelfarePresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(WelfarePresenter instance) {
    // A null presenter is rejected before the manager provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
