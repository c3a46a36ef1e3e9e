/*
 * View callbacks that PsdPresenter calls for SMS codes, for setting a password and for checking
 * the pay password; the check's success callback also receives the password that was checked.
 */
package com.alralix.baihui.ui.me.setting;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.SMSBean;
import com.alralix.baihui.ui.base.MvpView;

public interface PsdMvpView extends MvpView {
    void onSMSCode(SMSBean s);

    void requestSetPsdFail();

    void requestSetPsdSuccess(ExeBean s);

    void onCheckPsdSuccess(ExeBean s,String psd);

    void onCheckPsdFail(Throwable e);
}
