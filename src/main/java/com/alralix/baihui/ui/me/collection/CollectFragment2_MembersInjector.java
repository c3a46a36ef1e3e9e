/*
 * Fills a CollectFragment2 with its dependencies: the data manager through the base fragment's
 * injector, and a CollectionPresenter into its presenter field.
 */
package com.alralix.baihui.ui.me.collection;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectFragment2_MembersInjector implements MembersInjector<CollectFragment2> {
  private final Provider<DataManager> managerProvider;

  private final Provider<CollectionPresenter> presenterProvider;

  public CollectFragment2_MembersInjector(
      Provider<DataManager> managerProvider, Provider<CollectionPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CollectFragment2> create(
      Provider<DataManager> managerProvider, Provider<CollectionPresenter> presenterProvider) {
    return new CollectFragment2_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CollectFragment2 instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The manager goes in first, through the base fragment's injector, and then the presenter
    // comes from its provider.
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves the manager as it is.
   */
  public static void injectPresenter(
      CollectFragment2 instance, Provider<CollectionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
