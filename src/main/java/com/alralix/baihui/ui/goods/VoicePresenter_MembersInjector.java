/*
 * Dagger members injector for VoicePresenter. It hands the presenter and the DataManager provider
 * to the base presenter's injector, which sets the inherited field.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the DataManager field that VoicePresenter inherits from BasePresenter.
 */
public final class VoicePresenter_MembersInjector implements MembersInjector<VoicePresenter> {
  private final Provider<DataManager> managerProvider;

  public VoicePresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<VoicePresenter> create(Provider<DataManager> managerProvider) {
    return new VoicePresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(VoicePresenter instance) {
    // A null presenter fails here with an explicit message rather than inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself is passed, and the base injector takes the value from it.
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
