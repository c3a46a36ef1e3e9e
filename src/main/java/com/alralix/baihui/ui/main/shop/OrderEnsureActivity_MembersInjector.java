/*
 * Fills the two injected fields of OrderEnsureActivity from providers: the inherited data manager
 * through the parent activity's injector, and the presenter directly. Whether each call gets a
 * fresh presenter or a shared one depends on the provider passed in.
 */
package com.alralix.baihui.ui.main.shop;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;
import com.alralix.baihui.ui.me.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderEnsureActivity_MembersInjector implements MembersInjector<OrderEnsureActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<OrderPresenter> presenterProvider;

  public OrderEnsureActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<OrderPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OrderEnsureActivity> create(Provider<DataManager> managerProvider,
      Provider<OrderPresenter> presenterProvider) {
    return new OrderEnsureActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(OrderEnsureActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's field is set first, so manager is in place before presenter.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, for callers that inject fields one at a time.
   */
  public static void injectPresenter(
      OrderEnsureActivity instance, Provider<OrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
