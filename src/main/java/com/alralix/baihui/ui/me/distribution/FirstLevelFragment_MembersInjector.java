/*
 * Fills in a FirstLevelFragment's fields: the manager through the parent fragment's injector and
 * the presenter from its provider. injectMembers sets both; the static injectPresenter sets only
 * the presenter.
 */
package com.alralix.baihui.ui.me.distribution;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstLevelFragment_MembersInjector implements MembersInjector<FirstLevelFragment> {
  private final Provider<DataManager> managerProvider;

  private final Provider<LevelPresenter> presenterProvider;

  public FirstLevelFragment_MembersInjector(Provider<DataManager> managerProvider,
      Provider<LevelPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FirstLevelFragment> create(
      Provider<DataManager> managerProvider, Provider<LevelPresenter> presenterProvider) {
    return new FirstLevelFragment_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FirstLevelFragment instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
    // Each injection calls the provider again, so the fragment holds whatever LevelPresenter the
    // provider returns for this call.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      FirstLevelFragment instance, Provider<LevelPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
