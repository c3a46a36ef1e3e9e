/*
 * Members injector for HehuorenFragment. It keeps providers for the inherited DataManager and for
 * DooPresenter, and assigns both fields on the instance it receives.
 */
package com.alralix.baihui.ui.dailiren.fragment;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;
import com.alralix.baihui.ui.dailiren.DooPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HehuorenFragment_MembersInjector implements MembersInjector<HehuorenFragment> {
  private final Provider<DataManager> managerProvider;

  private final Provider<DooPresenter> presenterProvider;

  public HehuorenFragment_MembersInjector(Provider<DataManager> managerProvider,
      Provider<DooPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HehuorenFragment> create(Provider<DataManager> managerProvider,
      Provider<DooPresenter> presenterProvider) {
    return new HehuorenFragment_MembersInjector(managerProvider, presenterProvider);
  }

  /**
   * Throws on a null instance before touching any provider. It then sets the inherited manager
   * through the parent class's injector, followed by presenter, calling get() on each provider
   * every time.
   */
  @Override
  public void injectMembers(HehuorenFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Assigns presenter alone and leaves manager untouched.
   */
  public static void injectPresenter(HehuorenFragment instance,
      Provider<DooPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
