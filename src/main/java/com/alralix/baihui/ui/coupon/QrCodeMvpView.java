/*
 * Callback through which the presenter passes a fetched QrCodeBean to its screen.
 */
package com.alralix.baihui.ui.coupon;

import com.alralix.baihui.bean.QrCodeBean;
import com.alralix.baihui.ui.base.MvpView;

public interface QrCodeMvpView extends MvpView {
    void onSuccess(QrCodeBean qrCodeBean);
}
