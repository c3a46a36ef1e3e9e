/*
 * Fills PayListActivity's two injected fields from Providers: the DataManager inherited from
 * ParentActivity, then the presenter it declares. A null instance is rejected with a
 * NullPointerException before anything is set. The static injectPresenter sets only the presenter,
 * for callers that inject that field alone.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills PayListActivity's injected fields: the inherited manager first, then its presenter.
 */
public final class PayListActivity_MembersInjector implements MembersInjector<PayListActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<HaimaPresenter> presenterProvider;

  public PayListActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<HaimaPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayListActivity> create(Provider<DataManager> managerProvider,
      Provider<HaimaPresenter> presenterProvider) {
    return new PayListActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PayListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is filled before the subclass field, so the manager is set by the time
    // the presenter is assigned.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // Each call asks the provider again; whether that yields a new presenter depends on the
    // provider's binding.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets the presenter field only and leaves the manager untouched.
   */
  public static void injectPresenter(PayListActivity instance,
      Provider<HaimaPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
