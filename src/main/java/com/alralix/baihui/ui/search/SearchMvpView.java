/*
 * Callbacks the search presenter uses to deliver shop or points results, report a failed load, or
 * deliver city matches.
 */
package com.alralix.baihui.ui.search;

import com.alralix.baihui.bean.CityBean;
import com.alralix.baihui.bean.ShopListBean;
import com.alralix.baihui.ui.base.MvpView;

import java.util.List;

public interface SearchMvpView extends MvpView {

    void onDataSuccess(ShopListBean smsBean);

    void onDataFail();

    void onCityDataSuccess(List<CityBean> cityBeans);

}
