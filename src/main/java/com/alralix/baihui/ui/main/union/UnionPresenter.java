/*
 * Runs the list and order requests for the points screens through the injected DataManager, each
 * on the io scheduler with results observed on the ui scheduler, and hands the outcome to the
 * attached UnionMvpView. Each subscription is registered with addDisposable and wrapped in an
 * RxCallbackWrapper whose overridden onNext and onError route the response. Code 0 goes to the
 * matching success callback, while other codes and null replies to the list loads end in
 * onDataFail. A placed order reports onIntegralOrderSuccess and then turns loading off.
 */
package com.alralix.baihui.ui.main.union;

import com.google.gson.Gson;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.ShopListBean;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class UnionPresenter extends BasePresenter<UnionMvpView> {
    @Inject
    UnionPresenter() {
    }

    /**
     * A non-null reply with a code other than 0 logs its message and reports onDataFail. A null
     * reply goes through onError, which also ends in onDataFail.
     */
    public void loadShopList(int page, String city, String lat, String lng, String cate, String keyword, String area,
                             String sort, String type) {
        addDisposable(manager.loadShopList(page, city, lat, lng, cate, keyword, area, sort, type)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ShopListBean>(this) {
                    @Override
                    public void onNext(ShopListBean smsBean) {
                        super.onNext(smsBean);
                        if (smsBean != null) {
                            if (smsBean.getCode() !=0) {
                                LogUtil.e("msg " +smsBean.getMessage());
                                getMvpView().onDataFail();
                            } else {
                                getMvpView().onDataSuccess(smsBean);
                            }
                        } else {
                            onError(new Exception("数据请求失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail();
                    }
                })
        );

    }

    /**
     * Handles the reply the same way as loadShopList, but the request is built from a ready map of
     * RequestBody parts.
     */
    public void loadShopListV2(Map<String, RequestBody> map){
        addDisposable(manager.loadShopListV2(map)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ShopListBean>(this) {
                    @Override
                    public void onNext(ShopListBean smsBean) {
                        super.onNext(smsBean);
                        if (smsBean != null) {
                            if (smsBean.getCode() !=0) {
                                LogUtil.e("msg " +smsBean.getMessage());
                                getMvpView().onDataFail();
                            } else {
                                getMvpView().onDataSuccess(smsBean);
                            }
                        } else {
                            onError(new Exception("数据请求失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail();
                    }
                })
        );
    }

    /**
     * A non-zero code is turned into an exception carrying the server message, so it takes the
     * same onError path as a network failure and ends in onDataFail.
     */
    public void loadIntergralList(int page, String status, String uid, String keywords, String type, String city, String catid) {
        addDisposable(manager.loadIntergralList(page,status,keywords,uid,type,city,catid)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ShopListBean>(this) {
                    @Override
                    public void onNext(ShopListBean smsBean) {
                        if (smsBean != null) {
                            if (smsBean.getCode() !=0) {
                                onError(new Exception(smsBean.getMessage()));
                            } else {
                                getMvpView().onDataSuccess(smsBean);
                            }
                        } else {
                            onError(new Exception("数据请求失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onDataFail();
                    }
                })
        );
    }

    public void requestOrderAdd(String sessionid, String type, String item_id, String number, String coupon_id) {
        addDisposable(manager.requestOrderAdd(sessionid,type,item_id,number,coupon_id)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<IntegralOrderBean>(this) {
                    @Override
                    public void onNext(IntegralOrderBean ex) {
                        super.onNext(ex);
                        LogUtil.e("shopDetial" + new Gson().toJson(ex));
                        int code = ex.getCode();
                        // Code 0 reports the order to the view; any other code is passed to
                        // onError with the server message.
                        if (code == 0) {
                            getMvpView().onIntegralOrderSuccess(ex);
                        } else {
                            onError(new Throwable(ex.getMessage()));
                        }

                        // Loading is turned off after either branch of onNext.
                        getMvpView().showLoading(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })

        );

    }
}
