/*
 * Injects the DataManager that CommentPresenter inherits from BasePresenter, by delegating to
 * BasePresenter_MembersInjector; create wraps a provider in a new injector.
 */
package com.alralix.baihui.ui.main.comment;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentPresenter_MembersInjector implements MembersInjector<CommentPresenter> {
  private final Provider<DataManager> managerProvider;

  public CommentPresenter_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<CommentPresenter> create(Provider<DataManager> managerProvider) {
    return new CommentPresenter_MembersInjector(managerProvider);
  }

  /**
   * A null instance throws NullPointerException; otherwise only manager is set, because
   * CommentPresenter's own constructor takes no arguments.
   */
  @Override
  public void injectMembers(CommentPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
