/*
 * Fills the presenter and manager fields of GiftInfoActivity from Dagger providers. injectMembers
 * rejects a null instance, runs the parent class's manager injection first, and then sets this
 * class's presenter and manager, taking a fresh value from each provider. The static methods each
 * set one field by themselves.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftInfoActivity_MembersInjector implements MembersInjector<GiftInfoActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<GiftInfoPresenter> presenterProvider;

  public GiftInfoActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<GiftInfoPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GiftInfoActivity> create(
      Provider<DataManager> managerProvider, Provider<GiftInfoPresenter> presenterProvider) {
    return new GiftInfoActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GiftInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent injector sets its own manager field before this class's fields are set.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
    instance.manager = managerProvider.get();
  }

  public static void injectPresenter(
      GiftInfoActivity instance, Provider<GiftInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectManager(
      GiftInfoActivity instance, Provider<DataManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}
