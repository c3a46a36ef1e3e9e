/*
 * View callbacks the refund presenter drives: one for a successful refund result and one for any
 * failure.
 */
package com.alralix.baihui.ui.me.order;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.ui.base.MvpView;

public interface RefundMvpView extends MvpView {

    void onOrderRefundSuccess(ExeBean smsBean);

    void onDataFail(Throwable e);
}
