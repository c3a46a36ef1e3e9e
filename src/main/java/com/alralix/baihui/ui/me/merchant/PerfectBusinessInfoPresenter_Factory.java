/*
 * Provides PerfectBusinessInfoPresenter for Dagger. get() creates a new presenter with its
 * package-private no-argument constructor and passes it through the held members injector, which
 * fills the inherited DataManager before the instance is returned. Every call yields a separate
 * instance.
 */
package com.alralix.baihui.ui.me.merchant;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PerfectBusinessInfoPresenter_Factory
    implements Factory<PerfectBusinessInfoPresenter> {
  private final MembersInjector<PerfectBusinessInfoPresenter>
      perfectBusinessInfoPresenterMembersInjector;

  public PerfectBusinessInfoPresenter_Factory(
      MembersInjector<PerfectBusinessInfoPresenter> perfectBusinessInfoPresenterMembersInjector) {
    this.perfectBusinessInfoPresenterMembersInjector =
        perfectBusinessInfoPresenterMembersInjector;
  }

  @Override
  public PerfectBusinessInfoPresenter get() {
    return MembersInjectors.injectMembers(
        perfectBusinessInfoPresenterMembersInjector, new PerfectBusinessInfoPresenter());
  }

  /**
   * Static entry point that wraps the given injector in a new factory.
   */
  public static Factory<PerfectBusinessInfoPresenter> create(
      MembersInjector<PerfectBusinessInfoPresenter> perfectBusinessInfoPresenterMembersInjector) {
    return new PerfectBusinessInfoPresenter_Factory(perfectBusinessInfoPresenterMembersInjector);
  }
}
