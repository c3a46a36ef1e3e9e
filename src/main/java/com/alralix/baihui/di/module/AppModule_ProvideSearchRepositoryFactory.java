/*
 * Provides SearchRepository to the Dagger graph by resolving an AppDatabase through its provider
 * and passing it to AppModule.provideSearchRepository. get() holds no cached value, so any
 * single-instance behaviour comes from scoping the component applies around this factory.
 */
package com.alralix.baihui.di.module;

import com.alralix.baihui.data.local.db.AppDatabase;
import com.alralix.baihui.data.local.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideSearchRepositoryFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SearchRepository get() {
    // The database provider is queried at each call, and a null result throws NullPointerException
    // rather than being injected.
    return Preconditions.checkNotNull(module.provideSearchRepository(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchRepository> create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideSearchRepositoryFactory(module, databaseProvider);
  }

  /** Proxies {@link AppModule#provideSearchRepository(AppDatabase)}. */
  public static SearchRepository proxyProvideSearchRepository(AppModule instance,
      AppDatabase AppDatabase) {
    // Returns whatever the module gives, null included.
    return instance.provideSearchRepository(AppDatabase);
  }
}
