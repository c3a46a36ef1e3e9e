/*
 * Fills NationalPromoterIntroActivity's presenter field with a JoinPresenter and its inherited
 * manager through ParentActivity's injector. injectMembers rejects a null instance, then sets
 * manager before presenter. The static injectPresenter sets only the presenter from the given
 * provider.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NationalPromoterIntroActivity_MembersInjector implements MembersInjector<NationalPromoterIntroActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<JoinPresenter> presenterProvider;

  public NationalPromoterIntroActivity_MembersInjector(
      Provider<DataManager> managerProvider,
      Provider<JoinPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NationalPromoterIntroActivity> create(
      Provider<DataManager> managerProvider,
      Provider<JoinPresenter> presenterProvider) {
    return new NationalPromoterIntroActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NationalPromoterIntroActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Only the inherited manager is set through the parent injector; this class declares no
    // manager field of its own.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NationalPromoterIntroActivity instance,
      Provider<JoinPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
