/*
 * Supplies NewPresenter instances for injection: each get() builds a new presenter with its
 * no-argument constructor and runs the supplied members injector on it, so its injected fields are
 * filled before the caller receives it.
 */
package com.alralix.baihui.ui.main.shop.goods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NewPresenter_Factory implements Factory<NewPresenter> {
  private final MembersInjector<NewPresenter> newPresenterMembersInjector;

  public NewPresenter_Factory(MembersInjector<NewPresenter> newPresenterMembersInjector) {
    this.newPresenterMembersInjector = newPresenterMembersInjector;
  }

  @Override
  public NewPresenter get() {
    return MembersInjectors.injectMembers(newPresenterMembersInjector, new NewPresenter());
  }

  public static Factory<NewPresenter> create(MembersInjector<NewPresenter> newPresenterMembersInjector) {
    return new NewPresenter_Factory(newPresenterMembersInjector);
  }
}
