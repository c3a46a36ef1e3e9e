/*
 * Fills ZOrderDetailActivity's injected fields from three providers. injectMembers first sets the
 * DataManager through ParentActivity's injector, then takes a ZOrderPresenter and an
 * OrderPresenter. The static create and inject methods let callers build the injector or set one
 * presenter field alone. A null activity throws NullPointerException before any provider is read.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;
import com.alralix.baihui.ui.me.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZOrderDetailActivity_MembersInjector implements MembersInjector<ZOrderDetailActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<ZOrderPresenter> orderPresenterProvider;

  private final Provider<OrderPresenter> presenterProvider;

  public ZOrderDetailActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<ZOrderPresenter> orderPresenterProvider,
      Provider<OrderPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.orderPresenterProvider = orderPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZOrderDetailActivity> create(Provider<DataManager> managerProvider,
      Provider<ZOrderPresenter> orderPresenterProvider,
      Provider<OrderPresenter> presenterProvider) {
    return new ZOrderDetailActivity_MembersInjector(managerProvider, orderPresenterProvider, presenterProvider);
  }

  /**
   * The base-class manager is set before the presenters. Each get() call may return a new or a
   * shared instance, depending on how the provider is scoped.
   */
  @Override
  public void injectMembers(ZOrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.orderPresenter = orderPresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  public static void injectOrderPresenter(ZOrderDetailActivity instance,
      Provider<ZOrderPresenter> orderPresenterProvider) {
    instance.orderPresenter = orderPresenterProvider.get();
  }

  public static void injectPresenter(ZOrderDetailActivity instance,
      Provider<OrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
