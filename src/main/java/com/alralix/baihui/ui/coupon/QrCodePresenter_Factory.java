/*
 * Supplies QrCodePresenter instances to the injection graph. Each get builds a new presenter and
 * runs the members injector on it, so the manager field is set before it is returned. No instance
 * is cached.
 */
package com.alralix.baihui.ui.coupon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QrCodePresenter_Factory implements Factory<QrCodePresenter> {
  private final MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector;

  public QrCodePresenter_Factory(MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector) {
    this.qrCodePresenterMembersInjector = qrCodePresenterMembersInjector;
  }

  @Override
  public QrCodePresenter get() {
    // injectMembers fills the new presenter and returns that same object.
    return MembersInjectors.injectMembers(qrCodePresenterMembersInjector, new QrCodePresenter());
  }

  public static Factory<QrCodePresenter> create(
      MembersInjector<QrCodePresenter> qrCodePresenterMembersInjector) {
    return new QrCodePresenter_Factory(qrCodePresenterMembersInjector);
  }
}
