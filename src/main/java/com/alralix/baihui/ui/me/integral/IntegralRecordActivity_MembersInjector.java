/*
 * Dagger members injector for IntegralRecordActivity. It holds providers for the data manager and
 * the presenter, sets the manager through the parent activity's injector, and then assigns the
 * presenter field directly.
 */
package com.alralix.baihui.ui.me.integral;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralRecordActivity_MembersInjector
    implements MembersInjector<IntegralRecordActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<IntegralPresenter> presenterProvider;

  public IntegralRecordActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<IntegralPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntegralRecordActivity> create(
      Provider<DataManager> managerProvider, Provider<IntegralPresenter> presenterProvider) {
    return new IntegralRecordActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(IntegralRecordActivity instance) {
    // A null instance fails before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The manager is set first, then the presenter is taken from its provider.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field, leaving the manager as it was.
   */
  public static void injectPresenter(
      IntegralRecordActivity instance, Provider<IntegralPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
