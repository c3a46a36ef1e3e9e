/*
 * Supplies HomePresenter instances to the dependency graph, building a new presenter on each get
 * and running the members injector on it.
 */
package com.alralix.baihui.ui.main.index;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;

  public HomePresenter_Factory(MembersInjector<HomePresenter> homePresenterMembersInjector) {
    this.homePresenterMembersInjector = homePresenterMembersInjector;
  }

  @Override
  public HomePresenter get() {
    // Injection runs before the presenter is returned, so members set outside the constructor are
    // ready for the first caller.
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter());
  }

  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> homePresenterMembersInjector) {
    return new HomePresenter_Factory(homePresenterMembersInjector);
  }
}
