/*
 * Dagger members injector for YueActivity. It holds providers for the DataManager and the
 * presenter. injectMembers sets the inherited manager field through the base class's injector,
 * then assigns presenter from its provider.
 */
package com.alralix.baihui.ui.dailiren;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YueActivity_MembersInjector implements MembersInjector<YueActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<DooPresenter> presenterProvider;

  public YueActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<DooPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<YueActivity> create(Provider<DataManager> managerProvider,
      Provider<DooPresenter> presenterProvider) {
    return new YueActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(YueActivity instance) {
    // A null target fails with NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is injected before the subclass field.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Assigns only presenter, calling the provider again on each use.
   */
  public static void injectPresenter(YueActivity instance,
      Provider<DooPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
