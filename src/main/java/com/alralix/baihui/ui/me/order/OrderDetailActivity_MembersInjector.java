/*
 * Fills the injected fields of OrderDetailActivity. It first sets the DataManager through
 * ParentActivity's injector and then sets an OrderPresenter from its own provider. Each
 * injectMembers call asks both providers for their values again.
 */
package com.alralix.baihui.ui.me.order;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivity_MembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<OrderPresenter> presenterProvider;

  public OrderDetailActivity_MembersInjector(Provider<DataManager> managerProvider, Provider<OrderPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(Provider<DataManager> managerProvider, Provider<OrderPresenter> presenterProvider) {
    return new OrderDetailActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // A null activity fails with an exception before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited manager field is set first, then the subclass's presenter.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static helper that sets only the presenter, leaving the manager untouched and skipping the
   * null check.
   */
  public static void injectPresenter(OrderDetailActivity instance, Provider<OrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
