/*
 * Builds NationalPromoterPresenter instances for Dagger by creating the presenter with its
 * no-argument constructor and passing it through the supplied members injector before returning
 * it. Each get() call produces a new presenter, so any sharing of instances has to come from a
 * scope around this factory.
 */
package com.alralix.baihui.ui.join;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NationalPromoterPresenter_Factory implements Factory<NationalPromoterPresenter> {
  private final MembersInjector<NationalPromoterPresenter> nationalPromoterPresenterMembersInjector;

  public NationalPromoterPresenter_Factory(
      MembersInjector<NationalPromoterPresenter> nationalPromoterPresenterMembersInjector) {
    this.nationalPromoterPresenterMembersInjector = nationalPromoterPresenterMembersInjector;
  }

  @Override
  public NationalPromoterPresenter get() {
    // Injection runs before the presenter is returned, so callers never see it with its
    // DataManager unset.
    return MembersInjectors.injectMembers(
        nationalPromoterPresenterMembersInjector, new NationalPromoterPresenter());
  }

  public static Factory<NationalPromoterPresenter> create(
      MembersInjector<NationalPromoterPresenter> nationalPromoterPresenterMembersInjector) {
    return new NationalPromoterPresenter_Factory(nationalPromoterPresenterMembersInjector);
  }
}
