/*
 * On each get call, builds a new HaimaPresenter with its no-argument constructor and then runs the
 * members injector over it. This way the inherited data manager field is set before the presenter
 * is returned to whoever asked for it.
 */
package com.alralix.baihui.ui.goods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class HaimaPresenter_Factory implements Factory<HaimaPresenter> {
  private final MembersInjector<HaimaPresenter> haimaPresenterMembersInjector;

  public HaimaPresenter_Factory(MembersInjector<HaimaPresenter> haimaPresenterMembersInjector) {
    this.haimaPresenterMembersInjector = haimaPresenterMembersInjector;
  }

  @Override
  public HaimaPresenter get() {
    return MembersInjectors.injectMembers(
        haimaPresenterMembersInjector, new HaimaPresenter());
  }

  public static Factory<HaimaPresenter> create(
      MembersInjector<HaimaPresenter> haimaPresenterMembersInjector) {
    return new HaimaPresenter_Factory(haimaPresenterMembersInjector);
  }
}
