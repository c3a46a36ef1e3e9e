/*
 * View callback through which the about page receives an update-check reply whose code is 0.
 */
package com.alralix.baihui.ui.me.setting;

import com.alralix.baihui.bean.UpdateBean;
import com.alralix.baihui.ui.base.MvpView;

public interface AboutAsMvpView extends MvpView {
    void onCheckUpdateSuccess(UpdateBean smsBean);
}
