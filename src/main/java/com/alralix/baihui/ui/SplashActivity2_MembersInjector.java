/*
 * Fills the injected fields of SplashActivity2. injectMembers rejects a null activity, sets the
 * manager field through the ParentActivity injector, then takes a presenter from its provider. The
 * static injectPresenter sets only the presenter.
 */
package com.alralix.baihui.ui;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;
import com.alralix.baihui.ui.splash.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity2_MembersInjector implements MembersInjector<SplashActivity2> {
  private final Provider<DataManager> managerProvider;

  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity2_MembersInjector(Provider<DataManager> managerProvider,
      Provider<SplashPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity2> create(Provider<DataManager> managerProvider,
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity2_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity2 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // get is called on each injection, so whether the presenter is new or shared depends on how
    // its provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SplashActivity2 instance,
      Provider<SplashPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
