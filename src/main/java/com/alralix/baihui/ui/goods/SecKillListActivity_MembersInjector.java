/*
 * Dagger member injector for SecKillListActivity: it holds providers for the DataManager and the
 * presenter and writes both into an instance. The inherited manager goes through
 * ParentActivity_MembersInjector, and presenter is assigned directly from its provider.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecKillListActivity_MembersInjector implements MembersInjector<SecKillListActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<SeckillPresenter> presenterProvider;

  public SecKillListActivity_MembersInjector(
      Provider<DataManager> managerProvider, Provider<SeckillPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SecKillListActivity> create(
      Provider<DataManager> managerProvider, Provider<SeckillPresenter> presenterProvider) {
    return new SecKillListActivity_MembersInjector(managerProvider, presenterProvider);
  }

  /**
   * A null instance throws NullPointerException. Otherwise the parent's manager is injected before
   * presenter, with one get() call per provider.
   */
  @Override
  public void injectMembers(SecKillListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      ParentActivity_MembersInjector.injectManager(instance, managerProvider);
      instance.presenter = presenterProvider.get();
    }
  }

  /**
   * Sets only presenter and leaves the inherited manager untouched.
   */
  public static void injectPresenter(
      SecKillListActivity instance, Provider<SeckillPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
