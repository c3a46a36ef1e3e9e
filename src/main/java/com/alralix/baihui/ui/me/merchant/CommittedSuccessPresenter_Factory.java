/*
 * Supplies CommittedSuccessPresenter instances. Each get constructs a new presenter and runs the
 * members injector on it before returning it, so the presenter's DataManager field is set before
 * giveOrderReward can be called. create is a static entry point that wraps the given injector in a
 * new factory.
 */
package com.alralix.baihui.ui.me.merchant;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CommittedSuccessPresenter_Factory
    implements Factory<CommittedSuccessPresenter> {
  private final MembersInjector<CommittedSuccessPresenter>
      committedSuccessPresenterMembersInjector;

  public CommittedSuccessPresenter_Factory(
      MembersInjector<CommittedSuccessPresenter> committedSuccessPresenterMembersInjector) {
    this.committedSuccessPresenterMembersInjector = committedSuccessPresenterMembersInjector;
  }

  @Override
  public CommittedSuccessPresenter get() {
    return MembersInjectors.injectMembers(
        committedSuccessPresenterMembersInjector, new CommittedSuccessPresenter());
  }

  public static Factory<CommittedSuccessPresenter> create(
      MembersInjector<CommittedSuccessPresenter> committedSuccessPresenterMembersInjector) {
    return new CommittedSuccessPresenter_Factory(committedSuccessPresenterMembersInjector);
  }
}
