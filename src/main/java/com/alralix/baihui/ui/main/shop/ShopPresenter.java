/*
 * Runs shop-info, item-info and add-to-collection requests from the data manager on the IO
 * scheduler and delivers results on the UI scheduler to a ShopMvpView. Each subscription is handed
 * to addDisposable. A response with code 0 goes to the matching success method of the view. Any
 * other code becomes a Throwable carrying the server message and is routed through onError.
 * showLoading(false) is called after either branch in onNext. Only shopInfo passes errors on to a
 * view failure callback; the other two stop at the wrapper's own onError.
 */
package com.alralix.baihui.ui.main.shop;

import com.google.gson.Gson;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.GoodInfoBean;
import com.alralix.baihui.bean.ShopInfoBean;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ShopPresenter extends BasePresenter<ShopMvpView> {

    @Inject
    ShopPresenter() {

    }

    public void shopInfo(String shop_id, String page, String uid) {
        // subscribeOn puts the request on the IO scheduler, and observeOn delivers onNext and
        // onError on the UI scheduler, where the view can be updated.
        addDisposable(manager.getShopInfo(shop_id, page, uid)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<ShopInfoBean>(this) {

                    @Override
                    public void onNext(ShopInfoBean shopInfoBean) {
                        super.onNext(shopInfoBean);
                        LogUtil.e("shopDetial" + new Gson().toJson(shopInfoBean));
                        int code = shopInfoBean.getCode();
                        // Code 0 is the only value treated as success; any other code, along with
                        // its message, takes the error path below.
                        if (code == 0) {
                            ShopPresenter.this.getMvpView().onShopDataSuccess(shopInfoBean);
                        } else {
                            // Calling onError from inside onNext means a server-side failure
                            // reaches onShopDataFail before showLoading(false) runs on the next
                            // line.
                            onError(new Throwable(shopInfoBean.getMessage()));
                        }
                        ShopPresenter.this.getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network errors and non-zero codes both end here, after the wrapper's own
                        // handling.
                        ShopPresenter.this.getMvpView().onShopDataFail(e);
                    }
                }));
    }

    public void getGoodInfo(String item_id, String uid, String type, int pageIndex) {
        // The page index is sent as a string, so 2 becomes "2".
        addDisposable(manager.getGoodInfo(item_id, uid, type, pageIndex + "")
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<GoodInfoBean>(this) {
                    @Override
                    public void onNext(GoodInfoBean shopInfoBean) {
                        super.onNext(shopInfoBean);
                        LogUtil.e("shopDetial" + new Gson().toJson(shopInfoBean));
                        int code = shopInfoBean.getCode();
                        if (code == 0) {
                            ShopPresenter.this.getMvpView().onGoodDataSuccess(shopInfoBean);
                        } else {
                            onError(new Throwable(shopInfoBean.getMessage()));
                        }
                        ShopPresenter.this.getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the wrapper's handling runs, so the view gets no failure callback
                        // for item info; the same holds for addCollect.
                        super.onError(e);
                    }
                }));
    }

    public void addCollect(String item_id, String uid, String type) {
        addDisposable(manager.addCollect(item_id, uid, type)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                    @Override
                    public void onNext(ExeBean exeBean) {
                        super.onNext(exeBean);
                        LogUtil.e("shopDetial" + new Gson().toJson(exeBean));
                        int code = exeBean.getCode();
                        if (code == 0) {
                            // A successful collect response is passed to the view unchanged;
                            // non-zero codes follow the same onError path as the other requests.
                            ShopPresenter.this.getMvpView().addCollectionSuccess(exeBean);
                        } else {
                            onError(new Throwable(exeBean.getMessage()));
                        }
                        ShopPresenter.this.getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
}
