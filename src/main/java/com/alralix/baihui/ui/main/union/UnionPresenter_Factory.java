/*
 * Supplies a fresh UnionPresenter on every get() and runs the members injector on it, so its
 * DataManager is set before the presenter is returned; create is a static shortcut for the
 * constructor.
 */
package com.alralix.baihui.ui.main.union;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UnionPresenter_Factory implements Factory<UnionPresenter> {
  private final MembersInjector<UnionPresenter> unionPresenterMembersInjector;

  public UnionPresenter_Factory(MembersInjector<UnionPresenter> unionPresenterMembersInjector) {
    this.unionPresenterMembersInjector = unionPresenterMembersInjector;
  }

  @Override
  public UnionPresenter get() {
    return MembersInjectors.injectMembers(
        unionPresenterMembersInjector, new UnionPresenter());
  }

  public static Factory<UnionPresenter> create(
      MembersInjector<UnionPresenter> unionPresenterMembersInjector) {
    return new UnionPresenter_Factory(unionPresenterMembersInjector);
  }
}
