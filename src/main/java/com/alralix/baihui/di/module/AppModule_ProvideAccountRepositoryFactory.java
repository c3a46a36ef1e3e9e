/*
 * Feeds PersonRepository into the Dagger graph by taking an AppDatabase from its provider and
 * passing it to AppModule.provideAccountRepository. get() keeps nothing between calls, so whether
 * one repository instance is reused depends on the scoping the component wraps around this
 * factory.
 */
package com.alralix.baihui.di.module;

import com.alralix.baihui.data.local.db.AppDatabase;
import com.alralix.baihui.data.local.repository.PersonRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAccountRepositoryFactory implements Factory<PersonRepository> {
  private final AppModule module;

  private final Provider<AppDatabase> databaseProvider;

  public AppModule_ProvideAccountRepositoryFactory(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PersonRepository get() {
    // A null from the module throws NullPointerException with this message rather than being
    // injected.
    return Preconditions.checkNotNull(module.provideAccountRepository(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersonRepository> create(AppModule module,
      Provider<AppDatabase> databaseProvider) {
    return new AppModule_ProvideAccountRepositoryFactory(module, databaseProvider);
  }

  /** Proxies {@link AppModule#provideAccountRepository(AppDatabase)}. */
  public static PersonRepository proxyProvideAccountRepository(AppModule instance,
      AppDatabase AppDatabase) {
    // No null check here, unlike get().
    return instance.provideAccountRepository(AppDatabase);
  }
}
