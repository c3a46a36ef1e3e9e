/*
 * Fills HehuorenActivity's injected fields from three providers. The base-class manager is set
 * through ParentActivity's injector, then the two presenters are set directly. injectMembers calls
 * get() on every provider each time, so whether instances are shared depends on how the providers
 * are scoped. The static inject methods set a single presenter field each. create is a factory
 * that mirrors the constructor.
 */
package com.alralix.baihui.ui.dailiren;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;
import com.alralix.baihui.ui.me.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HehuorenActivity_MembersInjector implements MembersInjector<HehuorenActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<DooPresenter> presenterProvider;

  private final Provider<OrderPresenter> orderPresenterProvider;

  public HehuorenActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<DooPresenter> presenterProvider,
      Provider<OrderPresenter> orderPresenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
    this.orderPresenterProvider = orderPresenterProvider;
  }

  public static MembersInjector<HehuorenActivity> create(Provider<DataManager> managerProvider,
      Provider<DooPresenter> presenterProvider,
      Provider<OrderPresenter> orderPresenterProvider) {
    return new HehuorenActivity_MembersInjector(managerProvider, presenterProvider, orderPresenterProvider);
  }

  @Override
  public void injectMembers(HehuorenActivity instance) {
    // A null target fails fast, before any provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets the manager field declared in ParentActivity, using its injector's static helper.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
    instance.orderPresenter = orderPresenterProvider.get();
  }

  /**
   * Sets one field only and does not check instance for null.
   */
  public static void injectPresenter(HehuorenActivity instance, Provider<DooPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectOrderPresenter(HehuorenActivity instance,
      Provider<OrderPresenter> orderPresenterProvider) {
    instance.orderPresenter = orderPresenterProvider.get();
  }
}
