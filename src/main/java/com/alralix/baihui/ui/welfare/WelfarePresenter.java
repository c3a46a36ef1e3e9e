/*
 * Fetches welfare data through the inherited manager on the IO scheduler and delivers each result
 * to the attached view on the UI scheduler. Each request's subscription is registered with
 * addDisposable. Results reach the screen through getMvpView, so attachView must have been called
 * before a response arrives.
 */
package com.alralix.baihui.ui.welfare;

import com.alralix.baihui.bean.PickedUpShopBean;
import com.alralix.baihui.bean.WelfareBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class WelfarePresenter extends BasePresenter<WelfareMvpView> {
    @Inject
    WelfarePresenter() {
    }

    public void getWelfareList(String page) {
        addDisposable(manager.getWelfareList(page)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<WelfareBean>(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are left to RxCallbackWrapper's own handling, and no view
                        // callback is made from here.
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(WelfareBean data) {
                        // Each response is logged as JSON before it is handed to the view
                        // unchanged, whatever its code.
                        LogUtils.e("getWelfareList-----", "" + JsonHelp.toJson(data));
                        getMvpView().getWelfareList(data);
                    }
                }));
    }

    /**
     * Session, shop id and product id go to the manager in that order, and the reply goes to the
     * view's getPickedUpShopList.
     */
    public void pickedUpShop(String session, String shop_id,String product_id) {
        addDisposable(manager.pickedUpShop(session,shop_id,product_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<PickedUpShopBean>(this) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(PickedUpShopBean data) {
                        LogUtils.e("pickedUpShop-----", "" + JsonHelp.toJson(data));
                        getMvpView().getPickedUpShopList(data);
                    }
                }));
    }

}
