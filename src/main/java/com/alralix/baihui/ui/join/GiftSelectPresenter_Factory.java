/*
 * Supplies GiftSelectPresenter objects: get() builds a new presenter with the no-argument
 * constructor and runs the stored members injector over it before returning it. Each call
 * therefore yields a separate instance whose fields are already filled. The static create() is
 * only a shortcut for the constructor.
 */
package com.alralix.baihui.ui.join;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GiftSelectPresenter_Factory implements Factory<GiftSelectPresenter> {
  private final MembersInjector<GiftSelectPresenter> giftSelectPresenterMembersInjector;

  public GiftSelectPresenter_Factory(
      MembersInjector<GiftSelectPresenter> giftSelectPresenterMembersInjector) {
    this.giftSelectPresenterMembersInjector = giftSelectPresenterMembersInjector;
  }

  @Override
  public GiftSelectPresenter get() {
    return MembersInjectors.injectMembers(
        giftSelectPresenterMembersInjector, new GiftSelectPresenter());
  }

  public static Factory<GiftSelectPresenter> create(
      MembersInjector<GiftSelectPresenter> giftSelectPresenterMembersInjector) {
    return new GiftSelectPresenter_Factory(giftSelectPresenterMembersInjector);
  }
}
