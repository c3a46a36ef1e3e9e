/*
 * Fills the two injected fields of NationalPromoterActivity, manager and presenter, from Dagger
 * providers. injectMembers rejects a null instance, runs the parent activity's injector for
 * manager, then assigns manager and presenter from their providers. The static helpers set one
 * field each from a given provider.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NationalPromoterActivity_MembersInjector implements MembersInjector<NationalPromoterActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<NationalPromoterPresenter> presenterProvider;

  public NationalPromoterActivity_MembersInjector(
      Provider<DataManager> managerProvider,
      Provider<NationalPromoterPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NationalPromoterActivity> create(
      Provider<DataManager> managerProvider,
      Provider<NationalPromoterPresenter> presenterProvider) {
    return new NationalPromoterActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NationalPromoterActivity instance) {
    // A null instance fails immediately with a NullPointerException instead of failing later on a
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's injector runs first, so the inherited manager is handled the same way as
    // for other ParentActivity subclasses.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.manager = managerProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectManager(NationalPromoterActivity instance,
      Provider<DataManager> managerProvider) {
    instance.manager = managerProvider.get();
  }

  /**
   * Sets only presenter, taking a fresh value from the provider on each call.
   */
  public static void injectPresenter(NationalPromoterActivity instance,
      Provider<NationalPromoterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
