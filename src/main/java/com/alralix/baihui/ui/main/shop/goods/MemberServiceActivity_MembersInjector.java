/*
 * Dagger members injector that fills an already built MemberServiceActivity: the base-class
 * injector supplies the DataManager first, then presenterProvider supplies the presenter field.
 */
package com.alralix.baihui.ui.main.shop.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberServiceActivity_MembersInjector
    implements MembersInjector<MemberServiceActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<NewPresenter> presenterProvider;

  public MemberServiceActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<NewPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MemberServiceActivity> create(
      Provider<DataManager> managerProvider, Provider<NewPresenter> presenterProvider) {
    return new MemberServiceActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MemberServiceActivity instance) {
    // Rejects a null instance before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The manager field inherited from ParentActivity is set through that class's own injector
    // before the presenter field declared here.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the manager as it is.
   */
  public static void injectPresenter(
      MemberServiceActivity instance, Provider<NewPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
