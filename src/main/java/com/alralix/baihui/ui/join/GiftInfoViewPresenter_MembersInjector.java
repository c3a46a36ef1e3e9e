/*
 * Members injector for GiftInfoViewPresenter. The only field it fills is the DataManager inherited
 * from BasePresenter, and it does so by delegating to the base presenter's injector with the
 * provider it was built with.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftInfoViewPresenter_MembersInjector
    implements MembersInjector<GiftInfoViewPresenter> {
  private final Provider<DataManager> managerProvider;

  public GiftInfoViewPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<GiftInfoViewPresenter> create(
      Provider<DataManager> managerProvider) {
    return new GiftInfoViewPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(GiftInfoViewPresenter instance) {
    // A null presenter is rejected with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
