/*
 * Fills App.manager by calling get() on the DataManager provider each time it injects, so every
 * injection asks the provider again.
 */
package com.alralix.baihui;

import com.alralix.baihui.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector: fills App.manager from the provider.
 */
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DataManager> managerProvider;

  public App_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<App> create(Provider<DataManager> managerProvider) {
    return new App_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Rejects a null target up front with an explanatory message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.manager = managerProvider.get();
  }

  /**
   * Static variant without the null check, so a null instance fails with a plain
   * NullPointerException at the field write.
   */
  public static void injectManager(App instance, Provider<DataManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}
