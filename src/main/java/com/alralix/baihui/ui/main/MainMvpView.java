/*
 * Callbacks that MainPresenter invokes on the main screen when its requests finish. The interface
 * extends MvpView, whose showToast and showLoading the presenter also calls.
 */
package com.alralix.baihui.ui.main;

import com.alralix.baihui.bean.CityResult;
import com.alralix.baihui.bean.CouponBooleanBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.bean.MyIconNumberBean;
import com.alralix.baihui.bean.UpdateBean;
import com.alralix.baihui.bean.UseCouponBean;
import com.alralix.baihui.ui.base.MvpView;

public interface MainMvpView extends MvpView {
    void changeLanguage(int type);

    void onCityResultSuccess(CityResult smsBean);

    /**
     * Receives MainPresenter's running cnt, which runs from 1 to 3, not the size of a list.
     */
    void onFilterSuccess(int cnt);

    void onCheckUpdateSuccess(UpdateBean smsBean);

    void memberInfoSuccess(MemberInfo.DataBean bean);

    void onMerchantReBindSuccess(ExeBean bean);

    void onPhoneListSuccess();

    /**
     * Called for response code 100, after which the presenter also reports an expired-login error.
     */
    void loginOutDate(MemberInfo smsBean);

    void onUseCouponSuccess(UseCouponBean bean);

    void getMyIconNumberSuccess(MyIconNumberBean bean);

    void getMainCouponNum(CouponBooleanBean bean);
}
