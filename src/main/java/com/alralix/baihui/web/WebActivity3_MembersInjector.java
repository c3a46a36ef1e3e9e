/*
 * Dagger member injector for WebActivity3: it fills the inherited DataManager through
 * ParentActivity's injector and the presenter field, each from its own provider.
 */
package com.alralix.baihui.web;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;
import com.alralix.baihui.ui.me.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivity3_MembersInjector implements MembersInjector<WebActivity3> {
  private final Provider<DataManager> managerProvider;

  private final Provider<OrderPresenter> presenterProvider;

  public WebActivity3_MembersInjector(
      Provider<DataManager> managerProvider, Provider<OrderPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebActivity3> create(
      Provider<DataManager> managerProvider, Provider<OrderPresenter> presenterProvider) {
    return new WebActivity3_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WebActivity3 instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      WebActivity3 instance, Provider<OrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
