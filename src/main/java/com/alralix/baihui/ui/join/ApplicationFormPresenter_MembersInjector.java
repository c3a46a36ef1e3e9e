/*
 * Injects ApplicationFormPresenter's members. The class declares none of its own, so injectMembers
 * rejects null and then delegates the inherited manager field to BasePresenter_MembersInjector
 * using the DataManager provider.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationFormPresenter_MembersInjector implements MembersInjector<ApplicationFormPresenter> {
  private final Provider<DataManager> managerProvider;

  public ApplicationFormPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<ApplicationFormPresenter> create(
      Provider<DataManager> managerProvider) {
    return new ApplicationFormPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(ApplicationFormPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates to the superclass injector, which takes the provider rather than a resolved value.
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
