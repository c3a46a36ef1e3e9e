/*
 * Dagger members injector for CollectionActivity2 that supplies only the data manager, through the
 * ParentActivity injector, as the activity has no injected fields of its own.
 */
package com.alralix.baihui.ui.me.collection;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionActivity2_MembersInjector implements MembersInjector<CollectionActivity2> {
  private final Provider<DataManager> managerProvider;

  public CollectionActivity2_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<CollectionActivity2> create(
      Provider<DataManager> managerProvider) {
    return new CollectionActivity2_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(CollectionActivity2 instance) {
    // A null activity is rejected with a NullPointerException before injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
  }
}
