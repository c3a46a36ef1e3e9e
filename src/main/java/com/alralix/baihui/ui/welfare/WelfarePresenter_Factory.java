/*
 * Builds a WelfarePresenter on each get() call: a new instance from the no-argument constructor,
 * whose manager field is then filled by the held members injector.
 */
package com.alralix.baihui.ui.welfare;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class WelfarePresenter_Factory implements Factory<WelfarePresenter> {
  private final MembersInjector<WelfarePresenter> welfarePresenterMembersInjector;

  public WelfarePresenter_Factory(MembersInjector<WelfarePresenter> welfarePresenterMembersInjector) {
    this.welfarePresenterMembersInjector = welfarePresenterMembersInjector;
  }

  @Override
  public WelfarePresenter get() {
    // Each call returns a fresh presenter, so no instance is shared between screens unless a
    // caller keeps one.
    return MembersInjectors.injectMembers(welfarePresenterMembersInjector, new WelfarePresenter());
  }

  public static Factory<WelfarePresenter> create(
      MembersInjector<WelfarePresenter> welfarePresenterMembersInjector) {
    return new WelfarePresenter_Factory(welfarePresenterMembersInjector);
  }
}
