/*
 * Sends four kinds of request through the injected manager and reports each result to the attached
 * GoodMvpView. Every method follows the same path: the call runs on the io scheduler, its result
 * arrives on the scheduler provider's ui scheduler, and the subscription is handed to
 * addDisposable. A response with code 0 goes to a success callback on the view. Any other code
 * becomes a Throwable carrying the server message and is passed to the callback's own onError.
 * Only getGoodInfo's onError calls a view failure method itself.
 */
package com.alralix.baihui.ui.main.shop;

import com.google.gson.Gson;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.GoodInfoBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class GoodPresenter extends BasePresenter<GoodMvpView> {

    /**
     * manager is not yet set while this constructor runs, because GoodPresenter_Factory injects it
     * afterwards.
     */
    @Inject
    GoodPresenter() {

    }


    /**
     * page is sent as its decimal text, so page 2 becomes "2". A code-0 response goes to
     * onGoodDataSuccess, while a non-zero code or a stream error ends in onGoodDataFail.
     */
    public void getGoodInfo(String id, String uid,String type,int page) {

        addDisposable(manager
                .getGoodInfo(id, uid,type,page+"")
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<GoodInfoBean>(this) {
                    @Override
                    public void onNext(GoodInfoBean shopInfoBean) {
                        super.onNext(shopInfoBean);
                        LogUtil.e("shopDetial"+new Gson().toJson(shopInfoBean));
                        int code = shopInfoBean.getCode();
                        if (code == 0) {
                            getMvpView().onGoodDataSuccess(shopInfoBean);
                        } else {
                            // A non-zero code is reported through this subscriber's own onError,
                            // so server-side failures reach onGoodDataFail the same way stream
                            // errors do.
                            onError(new Throwable(shopInfoBean.getMessage()));
                        }
                        // This runs after either branch, so loading is cleared both on success and
                        // on a non-zero code. It does not run when the stream itself errors, since
                        // that path never reaches onNext.
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told about the failure first, and then the wrapper's
                        // inherited error handling runs.
                        getMvpView().onGoodDataFail();
                        super.onError(e);
                    }
                })
        );

    }



    /**
     * Adds a favourite for id and uid with the given type. Success goes to addCollectionSuccess,
     * while a non-zero code is passed to onError with the server message.
     */
    public void addCollect(String id, String uid,String type) {

        addDisposable(manager
                .addCollect(id, uid,type)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                    @Override
                    public void onNext(ExeBean exeBean) {
                        super.onNext(exeBean);
                        LogUtil.e("shopDetial"+new Gson().toJson(exeBean));
                        int code = exeBean.getCode();
                        if (code == 0) {
                            getMvpView().addCollectionSuccess(exeBean);
                        } else {
                            onError(new Throwable(exeBean.getMessage()));
                        }
                        getMvpView().showLoading(false);
                    }

                    // Only the inherited handling runs here; unlike getGoodInfo, no view failure
                    // method is called.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );

    }


    /**
     * Same flow as addCollect but without a type; code 0 reaches removeCollectionSuccess.
     */
    public void removeCollect(String id, String uid) {

        addDisposable(manager
                .removeCollect(id, uid)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                    @Override
                    public void onNext(ExeBean exeBean) {
                        super.onNext(exeBean);
                        LogUtil.e("shopDetial"+new Gson().toJson(exeBean));
                        int code = exeBean.getCode();
                        if (code == 0) {
                            getMvpView().removeCollectionSuccess(exeBean);
                        } else {
                            onError(new Throwable(exeBean.getMessage()));
                        }
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                })
        );

    }


    /**
     * All five values are handed to the manager unchanged as strings. Code 0 delivers the
     * IntegralOrderBean to onIntegralOrderSuccess.
     */
    public void requestOrderAdd(String session_id, String mt_id, String item_id, String number, String coupon) {
        addDisposable(manager
                .requestOrderAdd(session_id, mt_id,  item_id,  number,  coupon)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<IntegralOrderBean>(this) {
                    @Override
                    public void onNext(IntegralOrderBean integralOrderBean) {
                        super.onNext(integralOrderBean);
                        LogUtil.e("shopDetial"+new Gson().toJson(integralOrderBean));
                        int code = integralOrderBean.getCode();
                        if (code == 0) {
                            getMvpView().onIntegralOrderSuccess(integralOrderBean);
                        } else {
                            onError(new Throwable(integralOrderBean.getMessage()));
                        }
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
