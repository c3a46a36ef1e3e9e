/*
 * Presenter for the gift selection screen, with three requests to the data manager: the gift list,
 * a description fetched with the fixed argument "1", and the detail for one gift type. Each
 * request is added to the presenter's disposables, runs on Schedulers.io, is observed on the
 * provider's io scheduler and forwards its bean to the matching view callback, so the view has to
 * move to the UI thread itself.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.bean.GiftBean;
import com.alralix.baihui.bean.GiftDescriptionBean;
import com.alralix.baihui.bean.GiftDetailBean;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class GiftSelectPresenter extends BasePresenter<GiftSelectMvpview> {

    @Inject
    GiftSelectPresenter() {
    }

    public void getGiftList() {
        // The loading indicator is not touched here; after the wrapper's handling, errors are only
        // logged.
        addDisposable(manager.getGiftList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(getSchedulerProvider().io())
                        .subscribeWith(new RxCallbackWrapper<GiftBean>(this) {
                            @Override
                            public void onNext(GiftBean s) {
                                super.onNext(s);
                                getMvpView().onGiftListResult(s);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                LogUtil.e(e.getMessage());
                            }
                        })
        );
    }

    public void getDescription() {
        addDisposable(manager.getDescription("1")
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().io())
                .subscribeWith(new RxCallbackWrapper<GiftDescriptionBean>(this) {
                    @Override
                    public void onNext(GiftDescriptionBean s) {
                        super.onNext(s);
                        // The indicator is hidden before the banner data is handed over, and the
                        // error path hides it too, so it is cleared either way.
                        getMvpView().showLoading(false);
                        getMvpView().onGetDescription(s);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().showLoading(false);
                        LogUtil.e(e.getMessage());
                    }
                }));
    }

    public void getGiftDetail(String type) {
        // The indicator is shown before subscribing, and both onNext and onError hide it, so a
        // success or a failure clears it.
        getMvpView().showLoading(true);
        addDisposable(manager.getGiftDetail(type)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().io())
                .subscribeWith(new RxCallbackWrapper<GiftDetailBean>(this) {
                    @Override
                    public void onNext(GiftDetailBean o) {
                        super.onNext(o);
                        // The detail is delivered before the indicator is hidden, the reverse of
                        // the order used in getDescription.
                        getMvpView().onGiftDetail(o);
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets no detail callback, only a hidden indicator,
                        // and the message is not logged here.
                        super.onError(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }
}
