/*
 * Builds DataManager objects for Dagger from seven providers: the API client, the preferences
 * helper and five local repositories. The constructor only stores the providers and does not call
 * them. Nothing is fetched until get() runs. get() then takes one value from each provider and
 * passes them to the DataManager constructor in a fixed positional order. The static create method
 * returns a factory over the same providers.
 */
package com.alralix.baihui.data;

import com.alralix.baihui.data.local.repository.CityRepository;
import com.alralix.baihui.data.local.repository.PersonRepository;
import com.alralix.baihui.data.local.repository.ProductRepository;
import com.alralix.baihui.data.local.repository.SearchRepository;
import com.alralix.baihui.data.local.repository.SupplierRepository;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.data.remote.NodeosApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  /**
   * Each provider is kept rather than its value, so a dependency is resolved again on every get()
   * call.
   */
  private final Provider<NodeosApi> nodeosApiProvider;

  private final Provider<PreferencesHelper> prefHelperProvider;

  private final Provider<PersonRepository> personRepositoryProvider;

  private final Provider<ProductRepository> productRepositroyProvider;

  private final Provider<SupplierRepository> supplierRepositoryProvider;

  private final Provider<CityRepository> cityRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Only stores the providers, so creating the factory resolves no dependencies and has no side
   * effects on them.
   */
  public DataManager_Factory(Provider<NodeosApi> nodeosApiProvider,
      Provider<PreferencesHelper> prefHelperProvider,
      Provider<PersonRepository> personRepositoryProvider,
      Provider<ProductRepository> productRepositroyProvider,
      Provider<SupplierRepository> supplierRepositoryProvider,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.nodeosApiProvider = nodeosApiProvider;
    this.prefHelperProvider = prefHelperProvider;
    this.personRepositoryProvider = personRepositoryProvider;
    this.productRepositroyProvider = productRepositroyProvider;
    this.supplierRepositoryProvider = supplierRepositoryProvider;
    this.cityRepositoryProvider = cityRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public DataManager get() {
    // Every call asks all seven providers again and constructs a new DataManager. Whether the
    // dependencies inside it are shared depends on how each provider is scoped. The arguments are
    // positional, so their order must match the DataManager constructor's parameter list exactly.
    return new DataManager(nodeosApiProvider.get(), prefHelperProvider.get(), personRepositoryProvider.get(), productRepositroyProvider.get(), supplierRepositoryProvider.get(), cityRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same providers. The result is typed as
   * Factory<DataManager> so callers depend only on the interface.
   */
  public static Factory<DataManager> create(Provider<NodeosApi> nodeosApiProvider,
      Provider<PreferencesHelper> prefHelperProvider,
      Provider<PersonRepository> personRepositoryProvider,
      Provider<ProductRepository> productRepositroyProvider,
      Provider<SupplierRepository> supplierRepositoryProvider,
      Provider<CityRepository> cityRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new DataManager_Factory(nodeosApiProvider, prefHelperProvider, personRepositoryProvider, productRepositroyProvider, supplierRepositoryProvider, cityRepositoryProvider, searchRepositoryProvider);
  }
}
