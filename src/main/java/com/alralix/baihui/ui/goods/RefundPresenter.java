/*
 * Loads refund orders from DataManager for a RefundMvpView. Both requests run on the io scheduler,
 * deliver on the UI scheduler and are registered with addDisposable. Each reply is logged as JSON
 * and checked by its code: 0 goes to the matching view callback, and any other code is turned into
 * an error and passed to RxCallbackWrapper's error handling.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.bean.RefundDetailBean;
import com.alralix.baihui.bean.RefundOrderListBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RefundPresenter extends BasePresenter<RefundMvpView> {


    /**
     * Empty constructor; manager is set afterwards by the members injector.
     */
    @Inject
    RefundPresenter() {

    }


    /**
     * page is the page number as a string, for example "2" for the second page.
     */
    public void refundOrderList(String sessionid, String page) {

        addDisposable(manager.refundOrderList(sessionid, page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<RefundOrderListBean>(this) {
                    @Override
                    public void onNext(RefundOrderListBean refundOrderListBean) {
                        LogUtils.e("RefundOrderListBean-----", JsonHelp.toJson(refundOrderListBean) + "");
                        int code = refundOrderListBean.getCode();
                        switch (code) {
                            case 0: //成功
                                getMvpView().getRefundOrderList(refundOrderListBean);
                                break;
                            default:
                                // The message carries the server's text and the cause carries the
                                // code as a string; for example, code 5 with message "m" gives
                                // Throwable("m") caused by Throwable("5").
                                onError(new Throwable(refundOrderListBean.getMessage(), new Throwable(refundOrderListBean.getCode() + "")));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }

    /**
     * Requests one refund by its return id; the reply goes to getRefundOrderDetail.
     */
    public void refundOrderdetail(String sessionid, String product_order_return_id) {
        addDisposable(manager.refundOrderdetail(sessionid, product_order_return_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<RefundDetailBean>(this) {

                    @Override
                    public void onNext(RefundDetailBean refundDetailBean) {
                        LogUtils.e("RefundDetailBean-----", JsonHelp.toJson(refundDetailBean) + "");
                        int code = refundDetailBean.getCode();
                        switch (code) {
                            case 0: //成功
                                getMvpView().getRefundOrderDetail(refundDetailBean);
                                break;
                            default:
                                onError(new Throwable(refundDetailBean.getMessage(), new Throwable(refundDetailBean.getCode() + "")));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }
}
