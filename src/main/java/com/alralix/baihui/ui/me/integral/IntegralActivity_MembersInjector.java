/*
 * Dagger members injector for IntegralActivity. It holds one provider for the data manager and one
 * for the presenter, and fills both fields of the activity it is given, setting the manager
 * through the parent activity's injector.
 */
package com.alralix.baihui.ui.me.integral;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntegralActivity_MembersInjector implements MembersInjector<IntegralActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<IntegralPresenter> presenterProvider;

  public IntegralActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<IntegralPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<IntegralActivity> create(
      Provider<DataManager> managerProvider, Provider<IntegralPresenter> presenterProvider) {
    return new IntegralActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(IntegralActivity instance) {
    // A null instance fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // Each call takes whatever the provider returns; whether that is a new presenter depends on
    // the provider's scope.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the manager untouched.
   */
  public static void injectPresenter(
      IntegralActivity instance, Provider<IntegralPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
