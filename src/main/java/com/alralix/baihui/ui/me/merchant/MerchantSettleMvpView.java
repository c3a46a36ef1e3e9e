/*
 * Screen callback that receives a merchant application reply whose code is 0.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.bean.MerchantBean;
import com.alralix.baihui.ui.base.MvpView;

public interface MerchantSettleMvpView extends MvpView {
    void applySuccess(MerchantBean message);
}
