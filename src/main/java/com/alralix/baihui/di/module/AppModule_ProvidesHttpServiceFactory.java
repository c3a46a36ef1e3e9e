/*
 * Supplies NodeosApi to the Dagger graph by resolving Gson, the OkHttpClient and PreferencesHelper
 * through their providers and passing all three to AppModule.providesHttpService. Providers are
 * queried only inside get(), so building the factory creates none of those objects, and it caches
 * nothing itself.
 */
package com.alralix.baihui.di.module;

import com.google.gson.Gson;
import com.alralix.baihui.data.prefs.PreferencesHelper;
import com.alralix.baihui.data.remote.NodeosApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvidesHttpServiceFactory implements Factory<NodeosApi> {
  private final AppModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvidesHttpServiceFactory(AppModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public NodeosApi get() {
    // Arguments are resolved left to right, Gson, then the client, then PreferencesHelper, and
    // each provider runs even if the module ignores its value. A null service throws
    // NullPointerException instead of being injected.
    return Preconditions.checkNotNull(module.providesHttpService(gsonProvider.get(), okHttpClientProvider.get(), preferencesHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NodeosApi> create(AppModule module, Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvidesHttpServiceFactory(module, gsonProvider, okHttpClientProvider, preferencesHelperProvider);
  }

  /** Proxies {@link AppModule#providesHttpService(Gson, OkHttpClient, PreferencesHelper)}. */
  public static NodeosApi proxyProvidesHttpService(AppModule instance, Gson gson,
      OkHttpClient okHttpClient, PreferencesHelper preferencesHelper) {
    // Takes ready-made arguments and returns the module's result without the null check in get().
    return instance.providesHttpService(gson, okHttpClient, preferencesHelper);
  }
}
