/*
 * Dagger factory that builds a GiftInfoPresenter by calling its no-argument constructor and then
 * running the supplied members injector on it. Each get call therefore yields a new instance whose
 * injected fields are already filled.
 */
package com.alralix.baihui.ui.join;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GiftInfoPresenter_Factory implements Factory<GiftInfoPresenter> {
  private final MembersInjector<GiftInfoPresenter> giftInfoPresenterMembersInjector;

  public GiftInfoPresenter_Factory(MembersInjector<GiftInfoPresenter> giftInfoPresenterMembersInjector) {
    this.giftInfoPresenterMembersInjector = giftInfoPresenterMembersInjector;
  }

  @Override
  public GiftInfoPresenter get() {
    // Injection runs after construction, so fields set by the injector cannot be used inside the
    // constructor.
    return MembersInjectors.injectMembers(giftInfoPresenterMembersInjector, new GiftInfoPresenter());
  }

  public static Factory<GiftInfoPresenter> create(MembersInjector<GiftInfoPresenter> giftInfoPresenterMembersInjector) {
    return new GiftInfoPresenter_Factory(giftInfoPresenterMembersInjector);
  }
}
