/*
 * Lets Dagger fill the injected fields of a UnionIntegralActivity from two providers: the
 * DataManager goes in through ParentActivity_MembersInjector, and the presenter is read straight
 * from its own provider. injectMembers rejects a null instance with a NullPointerException before
 * it touches any field.
 */
package com.alralix.baihui.ui.main.union;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnionIntegralActivity_MembersInjector
    implements MembersInjector<UnionIntegralActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<UnionPresenter> presenterProvider;

  public UnionIntegralActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<UnionPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UnionIntegralActivity> create(
      Provider<DataManager> managerProvider, Provider<UnionPresenter> presenterProvider) {
    return new UnionIntegralActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UnionIntegralActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the manager field as it was.
   */
  public static void injectPresenter(
      UnionIntegralActivity instance, Provider<UnionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
