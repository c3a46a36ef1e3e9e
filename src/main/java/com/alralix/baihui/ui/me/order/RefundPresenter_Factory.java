/*
 * Dagger factory that builds a fresh RefundPresenter on every get() and runs the members injector
 * on it before returning it. This way the presenter's injected base fields are already set when
 * the caller receives it.
 */
package com.alralix.baihui.ui.me.order;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RefundPresenter_Factory implements Factory<RefundPresenter> {
  private final MembersInjector<RefundPresenter> refundPresenterMembersInjector;

  public RefundPresenter_Factory(MembersInjector<RefundPresenter> refundPresenterMembersInjector) {
    this.refundPresenterMembersInjector = refundPresenterMembersInjector;
  }

  @Override
  public RefundPresenter get() {
    // Construction and injection happen in one step, and nothing is cached, so every call yields a
    // new presenter.
    return MembersInjectors.injectMembers(refundPresenterMembersInjector, new RefundPresenter());
  }

  public static Factory<RefundPresenter> create(
      MembersInjector<RefundPresenter> refundPresenterMembersInjector) {
    return new RefundPresenter_Factory(refundPresenterMembersInjector);
  }
}
