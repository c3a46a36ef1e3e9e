/*
 * Implements MembersInjector for SplashActivity by passing its DataManager provider to
 * ParentActivity_MembersInjector, which sets the inherited field; the static create method wraps a
 * provider in a new injector.
 */
package com.alralix.baihui.ui.splash;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * SplashActivity gets only the manager field that ParentActivity declares.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DataManager> managerProvider;

  public SplashActivity_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<DataManager> managerProvider) {
    return new SplashActivity_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // A null activity is rejected with a NullPointerException that carries an explicit message,
    // before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
  }
}
