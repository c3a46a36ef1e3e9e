/*
 * Dagger members injector for GoodsDetailWelfareActivity. injectMembers rejects a null instance
 * and sets the inherited manager through the ParentActivity injector. It then fills the activity's
 * presenter and welfarePresenter fields from their providers. The static inject methods each set
 * one field on their own.
 */
package com.alralix.baihui.ui.welfare;

import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.ui.base.ParentActivity_MembersInjector;
import com.alralix.baihui.ui.goods.GoodsDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsDetailWelfareActivity_MembersInjector implements MembersInjector<GoodsDetailWelfareActivity> {
    private final Provider<DataManager> managerProvider;

    private final Provider<GoodsDetailPresenter> presenterProvider;

    private final Provider<WelfarePresenter> welfarePresenterProvider;

    /**
     * The providers are stored and queried only when injectMembers or a static injector runs.
     */
    public GoodsDetailWelfareActivity_MembersInjector(Provider<DataManager> managerProvider, Provider<GoodsDetailPresenter> presenterProvider, Provider<WelfarePresenter> welfarePresenterProvider) {
        this.managerProvider = managerProvider;
        this.presenterProvider = presenterProvider;
        this.welfarePresenterProvider = welfarePresenterProvider;
    }

    public static MembersInjector<GoodsDetailWelfareActivity> create(Provider<DataManager> managerProvider, Provider<GoodsDetailPresenter> presenterProvider, Provider<WelfarePresenter> welfarePresenterProvider) {
        return new GoodsDetailWelfareActivity_MembersInjector(managerProvider, presenterProvider, welfarePresenterProvider);
    }

    @Override
    public void injectMembers(GoodsDetailWelfareActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The inherited field is set before this class's own fields.
        ParentActivity_MembersInjector.injectManager(instance, managerProvider);
        // Each injection calls get on the provider, so whether the activity gets a shared or a
        // fresh presenter depends on how that provider is scoped.
        instance.presenter = presenterProvider.get();
        instance.welfarePresenter = welfarePresenterProvider.get();
    }

    public static void injectPresenter(GoodsDetailWelfareActivity instance, Provider<GoodsDetailPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectWelfarePresenter(GoodsDetailWelfareActivity instance, Provider<WelfarePresenter> welfarePresenterProvider) {
        instance.welfarePresenter = welfarePresenterProvider.get();
    }
}
