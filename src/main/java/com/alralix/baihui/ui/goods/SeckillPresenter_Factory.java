/*
 * Supplies SeckillPresenter instances for Dagger. Each get builds a new presenter with the
 * no-argument constructor and runs it through the stored members injector before returning it.
 */
package com.alralix.baihui.ui.goods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SeckillPresenter_Factory implements Factory<SeckillPresenter> {
  private final MembersInjector<SeckillPresenter> seckillPresenterMembersInjector;

  public SeckillPresenter_Factory(
      MembersInjector<SeckillPresenter> seckillPresenterMembersInjector) {
    this.seckillPresenterMembersInjector = seckillPresenterMembersInjector;
  }

  @Override
  public SeckillPresenter get() {
    // Nothing is cached, so every call returns a distinct presenter with its members injected.
    return MembersInjectors.injectMembers(
        seckillPresenterMembersInjector, new SeckillPresenter());
  }

  public static Factory<SeckillPresenter> create(
      MembersInjector<SeckillPresenter> seckillPresenterMembersInjector) {
    return new SeckillPresenter_Factory(seckillPresenterMembersInjector);
  }
}
