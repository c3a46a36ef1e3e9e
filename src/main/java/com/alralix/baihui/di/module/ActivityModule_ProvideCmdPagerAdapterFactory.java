/*
 * Supplies a CmdPagerAdapter to the Dagger graph by taking the current activity from its provider
 * and handing it to ActivityModule.provideCmdPagerAdapter. get() caches nothing, so each call
 * builds a fresh adapter unless the component wraps this factory in a scope.
 */
package com.alralix.baihui.di.module;

import androidx.appcompat.app.AppCompatActivity;

import com.alralix.baihui.CmdPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideCmdPagerAdapterFactory implements Factory<CmdPagerAdapter> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityModule_ProvideCmdPagerAdapterFactory(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public CmdPagerAdapter get() {
    // The activity is fetched at call time, not at construction. A null adapter from the module
    // throws NullPointerException here instead of reaching an injection site.
    return Preconditions.checkNotNull(module.provideCmdPagerAdapter(activityProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CmdPagerAdapter> create(ActivityModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivityModule_ProvideCmdPagerAdapterFactory(module, activityProvider);
  }

  /** Proxies {@link ActivityModule#provideCmdPagerAdapter(AppCompatActivity)}. */
  public static CmdPagerAdapter proxyProvideCmdPagerAdapter(ActivityModule instance,
      AppCompatActivity activity) {
    // This path skips the null check, so a null returned by the module reaches the caller
    // unchanged.
    return instance.provideCmdPagerAdapter(activity);
  }
}
