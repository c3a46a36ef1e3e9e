/*
 * Fills the injected fields of a QrCode399Activity: a DataManager set through the parent
 * activity's injector, and a presenter taken from its provider. The constructor and create only
 * store the two providers. Each injectMembers call asks them for fresh values, so whether the
 * presenter is shared depends on that provider's scoping.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrCode399Activity_MembersInjector implements MembersInjector<QrCode399Activity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<QrCode399Presenter> presenterProvider;

  public QrCode399Activity_MembersInjector(Provider<DataManager> managerProvider, Provider<QrCode399Presenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QrCode399Activity> create(Provider<DataManager> managerProvider, Provider<QrCode399Presenter> presenterProvider) {
    return new QrCode399Activity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(QrCode399Activity instance) {
    // A null target is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent class's manager field is filled first, then this class's presenter.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the manager field untouched.
   */
  public static void injectPresenter(QrCode399Activity instance,
      Provider<QrCode399Presenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
