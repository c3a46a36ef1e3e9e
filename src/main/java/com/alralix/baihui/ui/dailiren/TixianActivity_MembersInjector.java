/*
 * Dagger members injector for TixianActivity. It holds providers for the DataManager and the
 * presenter. injectMembers fills the inherited manager field through the base class's injector,
 * then sets presenter from its own provider.
 */
package com.alralix.baihui.ui.dailiren;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TixianActivity_MembersInjector implements MembersInjector<TixianActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<DooPresenter> presenterProvider;

  public TixianActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<DooPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TixianActivity> create(Provider<DataManager> managerProvider,
      Provider<DooPresenter> presenterProvider) {
    return new TixianActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TixianActivity instance) {
    // A null target fails fast with NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled first, then the subclass's own field.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only presenter and leaves manager untouched; each call asks the provider again.
   */
  public static void injectPresenter(TixianActivity instance,
      Provider<DooPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
