/*
 * Dagger members injector for GiftSelectActivity. It fills the inherited DataManager through the
 * ParentActivity injector, then sets the package-visible presenter field from its provider. The
 * static injectPresenter sets only the presenter field.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftSelectActivity_MembersInjector implements MembersInjector<GiftSelectActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<GiftSelectPresenter> presenterProvider;

  public GiftSelectActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<GiftSelectPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GiftSelectActivity> create(
      Provider<DataManager> managerProvider, Provider<GiftSelectPresenter> presenterProvider) {
    return new GiftSelectActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GiftSelectActivity instance) {
    // A null activity is rejected with a NullPointerException before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited manager is filled before the presenter; each call takes a fresh value from the
    // presenter provider, so sharing depends on that provider.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      GiftSelectActivity instance, Provider<GiftSelectPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
