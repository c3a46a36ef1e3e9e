/*
 * Supplies InvitePresenter instances. Each get call builds a new presenter with its no-argument
 * constructor and runs the members injector on it, so its data manager is set before it is
 * returned.
 */
package com.alralix.baihui.ui.me.invite;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class InvitePresenter_Factory implements Factory<InvitePresenter> {
  private final MembersInjector<InvitePresenter> invitePresenterMembersInjector;

  public InvitePresenter_Factory(MembersInjector<InvitePresenter> invitePresenterMembersInjector) {
    this.invitePresenterMembersInjector = invitePresenterMembersInjector;
  }

  @Override
  public InvitePresenter get() {
    // The injector sets the inherited manager field; the presenter itself takes no constructor
    // arguments.
    return MembersInjectors.injectMembers(
        invitePresenterMembersInjector, new InvitePresenter());
  }

  public static Factory<InvitePresenter> create(
      MembersInjector<InvitePresenter> invitePresenterMembersInjector) {
    return new InvitePresenter_Factory(invitePresenterMembersInjector);
  }
}
