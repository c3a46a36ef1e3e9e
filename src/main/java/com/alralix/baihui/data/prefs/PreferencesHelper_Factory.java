/*
 * The provider is asked for a Context on every get(), so it must be able to supply one before the
 * first injection.
 */
package com.alralix.baihui.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PreferencesHelper; every get() builds a new one, so sharing comes from the
 * DoubleCheck the component wraps around it.
 */
public final class PreferencesHelper_Factory implements Factory<PreferencesHelper> {
  private final Provider<Context> contextProvider;

  public PreferencesHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesHelper get() {
    return new PreferencesHelper(contextProvider.get());
  }

  /**
   * Used when the component is built; it only wraps the provider and creates nothing until get()
   * is called.
   */
  public static Factory<PreferencesHelper> create(Provider<Context> contextProvider) {
    return new PreferencesHelper_Factory(contextProvider);
  }
}
