/*
 * Fills the injectable fields of a NationalPromoterPresenter after it has been constructed. The
 * only field it sets is the DataManager declared on the base presenter, and it sets it through the
 * base presenter's injector.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NationalPromoterPresenter_MembersInjector implements MembersInjector<NationalPromoterPresenter> {
  private final Provider<DataManager> managerProvider;

  public NationalPromoterPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<NationalPromoterPresenter> create(
      Provider<DataManager> managerProvider) {
    return new NationalPromoterPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(NationalPromoterPresenter instance) {
    // A null target fails right away with an explicit message, before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is handed over as is, and the base injector pulls the DataManager from it, so
    // every call asks the provider again.
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
