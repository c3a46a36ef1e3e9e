/*
 * Dagger members injector that fills a RefundActivity's injected fields. injectMembers first sets
 * the DataManager through the shared ParentActivity injector, then assigns the presenter from its
 * provider. The providers are held in fields and asked on every call, so each injection gets
 * whatever instance the provider returns at that moment.
 */
package com.alralix.baihui.ui.me.order;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RefundActivity_MembersInjector implements MembersInjector<RefundActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<RefundPresenter> presenterProvider;

  public RefundActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<RefundPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RefundActivity> create(
      Provider<DataManager> managerProvider, Provider<RefundPresenter> presenterProvider) {
    return new RefundActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RefundActivity instance) {
    // Null is rejected up front, so the failure names the injection rather than showing up as a
    // field write on null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass field is set before the subclass's own field.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, and has none of the null guard that injectMembers has.
   */
  public static void injectPresenter(
      RefundActivity instance, Provider<RefundPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
