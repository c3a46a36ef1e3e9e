/*
 * Callbacks the gift selection presenter uses to return the gift list, the banner description and
 * one gift's detail to its screen.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.bean.GiftBean;
import com.alralix.baihui.bean.GiftDescriptionBean;
import com.alralix.baihui.bean.GiftDetailBean;
import com.alralix.baihui.ui.base.MvpView;

public interface GiftSelectMvpview extends MvpView {
    void onGiftListResult(GiftBean s);

    void onGetDescription(GiftDescriptionBean s);

    void onGiftDetail(GiftDetailBean giftDetailBean);
}
