/*
 * Sets the manager field of a QrCodePresenter by delegating to the base presenter's injector with
 * the stored DataManager provider. The provider is kept and queried on each injectMembers call.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodePresenter_MembersInjector implements MembersInjector<QrCodePresenter> {
  private final Provider<DataManager> managerProvider;

  public QrCodePresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<QrCodePresenter> create(Provider<DataManager> managerProvider) {
    return new QrCodePresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(QrCodePresenter instance) {
    // A null target is rejected before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter has no injected fields of its own, so setting the base field completes
    // injection.
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
