/*
 * Injects a ZOrderPresenter by passing the stored manager provider to BasePresenter's injector,
 * which fills the inherited manager field. injectMembers sets no other field of the presenter.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ZOrderPresenter_MembersInjector implements MembersInjector<ZOrderPresenter> {
  private final Provider<DataManager> managerProvider;

  public ZOrderPresenter_MembersInjector(Provider<DataManager> managerProvider) {  
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<ZOrderPresenter> create(Provider<DataManager> managerProvider) {  
    return new ZOrderPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(ZOrderPresenter instance) {  
    // A null presenter throws here, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectManager(instance, managerProvider);
  }
}
