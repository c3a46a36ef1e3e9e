/*
 * Callbacks that a shop screen implements for its presenter: results for shop info, good info and
 * collection changes, plus two failure paths.
 */
package com.alralix.baihui.ui.main.shop;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.GoodInfoBean;
import com.alralix.baihui.bean.ShopInfoBean;
import com.alralix.baihui.ui.base.MvpView;

public interface ShopMvpView extends MvpView {
    void onShopDataSuccess(ShopInfoBean shop);

    void onDataFail(Throwable e);

    void onGoodDataSuccess(GoodInfoBean goodInfoBean);

    void onShopDataFail(Throwable e);

    void addCollectionSuccess(ExeBean exeBean);
}
