/*
 * Sets the DataManager on an ActivityDialog after construction. It delegates to ParentFragment's
 * injector, because that field belongs to the parent class, and it rejects a null target before
 * touching the provider.
 */
package com.alralix.baihui.ui.main;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityDialog_MembersInjector implements MembersInjector<ActivityDialog> {
  private final Provider<DataManager> managerProvider;

  public ActivityDialog_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<ActivityDialog> create(Provider<DataManager> managerProvider) {
    return new ActivityDialog_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(ActivityDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
  }
}
