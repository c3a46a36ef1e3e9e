/*
 * Fills LogisticsInfoActivity's injected fields from Dagger providers. The DataManager goes
 * through ParentActivity's injector, and the ZOrderPresenter is written straight into the
 * package-visible presenter field. create builds an injector from the two providers, injectMembers
 * sets both fields, and injectPresenter sets only the presenter.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogisticsInfoActivity_MembersInjector implements MembersInjector<LogisticsInfoActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<ZOrderPresenter> presenterProvider;

  public LogisticsInfoActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<ZOrderPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LogisticsInfoActivity> create(Provider<DataManager> managerProvider,
      Provider<ZOrderPresenter> presenterProvider) {
    return new LogisticsInfoActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LogisticsInfoActivity instance) {
    // Rejects a null activity before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited manager field is set before the activity's own presenter.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // Each injection calls get() on the provider; whether that gives a new presenter depends on
    // the binding's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LogisticsInfoActivity instance, Provider<ZOrderPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
