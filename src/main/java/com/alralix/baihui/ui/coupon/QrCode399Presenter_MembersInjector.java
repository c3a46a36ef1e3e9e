/*
 * Sets the manager field of a QrCode399Presenter by delegating to the base presenter's injector
 * with the stored DataManager provider. The provider is kept and only queried when injectMembers
 * runs, not at construction.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCode399Presenter_MembersInjector
    implements MembersInjector<QrCode399Presenter> {
  private final Provider<DataManager> managerProvider;

  public QrCode399Presenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<QrCode399Presenter> create(
      Provider<DataManager> managerProvider) {
    return new QrCode399Presenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(QrCode399Presenter instance) {
    // A null target is rejected before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter declares no injected fields of its own, so filling the base field completes
    // the injection.
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
