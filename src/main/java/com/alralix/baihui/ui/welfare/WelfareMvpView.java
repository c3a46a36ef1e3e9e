/*
 * Callbacks the welfare presenter uses to pass server responses to its screen, one for the welfare
 * list and one for the picked-up shop result.
 */
package com.alralix.baihui.ui.welfare;

import com.alralix.baihui.bean.PickedUpShopBean;
import com.alralix.baihui.bean.WelfareBean;
import com.alralix.baihui.ui.base.MvpView;

public interface WelfareMvpView extends MvpView {

    void getWelfareList(WelfareBean data);

    void getPickedUpShopList(PickedUpShopBean data);

}
