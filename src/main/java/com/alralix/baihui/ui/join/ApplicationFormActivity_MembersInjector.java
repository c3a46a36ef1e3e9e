/*
 * Dagger members injector that fills ApplicationFormActivity's three @Inject fields from the
 * providers given to its constructor or to create. injectMembers runs ParentActivity's injection
 * first, then sets manager, presenter and presenter2, calling get() on each provider. The static
 * injectX methods set a single field each, for callers that inject fields one at a time.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationFormActivity_MembersInjector implements MembersInjector<ApplicationFormActivity> {
  private final Provider<DataManager> managerProvider;

  private final Provider<ApplicationFormPresenter> presenterProvider;

  private final Provider<JoinPresenter> presenter2Provider;

  public ApplicationFormActivity_MembersInjector(Provider<DataManager> managerProvider,
      Provider<ApplicationFormPresenter> presenterProvider,
      Provider<JoinPresenter> presenter2Provider) {
    this.managerProvider = managerProvider;
    this.presenterProvider = presenterProvider;
    this.presenter2Provider = presenter2Provider;
  }

  public static MembersInjector<ApplicationFormActivity> create(
      Provider<DataManager> managerProvider, Provider<ApplicationFormPresenter> presenterProvider,
      Provider<JoinPresenter> presenter2Provider) {
    return new ApplicationFormActivity_MembersInjector(managerProvider, presenterProvider,
        presenter2Provider);
  }

  @Override
  public void injectMembers(ApplicationFormActivity instance) {
    // Fails fast on null, before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The superclass injection runs before this class's own fields, so managerProvider.get() is
    // called here and again on the next line.
    ParentActivity_MembersInjector.injectManager(instance, managerProvider);
    instance.manager = managerProvider.get();
    instance.presenter = presenterProvider.get();
    instance.presenter2 = presenter2Provider.get();
  }

  public static void injectManager(ApplicationFormActivity instance,
      Provider<DataManager> managerProvider) {
    instance.manager = managerProvider.get();
  }

  public static void injectPresenter(ApplicationFormActivity instance,
      Provider<ApplicationFormPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter2(ApplicationFormActivity instance,
      Provider<JoinPresenter> presenter2Provider) {
    instance.presenter2 = presenter2Provider.get();
  }
}
