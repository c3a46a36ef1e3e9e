/*
 * Dagger members injector for MeFragment. It holds one provider per injected field, and
 * injectMembers pulls a fresh value from each. The parent fragment's manager field is set first,
 * through that fragment's own injector, and the presenter field is set after it.
 */
package com.alralix.baihui.ui.main.mine;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;
import com.alralix.baihui.ui.goods.GoodsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills MeFragment's injected fields: the manager its parent fragment declares first, then its
 * presenter.
 */
public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<DataManager> managerProvider;

  private final Provider<GoodsDetailPresenter> presenterProvider;

  public MeFragment_MembersInjector(Provider<DataManager> managerProvider,
      Provider<GoodsDetailPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MeFragment> create(Provider<DataManager> managerProvider,
      Provider<GoodsDetailPresenter> presenterProvider) {
    return new MeFragment_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    // A null target fails at once with a clear message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited manager field goes through ParentFragment_MembersInjector, so the parent's
    // injection rules stay in one place.
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only the presenter, for callers that need this single step without a full injectMembers
   * pass.
   */
  public static void injectPresenter(MeFragment instance,
      Provider<GoodsDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
