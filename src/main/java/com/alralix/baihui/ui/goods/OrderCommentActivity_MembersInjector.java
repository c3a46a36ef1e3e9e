/*
 * Dagger members injector for OrderCommentActivity that fills its injected fields from providers.
 * It sets the DataManager through the parent activity's injector first, then the presenter.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderCommentActivity_MembersInjector implements MembersInjector<OrderCommentActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<ZOrderPresenter> presenterProvider;

  public OrderCommentActivity_MembersInjector(
      Provider<DataManager> managerProvider,
      Provider<ZOrderPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderCommentActivity> create(
      Provider<DataManager> managerProvider,
      Provider<ZOrderPresenter> presenterProvider) {
    return new OrderCommentActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderCommentActivity instance) {
    // A null instance is rejected with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field, taking a new value from the provider on each call.
   */
  public static void injectPresenter(
      OrderCommentActivity instance, Provider<ZOrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
