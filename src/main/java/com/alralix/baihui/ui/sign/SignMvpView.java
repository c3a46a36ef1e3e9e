/*
 * Callbacks that a sign screen implements so its presenter can report results: SMS codes, sign-up,
 * sign-in, account binding, password recovery and code checks, with success and failure in
 * separate methods.
 */
package com.alralix.baihui.ui.sign;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.UserInfo;
import com.alralix.baihui.ui.base.MvpView;

public interface SignMvpView extends MvpView {
    void onSMSCode(String msg);

    void onSignUpSuccess(UserInfo data);

    void onSignUpFail(String msg);

    void onSignInSuccess(UserInfo data, String platform);

    void onBindSuccess();

    void onNeedBind(String s);

    void findPsdSuccess(UserInfo data);

    void onNeedSignUp(UserInfo data, String signType);

    void checkCodeSuccess(ExeBean exeBean);

    void checkCodeFail(Throwable throwable);

}
