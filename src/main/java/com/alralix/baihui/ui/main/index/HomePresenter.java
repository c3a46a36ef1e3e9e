/*
 * Requests home page data, other URLs and video visits through the data manager, each subscribed
 * on an IO thread with results observed on the UI scheduler. Every subscription is registered with
 * addDisposable and wrapped in RxCallbackWrapper. A response whose code is not 0 is turned into an
 * error carrying the response message. Only the index request reports failure to the view, through
 * onIndexDataFail.
 */
package com.alralix.baihui.ui.main.index;

import com.alralix.baihui.App;
import com.alralix.baihui.bean.IndexBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.UrlBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.Utils;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class HomePresenter extends BasePresenter<HomeMvpView> {

    @Inject
    HomePresenter() {

    }

    /**
     * On code 0, the response is logged as JSON and handed to the view, and its categroy field is
     * passed to Utils.writeObject. Any other code goes through the onError below, so the view gets
     * onIndexDataFail. The loading indicator is hidden after both branches.
     */
    public void getIndexData(String page, String city, String lat, String lng,String area) {
        addDisposable(manager.getIndex(page, city, lat, lng,area)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<IndexBean>(this) {
                    @Override
                    public void onNext(IndexBean indexBean) {
                        super.onNext(indexBean);
                        int code = indexBean.getCode();
                        if (code == 0) {
                            LogUtils.e("数据返回-getIndexData-----", "" + JsonHelp.toJson(indexBean));
                            getMvpView().onIndexDataSuccess(indexBean);
                            Utils.writeObject(App.getInstance(),"city","category",indexBean.categroy);
                        } else {
                            // Calling onError directly reuses the failure path without ending the
                            // stream, so execution still reaches the showLoading call below.
                            onError(new Throwable(indexBean.getMessage()));
                        }

                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().onIndexDataFail();
                    }
                }));
    }

    /**
     * Here a non-zero code goes to an onError that only delegates to the wrapper, so the view gets
     * no failure callback, only showLoading(false).
     */
    public void getOtherUrl(String sessionid) {
        addDisposable(manager.getOtherUrl(sessionid)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<UrlBean>(this) {
                    @Override
                    public void onNext(UrlBean urlBean) {
                        super.onNext(urlBean);
                        int code = urlBean.getCode();
                        if (code == 0) {
                            getMvpView().onOtherUrlSuccess(urlBean);
                        } else {
                            onError(new Throwable(urlBean.getMessage()));
                        }

                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }
    /**
     * The response goes to the wrapper without any check of its code, and nothing is reported to
     * the view.
     */
    public void addVideoVisit(String id) {
        addDisposable(manager.addVideoVisit(id)
                .observeOn(getSchedulerProvider().ui())
                .subscribeOn(Schedulers.io())
                .subscribeWith(new RxCallbackWrapper<ResponseBean>(this) {
                    @Override
                    public void onNext(ResponseBean bean) {
                        super.onNext(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }




}
