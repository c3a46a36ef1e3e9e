/*
 * Builds a new CityPresenter on every get() and runs the members injector on it before returning
 * it, so the presenter's DataManager is already set when a caller receives it; create wraps an
 * injector in such a factory.
 */
package com.alralix.baihui.ui.city;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CityPresenter_Factory implements Factory<CityPresenter> {
  private final MembersInjector<CityPresenter> cityPresenterMembersInjector;

  public CityPresenter_Factory(MembersInjector<CityPresenter> cityPresenterMembersInjector) {
    this.cityPresenterMembersInjector = cityPresenterMembersInjector;
  }

  @Override
  public CityPresenter get() {
    return MembersInjectors.injectMembers(
        cityPresenterMembersInjector, new CityPresenter());
  }

  public static Factory<CityPresenter> create(
      MembersInjector<CityPresenter> cityPresenterMembersInjector) {
    return new CityPresenter_Factory(cityPresenterMembersInjector);
  }
}
