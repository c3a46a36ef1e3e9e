/*
 * Fills the injectable fields of an already constructed GiftInfoPresenter. The only field it sets
 * is the inherited DataManager, which it delegates to the base presenter's injector.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftInfoPresenter_MembersInjector implements MembersInjector<GiftInfoPresenter> {
  private final Provider<DataManager> managerProvider;

  public GiftInfoPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<GiftInfoPresenter> create(Provider<DataManager> managerProvider) {
    return new GiftInfoPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(GiftInfoPresenter instance) {
    // A null target is rejected with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is handed to the base injector rather than a value taken from it here.
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
