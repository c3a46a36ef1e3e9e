/*
 * Fills the injectable fields of an existing GiftSelectPresenter. injectMembers rejects null, then
 * hands the instance and the stored DataManager provider to
 * BasePresenter_MembersInjector.injectManager, the base-class helper.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftSelectPresenter_MembersInjector implements MembersInjector<GiftSelectPresenter> {
  private final Provider<DataManager> managerProvider;

  public GiftSelectPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<GiftSelectPresenter> create(Provider<DataManager> managerProvider) {
    return new GiftSelectPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(GiftSelectPresenter instance) {
    // Failing fast here keeps a null instance from reaching the helper call below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
