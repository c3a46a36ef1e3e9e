/*
 * Fills MendianXiaoShouActivity's injected fields from two providers. The manager is set through
 * ParentActivity's injector and the presenter is set directly. Each injectMembers call asks both
 * providers for an instance. injectPresenter sets only the presenter, and create is a factory that
 * mirrors the constructor.
 */
package com.alralix.baihui.ui.dailiren;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MendianXiaoShouActivity_MembersInjector implements MembersInjector<MendianXiaoShouActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<DooPresenter> presenterProvider;

  public MendianXiaoShouActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<DooPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MendianXiaoShouActivity> create(
      Provider<DataManager> managerProvider, Provider<DooPresenter> presenterProvider) {
    return new MendianXiaoShouActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MendianXiaoShouActivity instance) {
    // Rejects a null target before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets the presenter alone. The manager field is left as it is.
   */
  public static void injectPresenter(MendianXiaoShouActivity instance,
      Provider<DooPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
