/*
 * Fills an OrderFragment's injected fields. The DataManager is set through
 * ParentFragment_MembersInjector, and the OrderPresenter is written straight into the fragment's
 * package-private presenter field. injectMembers rejects a null fragment with a
 * NullPointerException and asks each provider for a value on every call.
 */
package com.alralix.baihui.ui.me.order;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderFragment_MembersInjector implements MembersInjector<OrderFragment> {
  private final Provider<DataManager> managerProvider;

  private final Provider<OrderPresenter> presenterProvider;

  public OrderFragment_MembersInjector(
      Provider<DataManager> managerProvider, Provider<OrderPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderFragment> create(
      Provider<DataManager> managerProvider, Provider<OrderPresenter> presenterProvider) {
    return new OrderFragment_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, without the DataManager and without the null check that injectMembers
   * makes.
   */
  public static void injectPresenter(
      OrderFragment instance, Provider<OrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
