/*
 * Supplies DooPresenter instances: each get() constructs a new presenter and runs the members
 * injector on it, so its DataManager is set before the presenter is returned.
 */
package com.alralix.baihui.ui.dailiren;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DooPresenter_Factory implements Factory<DooPresenter> {
  private final MembersInjector<DooPresenter> dooPresenterMembersInjector;

  public DooPresenter_Factory(MembersInjector<DooPresenter> dooPresenterMembersInjector) {
    this.dooPresenterMembersInjector = dooPresenterMembersInjector;
  }

  @Override
  public DooPresenter get() {
    // injectMembers returns the same instance after injecting it, so the caller receives a
    // presenter whose manager is already set.
    return MembersInjectors.injectMembers(dooPresenterMembersInjector, new DooPresenter());
  }

  public static Factory<DooPresenter> create(
      MembersInjector<DooPresenter> dooPresenterMembersInjector) {
    return new DooPresenter_Factory(dooPresenterMembersInjector);
  }
}
