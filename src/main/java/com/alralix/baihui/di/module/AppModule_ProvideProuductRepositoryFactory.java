/*
 * Supplies ProductRepository to the Dagger graph by taking an AppDatabase from its provider and
 * calling AppModule.provideProuductRepository with it. The factory keeps only the module and the
 * provider, so it builds a new repository on every get() unless a scoping wrapper caches the
 * result.
 */
package com.alralix.baihui.di.module;

import com.alralix.baihui.data.local.db.AppDatabase;
import com.alralix.baihui.data.local.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideProuductRepositoryFactory implements Factory<ProductRepository> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideProuductRepositoryFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ProductRepository get() {
    // A null return from the module is turned into NullPointerException here, so injection sites
    // never receive null.
    return Preconditions.checkNotNull(module.provideProuductRepository(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProductRepository> create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideProuductRepositoryFactory(module, databaseProvider);
  }

  /** Proxies {@link AppModule#provideProuductRepository(AppDatabase)}. */
  public static ProductRepository proxyProvideProuductRepository(AppModule instance,
      AppDatabase AppDatabase) {
    // Calls the module directly, bypassing the null check in get().
    return instance.provideProuductRepository(AppDatabase);
  }
}
