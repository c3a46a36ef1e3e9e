/*
 * Supplies SupplierRepository to the Dagger graph by getting an AppDatabase from its provider and
 * passing it to AppModule.provideSupplierRepository. Each get() calls the module again, since
 * nothing is stored beyond the module and the provider; caching, if any, comes from the
 * component's scoping.
 */
package com.alralix.baihui.di.module;

import com.alralix.baihui.data.local.db.AppDatabase;
import com.alralix.baihui.data.local.repository.SupplierRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSupplierRepositoryFactory implements Factory<SupplierRepository> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideSupplierRepositoryFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SupplierRepository get() {
    // Throws NullPointerException with this message if the module returns null, so a missing
    // repository fails at injection time.
    return Preconditions.checkNotNull(module.provideSupplierRepository(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SupplierRepository> create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideSupplierRepositoryFactory(module, databaseProvider);
  }

  /** Proxies {@link AppModule#provideSupplierRepository(AppDatabase)}. */
  public static SupplierRepository proxyProvideSupplierRepository(AppModule instance,
      AppDatabase AppDatabase) {
    // Forwards to the module with no null check.
    return instance.provideSupplierRepository(AppDatabase);
  }
}
