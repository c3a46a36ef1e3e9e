/*
 * Dagger member injector for OrderRefundActivity that fills both the DataManager inherited from
 * ParentActivity and the activity's ZOrderPresenter. injectMembers rejects a null instance, hands
 * the manager field to ParentActivity_MembersInjector and then sets the presenter. The static
 * injectPresenter sets only the presenter and does no null check.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderRefundActivity_MembersInjector
    implements MembersInjector<OrderRefundActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<ZOrderPresenter> presenterProvider;

  public OrderRefundActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<ZOrderPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderRefundActivity> create(
      Provider<DataManager> managerProvider, Provider<ZOrderPresenter> presenterProvider) {
    return new OrderRefundActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderRefundActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited field is set through the parent's injector, so base-class injection stays in
    // one place.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // A presenter is taken from the provider on each injection.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OrderRefundActivity instance, Provider<ZOrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
