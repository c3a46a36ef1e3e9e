/*
 * Callbacks through which the presenter reports results to the edit screen; EditActivity acts on
 * member updates and the phone-change steps and leaves the others empty.
 */
package com.alralix.baihui.ui.me.setting;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.SMSBean;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.ui.base.MvpView;

import java.util.Map;

public interface EditMvpView extends MvpView {
    void onSMSCode(SMSBean data);

    void onUploadSuccess(UploadResult uploadResult);

    void onFail();

    void memberInfoSuccess(MemberInfo.DataBean data);

    /**
     * map holds the fields that were sent; EditActivity stores them and closes when finish is
     * true.
     */
    void onUpdateMemberInfo(ExeBean bean, boolean finish, Map<String, String> map);

    void logoutSuccess(ExeBean bean);

    void onBindSuccess();

    void onUnbindSuccess();

    void checkPhoneSuccess(ExeBean bean);

    void setPhoneSuccess(ExeBean bean);

    void setPayBroadcast(ResponseBean bean);
}
