/*
 * Callbacks the points presenter calls to hand a verification code, member info, or a points list
 * result or failure back to its screen.
 */
package com.alralix.baihui.ui.me.integral;

import com.alralix.baihui.bean.IntergralInfoBean;
import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.ui.base.MvpView;

public interface IntegralMvpView extends MvpView {

    void onSMSCode(String content);

    void memberInfoSuccess(MemberInfo.DataBean message);

    void onIntegralListSuccess(IntergralInfoBean commonBean);

    void onIntegralListFail();

}
