/*
 * Callbacks the presenter uses to report to the goods detail screen: item data loaded or failed, a
 * collection added or removed, and a points order placed.
 */
package com.alralix.baihui.ui.main.shop;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.GoodInfoBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.ui.base.MvpView;

public interface GoodMvpView  extends MvpView {
    void onGoodDataSuccess(GoodInfoBean goodInfoBean);

    void addCollectionSuccess(ExeBean exeBean);

    void removeCollectionSuccess(ExeBean exeBean);

    void onGoodDataFail();

    void onIntegralOrderSuccess(IntegralOrderBean orderBean);
}
