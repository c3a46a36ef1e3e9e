/*
 * Dagger members injector that fills a CollectionActivity with its data manager, through the
 * ParentActivity injector, and its collection presenter, each taken from a provider when
 * injectMembers runs.
 */
package com.alralix.baihui.ui.me.collection;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionActivity_MembersInjector implements MembersInjector<CollectionActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<CollectionPresenter> presenterProvider;

  public CollectionActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<CollectionPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollectionActivity> create(Provider<DataManager> managerProvider,
      Provider<CollectionPresenter> presenterProvider) {
    return new CollectionActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CollectionActivity instance) {
    // A null activity is rejected before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    // The presenter is assigned after the manager, from a fresh provider call.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the manager field unchanged.
   */
  public static void injectPresenter(CollectionActivity instance,
      Provider<CollectionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
