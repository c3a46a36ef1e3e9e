/*
 * Fills HealthFragment's injected fields from providers: the data manager through ParentFragment's
 * injector, then presenter directly. Each injection calls get() on its provider, so whether a new
 * presenter instance comes back depends on its binding.
 */
package com.alralix.baihui.ui.main.health;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;
import com.alralix.baihui.ui.main.union.UnionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HealthFragment_MembersInjector implements MembersInjector<HealthFragment> {
  private final Provider<DataManager> managerProvider;

  private final Provider<UnionPresenter> presenterProvider;

  public HealthFragment_MembersInjector(Provider<DataManager> managerProvider,
      Provider<UnionPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HealthFragment> create(Provider<DataManager> managerProvider,
      Provider<UnionPresenter> presenterProvider) {
    return new HealthFragment_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(HealthFragment instance) {
    // A null target throws before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only presenter, leaving the manager field untouched.
   */
  public static void injectPresenter(HealthFragment instance,
      Provider<UnionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
