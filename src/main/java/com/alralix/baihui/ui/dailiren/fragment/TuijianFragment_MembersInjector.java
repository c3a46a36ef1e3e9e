/*
 * Fills a TuijianFragment's injected fields from two providers. injectMembers rejects a null
 * instance with NullPointerException, then sets the inherited manager through
 * ParentFragment_MembersInjector, and only then sets the presenter.
 */
package com.alralix.baihui.ui.dailiren.fragment;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;
import com.alralix.baihui.ui.dailiren.DooPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TuijianFragment_MembersInjector implements MembersInjector<TuijianFragment> {
  private final Provider<DataManager> managerProvider;

  private final Provider<DooPresenter> presenterProvider;

  public TuijianFragment_MembersInjector(
      Provider<DataManager> managerProvider, Provider<DooPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TuijianFragment> create(
      Provider<DataManager> managerProvider, Provider<DooPresenter> presenterProvider) {
    return new TuijianFragment_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TuijianFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
    // Each get() call asks the provider for a presenter; whether that instance is shared depends
    // on the provider's binding.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field. Unlike injectMembers, it neither checks the instance for null
   * nor touches the manager.
   */
  public static void injectPresenter(
      TuijianFragment instance, Provider<DooPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
