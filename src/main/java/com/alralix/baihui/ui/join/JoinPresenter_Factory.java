/*
 * Supplies JoinPresenter objects: get() constructs a new presenter with its no-argument
 * constructor and runs the stored members injector on it before returning, so the manager field is
 * set. create() simply wraps the constructor.
 */
package com.alralix.baihui.ui.join;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class JoinPresenter_Factory implements Factory<JoinPresenter> {
  private final MembersInjector<JoinPresenter> joinPresenterMembersInjector;

  public JoinPresenter_Factory(MembersInjector<JoinPresenter> joinPresenterMembersInjector) {
    this.joinPresenterMembersInjector = joinPresenterMembersInjector;
  }

  @Override
  public JoinPresenter get() {
    return MembersInjectors.injectMembers(
        joinPresenterMembersInjector, new JoinPresenter());
  }

  public static Factory<JoinPresenter> create(
      MembersInjector<JoinPresenter> joinPresenterMembersInjector) {
    return new JoinPresenter_Factory(joinPresenterMembersInjector);
  }
}
