/*
 * Callbacks that BankPresenter invokes on its view: one success and one failure method for each of
 * four requests (list, unbind, add and card confirmation). The add and confirm failures carry the
 * Throwable.
 */
package com.alralix.baihui.ui.me.setting;

import com.alralix.baihui.bean.BankBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.ui.base.MvpView;

public interface BankMvpView extends MvpView {

    void requestBankListSuccess(BankBean bankBean);

    void requestBankListFail();

    void requestBankUnbindSuccess(ExeBean ex);

    void requestBankUnbindFail();

    void requestBankAddSuccess(BankBean bankBean);

    void requestBankAddFail(Throwable e);

    void requestBankEnsureSuccess(ExeBean bankBean);

    void requestBankEnsureFail(Throwable e);

}
