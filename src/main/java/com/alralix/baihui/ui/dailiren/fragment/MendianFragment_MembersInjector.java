/*
 * Members injector for MendianFragment. It keeps a provider for the inherited DataManager and one
 * for DooPresenter, and sets both fields on the instance it receives.
 */
package com.alralix.baihui.ui.dailiren.fragment;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;
import com.alralix.baihui.ui.dailiren.DooPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MendianFragment_MembersInjector implements MembersInjector<MendianFragment> {
  private final Provider<DataManager> managerProvider;

  private final Provider<DooPresenter> presenterProvider;

  public MendianFragment_MembersInjector(Provider<DataManager> managerProvider,
      Provider<DooPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MendianFragment> create(Provider<DataManager> managerProvider,
      Provider<DooPresenter> presenterProvider) {
    return new MendianFragment_MembersInjector(managerProvider, presenterProvider);
  }

  /**
   * Throws on a null instance before any provider is used. It then assigns the inherited manager
   * through the parent class's injector and then presenter, calling get() on each provider on
   * every call.
   */
  @Override
  public void injectMembers(MendianFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Assigns presenter only; manager keeps whatever value it had.
   */
  public static void injectPresenter(MendianFragment instance,
      Provider<DooPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
