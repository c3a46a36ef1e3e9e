/*
 * Wraps a MainModel module and returns the result of its provideMode from get, failing if that
 * result is null. The static proxy calls provideMode on a given instance directly, with no
 * factory.
 */
package com.alralix.baihui.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModel_ProvideModeFactory implements Factory<MainModel> {
  private final MainModel module;

  public MainModel_ProvideModeFactory(MainModel module) {
    this.module = module;
  }

  @Override
  public MainModel get() {
    return Preconditions.checkNotNull(
        module.provideMode(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainModel> create(MainModel module) {
    return new MainModel_ProvideModeFactory(module);
  }

  /** Proxies {@link MainModel#provideMode()}. */
  public static MainModel proxyProvideMode(MainModel instance) {
    return instance.provideMode();
  }
}
