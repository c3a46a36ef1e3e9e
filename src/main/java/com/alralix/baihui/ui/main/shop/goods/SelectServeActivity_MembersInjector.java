/*
 * Fills the injected fields of a SelectServeActivity: first the inherited DataManager through the
 * parent activity's injector, then the presenter from its provider. The static injectPresenter
 * sets only the presenter.
 */
package com.alralix.baihui.ui.main.shop.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectServeActivity_MembersInjector implements MembersInjector<SelectServeActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<NewPresenter> presenterProvider;

  public SelectServeActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<NewPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectServeActivity> create(Provider<DataManager> managerProvider,
      Provider<NewPresenter> presenterProvider) {
    return new SelectServeActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SelectServeActivity instance) {
    // A null target is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // Each call takes a fresh get() from the provider; whether that yields a new NewPresenter
    // depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SelectServeActivity instance,
      Provider<NewPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
