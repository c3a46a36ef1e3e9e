/*
 * Reports the result of a fund-record page request to the view: the reply on success, or a
 * failure.
 */
package com.alralix.baihui.ui.me.purse;

import com.alralix.baihui.bean.IntergralInfoBean;
import com.alralix.baihui.ui.base.MvpView;

public interface PurseMvpView extends MvpView {
    void onDataSuccess(IntergralInfoBean smsBean);

    void onDataFail();
}
