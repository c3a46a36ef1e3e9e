/*
 * Dagger members injector that fills a PsdSettingActivity's fields from two providers.
 * injectMembers throws NullPointerException for a null instance, then sets the inherited manager
 * through ParentActivity_MembersInjector, then takes the presenter from presenterProvider. The
 * static injectPresenter sets only the presenter and skips the null check.
 */
package com.alralix.baihui.ui.me.setting;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PsdSettingActivity_MembersInjector implements MembersInjector<PsdSettingActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<PsdPresenter> presenterProvider;

  public PsdSettingActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<PsdPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PsdSettingActivity> create(Provider<DataManager> managerProvider,
      Provider<PsdPresenter> presenterProvider) {
    return new PsdSettingActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PsdSettingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PsdSettingActivity instance,
      Provider<PsdPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
