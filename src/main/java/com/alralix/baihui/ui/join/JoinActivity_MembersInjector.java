/*
 * Fills the injectable fields of a JoinActivity. injectMembers rejects null, sets the inherited
 * DataManager through ParentActivity_MembersInjector.injectManager, and then sets presenter from
 * its provider. The static injectPresenter performs only the presenter step.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JoinActivity_MembersInjector implements MembersInjector<JoinActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<JoinPresenter> presenterProvider;

  public JoinActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<JoinPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<JoinActivity> create(
      Provider<DataManager> managerProvider, Provider<JoinPresenter> presenterProvider) {
    return new JoinActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(JoinActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // Each injection takes a fresh get() from the provider; whether that yields a new presenter
    // depends on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(JoinActivity instance, Provider<JoinPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
