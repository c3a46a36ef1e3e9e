/*
 * Fills the injectable fields of a ZOrderListActivity2 from three providers. The inherited manager
 * field is set through the parent activity's injector, then orderPresenter and presenter each
 * receive a value from their own provider's get() at injection time. The static helpers set a
 * single presenter field, leaving the other fields untouched.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;
import com.alralix.baihui.ui.me.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZOrderListActivity2_MembersInjector implements MembersInjector<ZOrderListActivity2> {
  /**
   * Passed whole to the parent injector, which calls get() on it itself.
   */
  private final Provider<DataManager> managerProvider;
  private final Provider<ZOrderPresenter> orderPresenterProvider;
  private final Provider<OrderPresenter> presenterProvider;

  public ZOrderListActivity2_MembersInjector(Provider<DataManager> managerProvider,
      Provider<ZOrderPresenter> orderPresenterProvider,
      Provider<OrderPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.orderPresenterProvider = orderPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ZOrderListActivity2> create(Provider<DataManager> managerProvider,
      Provider<ZOrderPresenter> orderPresenterProvider,
      Provider<OrderPresenter> presenterProvider) {
    return new ZOrderListActivity2_MembersInjector(managerProvider, orderPresenterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ZOrderListActivity2 instance) {
    // A null activity fails here, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is filled before the two presenter fields.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.orderPresenter = orderPresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * Each call invokes get() once, so repeated calls may assign a new presenter each time.
   */
  public static void injectOrderPresenter(ZOrderListActivity2 instance,
      Provider<ZOrderPresenter> orderPresenterProvider) {
    instance.orderPresenter = orderPresenterProvider.get();
  }

  public static void injectPresenter(ZOrderListActivity2 instance,
      Provider<OrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
