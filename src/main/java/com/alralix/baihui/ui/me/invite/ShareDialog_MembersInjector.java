/*
 * Injects the data manager into a ShareDialog through the parent-fragment helper; that is the only
 * member this injector sets.
 */
package com.alralix.baihui.ui.me.invite;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareDialog_MembersInjector implements MembersInjector<ShareDialog> {
  private final Provider<DataManager> managerProvider;

  public ShareDialog_MembersInjector(Provider<DataManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<ShareDialog> create(Provider<DataManager> managerProvider) {
    return new ShareDialog_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(ShareDialog instance) {
    // A null target throws NullPointerException before any injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
  }
}
