/*
 * Builds SignPresenter instances for dependency injection: get creates a presenter with its
 * no-argument constructor and passes it to the stored members injector, so its injectable fields
 * are filled before it is returned.
 */
package com.alralix.baihui.ui.sign;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SignPresenter_Factory implements Factory<SignPresenter> {
  private final MembersInjector<SignPresenter> signPresenterMembersInjector;

  public SignPresenter_Factory(MembersInjector<SignPresenter> signPresenterMembersInjector) {
    this.signPresenterMembersInjector = signPresenterMembersInjector;
  }

  @Override
  public SignPresenter get() {
    // Each get call creates a new presenter; this factory keeps no cached instance.
    return MembersInjectors.injectMembers(
        signPresenterMembersInjector, new SignPresenter());
  }

  public static Factory<SignPresenter> create(
      MembersInjector<SignPresenter> signPresenterMembersInjector) {
    return new SignPresenter_Factory(signPresenterMembersInjector);
  }
}
