/*
 * Dagger factory for the OkHttpClient. get() first gets a HostInterceptor from its provider, then
 * passes it to AppModule.providesOkHttpClient, which builds the client, and throws
 * NullPointerException if the client is null.
 */
package com.alralix.baihui.di.module;

import com.alralix.baihui.data.remote.HostInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  private final Provider<HostInterceptor> hostInterceptorProvider;

  public AppModule_ProvidesOkHttpClientFactory(AppModule module,
      Provider<HostInterceptor> hostInterceptorProvider) {
    this.module = module;
    this.hostInterceptorProvider = hostInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The interceptor is fetched inside get() rather than in the constructor, so it is only
    // created once a client is actually requested.
    return Preconditions.checkNotNull(module.providesOkHttpClient(hostInterceptorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(AppModule module,
      Provider<HostInterceptor> hostInterceptorProvider) {
    return new AppModule_ProvidesOkHttpClientFactory(module, hostInterceptorProvider);
  }

  /** Proxies {@link AppModule#providesOkHttpClient(HostInterceptor)}. */
  public static OkHttpClient proxyProvidesOkHttpClient(AppModule instance,
      HostInterceptor hostInterceptor) {
    return instance.providesOkHttpClient(hostInterceptor);
  }
}
