/*
 * Callbacks through which UnionPresenter hands a loaded list, a failed load or a placed points
 * order back to its view.
 */
package com.alralix.baihui.ui.main.union;

import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.ShopListBean;
import com.alralix.baihui.ui.base.MvpView;

public interface UnionMvpView extends MvpView {
    void onDataSuccess(ShopListBean smsBean);

    void onDataFail();

    void onIntegralOrderSuccess(IntegralOrderBean ex);
}
