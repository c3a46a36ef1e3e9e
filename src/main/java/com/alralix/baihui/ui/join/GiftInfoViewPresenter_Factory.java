/*
 * Dagger factory for GiftInfoViewPresenter. Each get call constructs a new presenter with its
 * package-private constructor and then runs the members injector on it, so the inherited
 * DataManager is filled before the instance is returned.
 */
package com.alralix.baihui.ui.join;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GiftInfoViewPresenter_Factory implements Factory<GiftInfoViewPresenter> {
  private final MembersInjector<GiftInfoViewPresenter> giftInfoViewPresenterMembersInjector;

  public GiftInfoViewPresenter_Factory(
      MembersInjector<GiftInfoViewPresenter> giftInfoViewPresenterMembersInjector) {
    this.giftInfoViewPresenterMembersInjector = giftInfoViewPresenterMembersInjector;
  }

  @Override
  public GiftInfoViewPresenter get() {
    // The injector runs after the constructor, so injected fields are not yet set while the
    // constructor body executes.
    return MembersInjectors.injectMembers(
        giftInfoViewPresenterMembersInjector, new GiftInfoViewPresenter());
  }

  public static Factory<GiftInfoViewPresenter> create(
      MembersInjector<GiftInfoViewPresenter> giftInfoViewPresenterMembersInjector) {
    return new GiftInfoViewPresenter_Factory(giftInfoViewPresenterMembersInjector);
  }
}
