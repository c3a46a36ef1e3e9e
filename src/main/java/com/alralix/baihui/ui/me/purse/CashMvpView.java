/*
 * Callbacks that CashPresenter calls on the ui scheduler when a request succeeds, plus
 * onCheckPsdFail for a failed password check. onChargeInfoSuccess also gets back the payment type
 * that was requested, and onCheckPsdSuccess the password that was checked.
 */
package com.alralix.baihui.ui.me.purse;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.ui.base.MvpView;

public interface CashMvpView extends MvpView {
  void onSMSCode(String message);

  void onCashSuccess(FilterBean bean);

  void onChargeInfoSuccess(OrderPayInfoBean bean, String payment_type);

  void memberInfoSuccess(MemberInfo.DataBean memberInfo);

  void onCheckPsdSuccess(ExeBean bean, String psd);

  void onCheckPsdFail(Throwable e);
}
