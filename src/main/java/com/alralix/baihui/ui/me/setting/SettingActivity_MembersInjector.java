/*
 * Dagger members injector that fills a SettingActivity's injected fields: first the DataManager
 * through the parent activity's injector, then the EditPresenter from its provider.
 */
package com.alralix.baihui.ui.me.setting;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<EditPresenter> presenterProvider;

  public SettingActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<EditPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<DataManager> managerProvider, Provider<EditPresenter> presenterProvider) {
    return new SettingActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null instance is rejected with a NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // Each injection calls get() on the provider, so whether a new presenter is created depends on
    // that provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SettingActivity instance,
      Provider<EditPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
