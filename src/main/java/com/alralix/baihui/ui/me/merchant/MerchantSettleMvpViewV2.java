/*
 * Screen callbacks for MerchantSettlePresenterV2: a field check whose code is 0, and the SMS
 * request's message text.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.ui.base.MvpView;

public interface MerchantSettleMvpViewV2 extends MvpView {


    void onSuccess(ExeBean bean);

    void onSMSCode(String sms);
}
