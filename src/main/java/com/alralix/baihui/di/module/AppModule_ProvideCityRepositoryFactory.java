/*
 * Supplies CityRepository to the Dagger graph: each get() pulls an AppDatabase from its provider
 * and passes it to AppModule.provideCityRepository. Nothing is cached here, so reuse of one
 * instance comes only from whatever scoping the component applies around this factory.
 */
package com.alralix.baihui.di.module;

import com.alralix.baihui.data.local.db.AppDatabase;
import com.alralix.baihui.data.local.repository.CityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCityRepositoryFactory implements Factory<CityRepository> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideCityRepositoryFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public CityRepository get() {
    // The database is resolved lazily at each call, and a null repository fails fast with
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideCityRepository(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CityRepository> create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideCityRepositoryFactory(module, databaseProvider);
  }

  /** Proxies {@link AppModule#provideCityRepository(AppDatabase)}. */
  public static CityRepository proxyProvideCityRepository(AppModule instance,
      AppDatabase AppDatabase) {
    // Skips the null check that get() applies.
    return instance.provideCityRepository(AppDatabase);
  }
}
