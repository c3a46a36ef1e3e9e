/*
 * Dagger factory for AppDatabase. get() resolves a Context from its provider, passes it to
 * AppModule.provideAppDatabase and rejects a null result with a NullPointerException. The module
 * runs on every get(), so a single shared database depends on the component caching this factory.
 */
package com.alralix.baihui.di.module;

import android.content.Context;

import com.alralix.baihui.data.local.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppDatabaseFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return Preconditions.checkNotNull(module.provideAppDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideAppDatabase(Context)}. */
  public static AppDatabase proxyProvideAppDatabase(AppModule instance, Context context) {
    return instance.provideAppDatabase(context);
  }
}
