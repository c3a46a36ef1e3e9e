/*
 * Fills WelfareActivity's injected fields: the DataManager through the parent activity's injector,
 * then the presenter from its provider. injectMembers sets both in that order, while
 * injectPresenter sets only the presenter with a single get() call.
 */
package com.alralix.baihui.ui.welfare;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelfareActivity_MembersInjector implements MembersInjector<WelfareActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<WelfarePresenter> presenterProvider;

  public WelfareActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<WelfarePresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WelfareActivity> create(Provider<DataManager> managerProvider,
      Provider<WelfarePresenter> presenterProvider) {
    return new WelfareActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WelfareActivity instance) {
    // A null activity throws here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The manager field belongs to ParentActivity, so it is set through that class's injector
    // rather than here.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WelfareActivity instance,
      Provider<WelfarePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
