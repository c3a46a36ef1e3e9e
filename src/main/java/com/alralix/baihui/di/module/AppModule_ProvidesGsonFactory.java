/*
 * Dagger factory for Gson through AppModule.providesGson. get() calls the module again on each
 * request and throws NullPointerException if it returns null; proxyProvidesGson calls it with no
 * check.
 */
package com.alralix.baihui.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidesGsonFactory implements Factory<Gson> {
  private final AppModule module;

  public AppModule_ProvidesGsonFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(module.providesGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(AppModule module) {
    return new AppModule_ProvidesGsonFactory(module);
  }

  /** Proxies {@link AppModule#providesGson()}. */
  public static Gson proxyProvidesGson(AppModule instance) {
    return instance.providesGson();
  }
}
