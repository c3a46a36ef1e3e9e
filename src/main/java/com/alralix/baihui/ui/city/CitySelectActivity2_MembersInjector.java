/*
 * Fills CitySelectActivity2's injected fields from two providers: the DataManager field handled by
 * ParentActivity_MembersInjector, then the presenter field. The providers are kept, and get is
 * called on each injection, so each call draws whatever instance the provider supplies. A null
 * instance is rejected with NullPointerException before any field is touched.
 */
package com.alralix.baihui.ui.city;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CitySelectActivity2_MembersInjector
    implements MembersInjector<CitySelectActivity2> {
  private final Provider<DataManager> managerProvider;

  private final Provider<CityPresenter> presenterProvider;

  public CitySelectActivity2_MembersInjector(
      Provider<DataManager> managerProvider, Provider<CityPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CitySelectActivity2> create(
      Provider<DataManager> managerProvider, Provider<CityPresenter> presenterProvider) {
    return new CitySelectActivity2_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CitySelectActivity2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited manager is set first, then the presenter.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the manager untouched.
   */
  public static void injectPresenter(
      CitySelectActivity2 instance, Provider<CityPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
