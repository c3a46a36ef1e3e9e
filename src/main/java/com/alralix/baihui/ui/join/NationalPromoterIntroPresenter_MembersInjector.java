/*
 * Injects NationalPromoterIntroPresenter, whose only injected field is the manager inherited from
 * BasePresenter. injectMembers rejects a null instance with a NullPointerException, then hands the
 * provider to BasePresenter's injector, which assigns the manager.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NationalPromoterIntroPresenter_MembersInjector implements MembersInjector<NationalPromoterIntroPresenter> {
  private final Provider<DataManager> managerProvider;

  public NationalPromoterIntroPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<NationalPromoterIntroPresenter> create(
      Provider<DataManager> managerProvider) {
    return new NationalPromoterIntroPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(NationalPromoterIntroPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
