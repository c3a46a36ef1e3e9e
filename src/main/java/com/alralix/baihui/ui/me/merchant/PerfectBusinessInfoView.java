/*
 * Callbacks through which the presenter reports upload results, upload failure and the
 * registration response to the screen.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.ui.base.MvpView;

public interface PerfectBusinessInfoView extends MvpView {
    void onUploadSuccess(UploadResult smsBean);

    void onFail();

    void onShopRegisterSuccess(ExeBean message);
}
