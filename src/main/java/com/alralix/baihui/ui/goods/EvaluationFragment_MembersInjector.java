/*
 * Dagger MembersInjector for EvaluationFragment. It holds providers for the DataManager and the
 * GoodsDetailPresenter. injectMembers first fills the manager field inherited from ParentFragment
 * through that class's injector, then sets presenter. Each call to get supplies the instance, so
 * sharing depends on the provider's scope.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EvaluationFragment_MembersInjector implements MembersInjector<EvaluationFragment> {
  private final Provider<DataManager> managerProvider;

  private final Provider<GoodsDetailPresenter> presenterProvider;

  public EvaluationFragment_MembersInjector(Provider<DataManager> managerProvider,
      Provider<GoodsDetailPresenter> presenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EvaluationFragment> create(
      Provider<DataManager> managerProvider, Provider<GoodsDetailPresenter> presenterProvider) {
    return new EvaluationFragment_MembersInjector(managerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(EvaluationFragment instance) {
    // A null fragment is rejected before any field is assigned.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited manager is set before the fragment's own presenter field.
    ParentFragment_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Assigns only presenter, without filling the inherited manager.
   */
  public static void injectPresenter(
      EvaluationFragment instance, Provider<GoodsDetailPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
