/*
 * Fills the activity's injected fields from Dagger providers: the inherited manager through the
 * parent activity's injector, then the two presenters. Each injectMembers call asks every provider
 * for a value, so whether instances are shared depends on how the providers are scoped.
 */
package com.alralix.baihui.ui.welfare;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;
import com.alralix.baihui.ui.goods.ZOrderPresenter;
import com.alralix.baihui.ui.me.order.OrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class XiaofeiBagActivity_MembersInjector implements MembersInjector<XiaofeiBagActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<ZOrderPresenter> orderPresenterProvider;

  private final Provider<OrderPresenter> presenterProvider;

  public XiaofeiBagActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<ZOrderPresenter> orderPresenterProvider,
      Provider<OrderPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.orderPresenterProvider = orderPresenterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<XiaofeiBagActivity> create(Provider<DataManager> managerProvider,
      Provider<ZOrderPresenter> orderPresenterProvider,
      Provider<OrderPresenter> presenterProvider) {
    return new XiaofeiBagActivity_MembersInjector(managerProvider, orderPresenterProvider, presenterProvider);
  }

  /**
   * Rejects null before touching any field; the manager is filled first through the parent
   * injector, then the presenters.
   */
  @Override
  public void injectMembers(XiaofeiBagActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.orderPresenter = orderPresenterProvider.get();
    instance.presenter = presenterProvider.get();
  }

  /**
   * These static setters let a single presenter field be filled on its own from a provider.
   */
  public static void injectOrderPresenter(XiaofeiBagActivity instance,
      Provider<ZOrderPresenter> orderPresenterProvider) {
    instance.orderPresenter = orderPresenterProvider.get();
  }

  public static void injectPresenter(XiaofeiBagActivity instance,
      Provider<OrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
