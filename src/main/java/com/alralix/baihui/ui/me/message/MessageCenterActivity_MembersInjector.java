package com.alralix.baihui.ui.me.message;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of MessageCenterActivity. It first sets the DataManager through
 * ParentActivity's injector and then sets the presenter from its own provider. Each injectMembers
 * call asks the providers for their values again.
 */
public final class MessageCenterActivity_MembersInjector implements MembersInjector<MessageCenterActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<MessagePresenter> presenterProvider;

  public MessageCenterActivity_MembersInjector(Provider<DataManager> managerProvider, Provider<MessagePresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MessageCenterActivity> create(Provider<DataManager> managerProvider, Provider<MessagePresenter> presenterProvider) {
    return new MessageCenterActivity_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MessageCenterActivity instance) {
    // A null activity is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class field is filled before the subclass's presenter.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter and skips the manager and the null check.
   */
  public static void injectPresenter(MessageCenterActivity instance, Provider<MessagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
