/*
 * Dagger member injector that sets the manager field of a BasePresenter from a DataManager
 * provider, calling get() once per injection.
 */
package com.alralix.baihui.ui.base;

import com.alralix.baihui.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector<V extends MvpView> implements MembersInjector<BasePresenter<V>> {
  private final Provider<DataManager> managerProvider;

  public BasePresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static <V extends MvpView> MembersInjector<BasePresenter<V>> create(
    Provider<DataManager> managerProvider) {
    return new BasePresenter_MembersInjector<V>(managerProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    // A null presenter throws rather than being skipped; the static injectManager makes the same
    // assignment without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.manager = managerProvider.get();
  }

  public static <V extends MvpView> void injectManager(BasePresenter<V> instance,
      Provider<DataManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}
