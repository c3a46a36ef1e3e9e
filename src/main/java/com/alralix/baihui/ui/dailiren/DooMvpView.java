/*
 * Callback contract between DooPresenter and its screens. Each presenter request hands its parsed
 * result to one of these methods on the UI scheduler, and the list requests report failure through
 * onListFail.
 */
package com.alralix.baihui.ui.dailiren;

import com.alralix.baihui.bean.CopartnerBean;
import com.alralix.baihui.bean.CreateOrderBean;
import com.alralix.baihui.bean.JoinBean;
import com.alralix.baihui.bean.RecommendListBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.SaleBean;
import com.alralix.baihui.bean.ShareListBean;
import com.alralix.baihui.bean.financeListBean;
import com.alralix.baihui.ui.base.MvpView;

public interface DooMvpView extends MvpView {

    /**
     * Receives both the copartner and the shareholder introduction, since both requests yield a
     * CopartnerBean.
     */
    void getCopartnerIntroduce(CopartnerBean CopartnerIntroduce);

    void getCreateOrderBean(CreateOrderBean createOrderBean);

    void getfinanceListBean(financeListBean getfinanceListBean);

    void getSaleBean(SaleBean saleBean);

    void getShareListBean(ShareListBean shareListBean);

    void getRecommendListBean(RecommendListBean recommendListBean);

    void getJoinBean(JoinBean joinBean);

    void getResponseBean(ResponseBean responseBean);
    /**
     * Called when the finance, sale, share, recommend or join list request fails.
     */
    void onListFail();

}
