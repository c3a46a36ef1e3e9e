/*
 * Callback contract that NewPresenter uses to hand results back to a screen: one method per
 * request type for successful answers, plus shared failure and bank-card hooks. An implementing
 * screen has to provide every method and can leave empty the ones for requests it never makes.
 * Calls arrive on the UI scheduler, after the presenter has checked the response code for the
 * requests where it does so.
 */
package com.alralix.baihui.ui.main.shop.goods;

import com.alralix.baihui.bean.AuthBean;
import com.alralix.baihui.bean.AuthFaceBean;
import com.alralix.baihui.bean.BuyLogBean;
import com.alralix.baihui.bean.CategotyBean2;
import com.alralix.baihui.bean.CollectBean;
import com.alralix.baihui.bean.CreateOrderBean2;
import com.alralix.baihui.bean.DetailBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.ListBean2;
import com.alralix.baihui.bean.MemberCardBean;
import com.alralix.baihui.bean.MemberProjBean;
import com.alralix.baihui.bean.MemberServiceBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.ShopBean2;
import com.alralix.baihui.ui.base.MvpView;

public interface NewMvpView extends MvpView{
    void getMembers(MemberProjBean bean);
    void getMemberCards(MemberCardBean memberCardBean);

    void getBuyLogs(BuyLogBean bean);
    /**
     * Receives member service pages from memberService, and only those with code 0.
     */
    void getgetMemberService(MemberServiceBean bean);
    void getCategotyBean2(CategotyBean2 bean);

    void getListBean2(ListBean2 bean);
    void getDetailBean(DetailBean bean);
    void getCreateOrderBean2(CreateOrderBean2 bean);
    void getShopBean2(ShopBean2 bean);
    void onDataSuccess(CollectBean smsBean);
    void AuthBean(AuthBean smsBean);
    void AuthFaceBean(AuthFaceBean smsBean);
    void getResponseBean(ResponseBean bean);

    /**
     * Gets back the id that was passed to delete_collect, so the screen knows which entry was
     * deleted.
     */
    void onDeleteCollect(ResponseBean responseBean, String product_collect_id) ;

    void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String payment_type);
    void onBankBind();
    /**
     * Shared failure path for several requests, including non-zero response codes that the
     * presenter turns into Throwables.
     */
    void onDataFail(Throwable e);

    void onBankPaySuccess(ExeBean shopOrder);

    void onBankPayFail(Throwable e);
}
