/*
 * Implements AppComponent by wiring AppModule factories into providers once, at construction, and
 * serving every later request from them. Builder collects the module, build() hands it to the
 * constructor, and initialize() creates the providers in dependency order, each capturing the
 * providers it needs, so nothing is instantiated until the first get(). Providers wrapped in
 * DoubleCheck keep their first instance for the component's lifetime. The context and Application
 * providers are not wrapped and call the module on every request. Injecting App and calling
 * dataManager() reach the same cached DataManager.
 */
package com.alralix.baihui.di.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.alralix.baihui.App;
import com.alralix.baihui.App_MembersInjector;
import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.data.DataManager_Factory;
import com.alralix.baihui.data.local.db.AppDatabase;
import com.alralix.baihui.data.local.repository.CityRepository;
import com.alralix.baihui.data.local.repository.PersonRepository;
import com.alralix.baihui.data.local.repository.ProductRepository;
import com.alralix.baihui.data.local.repository.SearchRepository;
import com.alralix.baihui.data.local.repository.SupplierRepository;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.data.prefs.PreferencesHelper_Factory;
import com.alralix.baihui.data.remote.HostInterceptor;
import com.alralix.baihui.data.remote.NodeosApi;
import com.alralix.baihui.di.module.AppModule;
import com.alralix.baihui.di.module.AppModule_ProvideAccountRepositoryFactory;
import com.alralix.baihui.di.module.AppModule_ProvideAppContextFactory;
import com.alralix.baihui.di.module.AppModule_ProvideAppDatabaseFactory;
import com.alralix.baihui.di.module.AppModule_ProvideAppFactory;
import com.alralix.baihui.di.module.AppModule_ProvideCityRepositoryFactory;
import com.alralix.baihui.di.module.AppModule_ProvideProuductRepositoryFactory;
import com.alralix.baihui.di.module.AppModule_ProvideSearchRepositoryFactory;
import com.alralix.baihui.di.module.AppModule_ProvideSupplierRepositoryFactory;
import com.alralix.baihui.di.module.AppModule_ProvidesGsonFactory;
import com.alralix.baihui.di.module.AppModule_ProvidesHostInterceptorFactory;
import com.alralix.baihui.di.module.AppModule_ProvidesHttpServiceFactory;
import com.alralix.baihui.di.module.AppModule_ProvidesOkHttpClientFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Gson> providesGsonProvider;

  private Provider<HostInterceptor> providesHostInterceptorProvider;

  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private Provider<Context> provideAppContextProvider;

  private Provider<NodeosApi> providesHttpServiceProvider;

  private Provider<DataManager> dataManagerProvider;

  private MembersInjector<App> appMembersInjector;

  private Provider<Application> provideAppProvider;

  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<PersonRepository> provideAccountRepositoryProvider;

  private Provider<ProductRepository> provideProuductRepositoryProvider;

  private Provider<SupplierRepository> provideSupplierRepositoryProvider;

  private Provider<CityRepository> provideCityRepositoryProvider;

  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<SearchRepository> provideSearchRepositoryProvider;

  /**
   * The constructor is private, so instances come only from Builder.build(), after the module has
   * been checked.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each provider must be assigned before a later line passes it to a factory, otherwise that
    // factory would capture null; for example, the OkHttpClient provider on the next lines needs
    // the host interceptor provider assigned just before it.
    this.providesGsonProvider = DoubleCheck.provider(AppModule_ProvidesGsonFactory.create(builder.appModule));
    this.providesHostInterceptorProvider = DoubleCheck.provider(AppModule_ProvidesHostInterceptorFactory.create(builder.appModule));
    this.providesOkHttpClientProvider = DoubleCheck.provider(AppModule_ProvidesOkHttpClientFactory.create(builder.appModule, providesHostInterceptorProvider));
    // Left unwrapped, so each context() call asks AppModule again. PreferencesHelper and the
    // database are cached, so each of them asks for the context only on its own first creation.
    this.provideAppContextProvider = AppModule_ProvideAppContextFactory.create(builder.appModule);
    this.preferencesHelperProvider = DoubleCheck.provider(PreferencesHelper_Factory.create(provideAppContextProvider));
    // The first get() here also creates Gson, the OkHttpClient with its host interceptor and
    // PreferencesHelper if none of them exists yet, since all three providers are cached.
    this.providesHttpServiceProvider = DoubleCheck.provider(AppModule_ProvidesHttpServiceFactory.create(builder.appModule, providesGsonProvider, providesOkHttpClientProvider, preferencesHelperProvider));
    this.provideAppDatabaseProvider = DoubleCheck.provider(AppModule_ProvideAppDatabaseFactory.create(builder.appModule, provideAppContextProvider));
    // All five repositories take the same cached database provider, so they share one AppDatabase
    // instance.
    this.provideAccountRepositoryProvider = DoubleCheck.provider(AppModule_ProvideAccountRepositoryFactory.create(builder.appModule, provideAppDatabaseProvider));
    this.provideProuductRepositoryProvider = DoubleCheck.provider(AppModule_ProvideProuductRepositoryFactory.create(builder.appModule, provideAppDatabaseProvider));
    this.provideSupplierRepositoryProvider = DoubleCheck.provider(AppModule_ProvideSupplierRepositoryFactory.create(builder.appModule, provideAppDatabaseProvider));
    this.provideCityRepositoryProvider = DoubleCheck.provider(AppModule_ProvideCityRepositoryFactory.create(builder.appModule, provideAppDatabaseProvider));
    this.provideSearchRepositoryProvider = DoubleCheck.provider(AppModule_ProvideSearchRepositoryFactory.create(builder.appModule, provideAppDatabaseProvider));
    // DataManager is cached, and creating it pulls in the HTTP service, preferences and every
    // repository, so the first request for it builds most of the graph.
    this.dataManagerProvider = DoubleCheck.provider(DataManager_Factory.create(providesHttpServiceProvider, preferencesHelperProvider, provideAccountRepositoryProvider, provideProuductRepositoryProvider, provideSupplierRepositoryProvider, provideCityRepositoryProvider, provideSearchRepositoryProvider));
    // App gets its members from the same cached DataManager provider, so the field injected into
    // App and the result of dataManager() are one object.
    this.appMembersInjector = App_MembersInjector.create(dataManagerProvider);
    this.provideAppProvider = AppModule_ProvideAppFactory.create(builder.appModule);
  }

  @Override
  public void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  @Override
  public Context context() {
    return provideAppContextProvider.get();
  }

  @Override
  public Application application() {
    return provideAppProvider.get();
  }

  @Override
  public DataManager dataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public HostInterceptor hostInterceptor() {
    // Returns the same interceptor instance the cached OkHttpClient was built with, because both
    // use one DoubleCheck provider.
    return providesHostInterceptorProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // The module has to be set explicitly; without it build() throws IllegalStateException
      // instead of creating a component whose factories hold null.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected here with a NullPointerException, so build() can fail only when this
      // method was never called.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
