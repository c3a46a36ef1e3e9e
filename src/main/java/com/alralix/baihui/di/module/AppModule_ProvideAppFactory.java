/*
 * Dagger factory that hands out the Application from AppModule.provideApp. get() asks the module
 * every time and throws NullPointerException on a null result, while proxyProvideApp returns
 * whatever the module gives.
 */
package com.alralix.baihui.di.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAppFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(module.provideApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AppModule module) {
    return new AppModule_ProvideAppFactory(module);
  }

  /** Proxies {@link AppModule#provideApp()}. */
  public static Application proxyProvideApp(AppModule instance) {
    return instance.provideApp();
  }
}
