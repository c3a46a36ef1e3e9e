/*
 * Supplies HostInterceptor to the Dagger graph by calling AppModule.providesHostInterceptor. It
 * needs no provider because that method takes no arguments.
 */
package com.alralix.baihui.di.module;

import com.alralix.baihui.data.remote.HostInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesHostInterceptorFactory implements Factory<HostInterceptor> {
  private final AppModule module;

  public AppModule_ProvidesHostInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HostInterceptor get() {
    // Each call asks the module again; a null result throws NullPointerException.
    return Preconditions.checkNotNull(module.providesHostInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HostInterceptor> create(AppModule module) {
    return new AppModule_ProvidesHostInterceptorFactory(module);
  }

  /** Proxies {@link AppModule#providesHostInterceptor()}. */
  public static HostInterceptor proxyProvidesHostInterceptor(AppModule instance) {
    return instance.providesHostInterceptor();
  }
}
