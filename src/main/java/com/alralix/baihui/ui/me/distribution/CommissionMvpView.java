/*
 * Callbacks CommissionPresenter makes on its ui scheduler: one for list results, one for summary
 * results, and one failure callback that both requests share.
 */
package com.alralix.baihui.ui.me.distribution;

import com.alralix.baihui.bean.CommissionBean;
import com.alralix.baihui.bean.CommissionInfo;
import com.alralix.baihui.ui.base.MvpView;

public interface CommissionMvpView extends MvpView {


    void onDataSuccess(CommissionBean smsBean);

    void onInfoSucess(CommissionInfo info);

    void onDataFail(Throwable e);



}
