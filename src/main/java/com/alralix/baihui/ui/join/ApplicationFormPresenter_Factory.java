/*
 * Dagger factory whose get() creates a new ApplicationFormPresenter on every call through its
 * package-private constructor. The members injector then sets the inherited manager before the
 * presenter is returned.
 */
package com.alralix.baihui.ui.join;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ApplicationFormPresenter_Factory implements Factory<ApplicationFormPresenter> {
  private final MembersInjector<ApplicationFormPresenter> applicationFormPresenterMembersInjector;

  public ApplicationFormPresenter_Factory(
      MembersInjector<ApplicationFormPresenter> applicationFormPresenterMembersInjector) {
    this.applicationFormPresenterMembersInjector = applicationFormPresenterMembersInjector;
  }

  @Override
  public ApplicationFormPresenter get() {
    // Injection happens straight after construction, so manager is set before any presenter method
    // can be called.
    return MembersInjectors.injectMembers(
        applicationFormPresenterMembersInjector, new ApplicationFormPresenter());
  }

  public static Factory<ApplicationFormPresenter> create(
      MembersInjector<ApplicationFormPresenter> applicationFormPresenterMembersInjector) {
    return new ApplicationFormPresenter_Factory(applicationFormPresenterMembersInjector);
  }
}
