/*
 * Defines the callbacks that order screens implement so ZOrderPresenter can hand results back.
 * Each success callback receives the whole response bean, and only when its code is 0. Separate
 * callbacks report failures for order creation, the order list and image upload.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.bean.ApplyBean;
import com.alralix.baihui.bean.LogisticsInfoBean;
import com.alralix.baihui.bean.OrderPageBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.SelectOptionBean;
import com.alralix.baihui.bean.SubmitorderResponseBean;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.bean.ZOrderListBean;
import com.alralix.baihui.ui.base.MvpView;

import java.util.ArrayList;

public interface ZOrderMvpView extends MvpView {

  void onDataFail(Throwable throwable);

  /**
   * ZOrderPresenter calls this after hiding the loading indicator, with the error that ended order
   * creation.
   */
  void createOrderFail(Throwable throwable);

  /**
   * Receives the created-order response only when its code is 0.
   */
  void Submitorder(SubmitorderResponseBean responseBean);

  void getOrderPageData(OrderPageBean orderPageBean);

  void getOrderList(ArrayList<ZOrderListBean.ZOderBean> arrayList);

  /**
   * Called when the order list request fails or answers a non-zero code.
   */
  void onOrderListFail();

  void cancelOrder(ResponseBean responseBean);

  void receiveGoods(ResponseBean responseBean);

  void getLogisticsInfo(LogisticsInfoBean logisticsInfoBean);

  void ApplyData(ApplyBean applyBean);

  void OrderComment(ResponseBean responseBean);

  void getSelectOption(SelectOptionBean selectOptionBean);

  /**
   * Receives the parsed upload reply only when its code is 0.
   */
  void onUploadSuccess(UploadResult result);

  /**
   * ZOrderPresenter calls this for any upload failure: a compression error, a network failure, a
   * non-zero code or a body that cannot be parsed.
   */
  void onFail();
}
