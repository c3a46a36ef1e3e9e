/*
 * Supplies NationalPromoterIntroPresenter instances to Dagger. Each get() builds a new presenter
 * with its package-private no-argument constructor and runs the members injector on it, which sets
 * the inherited manager. create only wraps the injector in a new factory.
 */
package com.alralix.baihui.ui.join;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NationalPromoterIntroPresenter_Factory implements Factory<NationalPromoterIntroPresenter> {
  private final MembersInjector<NationalPromoterIntroPresenter> nationalPromoterIntroPresenterMembersInjector;

  public NationalPromoterIntroPresenter_Factory(
      MembersInjector<NationalPromoterIntroPresenter> nationalPromoterIntroPresenterMembersInjector) {
    this.nationalPromoterIntroPresenterMembersInjector = nationalPromoterIntroPresenterMembersInjector;
  }

  @Override
  public NationalPromoterIntroPresenter get() {
    // No instance is cached: every call returns a separate, freshly injected presenter.
    return MembersInjectors.injectMembers(
        nationalPromoterIntroPresenterMembersInjector, new NationalPromoterIntroPresenter());
  }

  public static Factory<NationalPromoterIntroPresenter> create(
      MembersInjector<NationalPromoterIntroPresenter> nationalPromoterIntroPresenterMembersInjector) {
    return new NationalPromoterIntroPresenter_Factory(nationalPromoterIntroPresenterMembersInjector);
  }
}
