/*
 * Supplies GoodPresenter instances. Each get() builds a fresh presenter with its no-argument
 * constructor and runs the stored members injector on it, so the manager field is filled before
 * the presenter is returned.
 */
package com.alralix.baihui.ui.main.shop;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GoodPresenter_Factory implements Factory<GoodPresenter> {
  private final MembersInjector<GoodPresenter> goodPresenterMembersInjector;

  public GoodPresenter_Factory(MembersInjector<GoodPresenter> goodPresenterMembersInjector) {
    this.goodPresenterMembersInjector = goodPresenterMembersInjector;
  }

  @Override
  public GoodPresenter get() {
    return MembersInjectors.injectMembers(
        goodPresenterMembersInjector, new GoodPresenter());
  }

  public static Factory<GoodPresenter> create(
      MembersInjector<GoodPresenter> goodPresenterMembersInjector) {
    return new GoodPresenter_Factory(goodPresenterMembersInjector);
  }
}
