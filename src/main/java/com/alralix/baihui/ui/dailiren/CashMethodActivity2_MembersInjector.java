/*
 * Fills CashMethodActivity2's injected fields: the DataManager inherited from ParentActivity and
 * the DooPresenter, each taken from its own Provider.
 */
package com.alralix.baihui.ui.dailiren;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashMethodActivity2_MembersInjector implements MembersInjector<CashMethodActivity2> {
  private final Provider<DataManager> managerProvider;

  private final Provider<DooPresenter> presenterProvider;

  public CashMethodActivity2_MembersInjector(Provider<DataManager> managerProvider,
      Provider<DooPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CashMethodActivity2> create(Provider<DataManager> managerProvider,
      Provider<DooPresenter> presenterProvider) {
    return new CashMethodActivity2_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CashMethodActivity2 instance) {
    // A null target fails at once with NullPointerException rather than later on field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is set first, through ParentActivity's injector, then this class's own
    // presenter field.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field, from the given provider, for callers that inject that one field
   * alone.
   */
  public static void injectPresenter(CashMethodActivity2 instance,
      Provider<DooPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
