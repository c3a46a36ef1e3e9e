/*
 * Supplies ZOrderPresenter instances. Each get() creates a new presenter with its package-private
 * no-argument constructor, then runs the stored members injector on it before returning it. No
 * instance is cached, so every call returns a separate presenter.
 */
package com.alralix.baihui.ui.goods;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ZOrderPresenter_Factory implements Factory<ZOrderPresenter> {
  private final MembersInjector<ZOrderPresenter> zOrderPresenterMembersInjector;

  public ZOrderPresenter_Factory(MembersInjector<ZOrderPresenter> zOrderPresenterMembersInjector) {  
    this.zOrderPresenterMembersInjector = zOrderPresenterMembersInjector;
  }

  @Override
  public ZOrderPresenter get() {  
    return MembersInjectors.injectMembers(
        zOrderPresenterMembersInjector, new ZOrderPresenter());
  }

  public static Factory<ZOrderPresenter> create(MembersInjector<ZOrderPresenter> zOrderPresenterMembersInjector) {  
    return new ZOrderPresenter_Factory(zOrderPresenterMembersInjector);
  }
}
