/*
 * Supplies QrCode399Presenter instances to the injection graph. Each get call constructs a new
 * presenter and runs the members injector on it, so the manager field is set before the presenter
 * is returned. Nothing is cached here.
 */
package com.alralix.baihui.ui.coupon;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class QrCode399Presenter_Factory implements Factory<QrCode399Presenter> {
  private final MembersInjector<QrCode399Presenter> qrCode399PresenterMembersInjector;

  public QrCode399Presenter_Factory(
      MembersInjector<QrCode399Presenter> qrCode399PresenterMembersInjector) {
    this.qrCode399PresenterMembersInjector = qrCode399PresenterMembersInjector;
  }

  @Override
  public QrCode399Presenter get() {
    // injectMembers fills the fresh object and returns that same object.
    return MembersInjectors.injectMembers(qrCode399PresenterMembersInjector, new QrCode399Presenter());
  }

  public static Factory<QrCode399Presenter> create(
      MembersInjector<QrCode399Presenter> qrCode399PresenterMembersInjector) {
    return new QrCode399Presenter_Factory(qrCode399PresenterMembersInjector);
  }
}
