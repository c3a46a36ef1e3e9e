/*
 * Fills a CommittedSuccessActivity's injected fields from two providers: the DataManager field
 * inherited from ParentActivity and the presenter field. injectMembers rejects a null instance
 * with NullPointerException. It sets the parent's field first and the presenter second. The static
 * injectPresenter sets only the presenter. Each injection calls the provider's get, so whether the
 * presenter is shared between screens depends on that provider.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommittedSuccessActivity_MembersInjector
    implements MembersInjector<CommittedSuccessActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<CommittedSuccessPresenter> presenterProvider;

  public CommittedSuccessActivity_MembersInjector(
      Provider<DataManager> managerProvider,
      Provider<CommittedSuccessPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommittedSuccessActivity> create(
      Provider<DataManager> managerProvider,
      Provider<CommittedSuccessPresenter> presenterProvider) {
    return new CommittedSuccessActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CommittedSuccessActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CommittedSuccessActivity instance, Provider<CommittedSuccessPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
