/*
 * Builds ShopPresenter instances for dagger: get() creates a presenter with its no-argument
 * constructor, runs the stored members injector on it and returns it, so each call yields a new,
 * injected presenter.
 */
package com.alralix.baihui.ui.main.shop;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ShopPresenter_Factory implements Factory<ShopPresenter> {
  private final MembersInjector<ShopPresenter> shopPresenterMembersInjector;

  public ShopPresenter_Factory(MembersInjector<ShopPresenter> shopPresenterMembersInjector) {
    this.shopPresenterMembersInjector = shopPresenterMembersInjector;
  }

  @Override
  public ShopPresenter get() {
    return MembersInjectors.injectMembers(
        shopPresenterMembersInjector, new ShopPresenter());
  }

  public static Factory<ShopPresenter> create(
      MembersInjector<ShopPresenter> shopPresenterMembersInjector) {
    return new ShopPresenter_Factory(shopPresenterMembersInjector);
  }
}
