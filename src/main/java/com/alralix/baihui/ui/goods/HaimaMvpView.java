/*
 * Receives a page of payment-list results, or a notice that loading failed.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.bean.PaylistBean;
import com.alralix.baihui.ui.base.MvpView;

public interface HaimaMvpView extends MvpView {
    void getPayList(PaylistBean paylistBean);
    void onPayListFail();
}
