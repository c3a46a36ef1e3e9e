/*
 * Dagger members injector for GiftInfoViewActivity. It fills the inherited DataManager through the
 * ParentActivity injector and sets the package-visible presenter field from its provider. The
 * static injectPresenter sets only the presenter, for callers that inject that field alone.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GiftInfoViewActivity_MembersInjector
    implements MembersInjector<GiftInfoViewActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<GiftInfoViewPresenter> presenterProvider;

  public GiftInfoViewActivity_MembersInjector(
      Provider<DataManager> managerProvider,
      Provider<GiftInfoViewPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GiftInfoViewActivity> create(
      Provider<DataManager> managerProvider,
      Provider<GiftInfoViewPresenter> presenterProvider) {
    return new GiftInfoViewActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(GiftInfoViewActivity instance) {
    // A null target fails fast with a NullPointerException before either provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then the subclass field; each call asks the presenter
    // provider for a value, so whether instances are shared depends on that provider.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      GiftInfoViewActivity instance, Provider<GiftInfoViewPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
