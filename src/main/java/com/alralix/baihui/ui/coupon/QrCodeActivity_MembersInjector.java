/*
 * Fills the injected fields of a QrCodeActivity: the DataManager through the parent activity's
 * injector and the presenter from its provider. The providers are stored at construction and
 * queried on every injectMembers call, so presenter sharing follows the provider's scoping.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCodeActivity_MembersInjector implements MembersInjector<QrCodeActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<QrCodePresenter> presenterProvider;

  public QrCodeActivity_MembersInjector(Provider<DataManager> managerProvider, Provider<QrCodePresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QrCodeActivity> create(Provider<DataManager> managerProvider, Provider<QrCodePresenter> presenterProvider) {
    return new QrCodeActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(QrCodeActivity instance) {
    // A null target is rejected before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent class's field is set before this class's presenter.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the manager field alone.
   */
  public static void injectPresenter(QrCodeActivity instance,
      Provider<QrCodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
