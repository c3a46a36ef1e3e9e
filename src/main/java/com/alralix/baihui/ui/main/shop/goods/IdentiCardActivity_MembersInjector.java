/*
 * Dagger members injector for IdentiCardActivity. It keeps one provider each for the inherited
 * DataManager, NewPresenter and EditPresenter. injectMembers rejects a null instance and then
 * fills the three fields in that order, calling get() on each provider.
 */
package com.alralix.baihui.ui.main.shop.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;
import com.alralix.baihui.ui.me.setting.EditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IdentiCardActivity_MembersInjector implements MembersInjector<IdentiCardActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<NewPresenter> presenterProvider;

  private final Provider<EditPresenter> editPresenterProvider;

  public IdentiCardActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<NewPresenter> presenterProvider, Provider<EditPresenter> editPresenterProvider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
    this.editPresenterProvider = editPresenterProvider;
  }

  public static MembersInjector<IdentiCardActivity> create(Provider<DataManager> managerProvider,
      Provider<NewPresenter> presenterProvider, Provider<EditPresenter> editPresenterProvider) {
    return new IdentiCardActivity_MembersInjector(managerProvider, presenterProvider, editPresenterProvider);
  }

  @Override
  public void injectMembers(IdentiCardActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited manager field is filled through the parent injector, so onViewClicked can read
    // the session id from its preference helper.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.presenter = presenterProvider.get();
    instance.editPresenter = editPresenterProvider.get();
  }

  /**
   * Sets only the presenter field and leaves the other two fields untouched.
   */
  public static void injectPresenter(IdentiCardActivity instance,
      Provider<NewPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  /**
   * Sets only editPresenter, which the image upload calls in the activity use.
   */
  public static void injectEditPresenter(IdentiCardActivity instance,
      Provider<EditPresenter> editPresenterProvider) {
    instance.editPresenter = editPresenterProvider.get();
  }
}
