/*
 * Injects GuHeActivity's members. Only the DataManager inherited from ParentActivity is set, taken
 * from managerProvider through ParentActivity's injector.
 */
package com.alralix.baihui.ui.dailiren;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuHeActivity_MembersInjector implements MembersInjector<GuHeActivity> {
  private final Provider<DataManager> managerProvider;

  public GuHeActivity_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<GuHeActivity> create(Provider<DataManager> managerProvider) {
    return new GuHeActivity_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(GuHeActivity instance) {
    // A null target fails at once with NullPointerException rather than later on field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited manager is the only field this injector sets.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
  }
}
