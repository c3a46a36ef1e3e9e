/*
 * Fills a MessagePresenter's only injected field, the DataManager inherited from BasePresenter, by
 * passing its provider to BasePresenter_MembersInjector. MessagePresenter_Factory runs it on each
 * new presenter.
 */
package com.alralix.baihui.ui.me.message;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects only the DataManager field that MessagePresenter inherits from BasePresenter.
 */
public final class MessagePresenter_MembersInjector implements MembersInjector<MessagePresenter> {
  private final Provider<DataManager> managerProvider;

  public MessagePresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<MessagePresenter> create(Provider<DataManager> managerProvider) {
    return new MessagePresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(MessagePresenter instance) {
    // A null presenter is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
