/*
 * Dagger members injector for GoodsDetailnewActivity. It holds providers for the DataManager and
 * the presenter. injectMembers sets the inherited manager through ParentActivity_MembersInjector
 * first, then the presenter field.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailnewActivity_MembersInjector implements MembersInjector<GoodsDetailnewActivity> {

    private final Provider<DataManager> managerProvider;
    private final Provider<GoodsDetailPresenter> presenterProvider;

    public GoodsDetailnewActivity_MembersInjector(Provider<DataManager> managerProvider,
                                                  Provider<GoodsDetailPresenter> presenterProvider) {
        this.managerProvider = managerProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<GoodsDetailnewActivity> create(Provider<DataManager> managerProvider,
                                                                 Provider<GoodsDetailPresenter> presenterProvider) {
        return new GoodsDetailnewActivity_MembersInjector(managerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(GoodsDetailnewActivity instance) {
        // A null instance is rejected before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        ParentActivity_MembersInjector.injectManager(instance, managerProvider);
        // get() is called on each injection; whether this gives a fresh presenter depends on the
        // provider's binding.
        instance.presenter = presenterProvider.get();
    }

    /**
     * Sets only the presenter, leaving the inherited manager alone.
     */
    public static void injectPresenter(GoodsDetailnewActivity instance,
                                       Provider<GoodsDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
