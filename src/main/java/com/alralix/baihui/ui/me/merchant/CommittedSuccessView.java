/*
 * Callback that CommittedSuccessPresenter uses to hand a successful reward result to its screen.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.bean.Rewardbean;
import com.alralix.baihui.ui.base.MvpView;

public interface CommittedSuccessView extends MvpView {
    //获取奖励成功
    void getSuccess(Rewardbean smsBean);
}
