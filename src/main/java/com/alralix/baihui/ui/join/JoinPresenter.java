/*
 * Requests data for the join screen through the injected manager and forwards each reply to the
 * attached JoinMvpView. Every method subscribes on the Schedulers.io() pool and observes on the
 * scheduler provider's io(). Each wraps its subscriber in RxCallbackWrapper and hands the
 * subscription to addDisposable. A view must be attached before a reply arrives, because onNext
 * calls getMvpView() with no check.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.bean.GetStatusNewBean;
import com.alralix.baihui.bean.JoinFontBean;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class JoinPresenter extends BasePresenter<JoinMvpView> {
    @Inject
    JoinPresenter() {

    }

    /**
     * Asks for the apply status for the given token and application kind (the screen passes 0 or
     * 3) and delivers the GetStatusNewBean to onResult.
     */
    public void getData(String token, int applyType) {
        addDisposable(manager.getStatusNew(token, applyType).subscribeOn(Schedulers.io()).observeOn(getSchedulerProvider().io())
                .subscribeWith(new RxCallbackWrapper<GetStatusNewBean>(this) {
                    @Override
                    public void onNext(GetStatusNewBean getItemsBean) {
                        super.onNext(getItemsBean);
                        getMvpView().onResult(getItemsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The wrapper's own error handling runs first; the message is then only
                        // logged, so the view gets no onResult call on failure.
                        super.onError(e);
                        LogUtil.e(e.getMessage());
                    }
                }));
    }

    /**
     * Loads the join page content; the JoinFontBean reply goes to the view's
     * onResult(JoinFontBean), which renders it in the WebView.
     */
    public void JoinFont() {
        addDisposable(manager.JoinFont().subscribeOn(Schedulers.io()).observeOn(getSchedulerProvider().io())
                .subscribeWith(new RxCallbackWrapper<JoinFontBean>(this) {
                    @Override
                    public void onNext(JoinFontBean getItemsBean) {
                        super.onNext(getItemsBean);
                        getMvpView().onResult(getItemsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e(e.getMessage());
                    }
                }));
    }

    /**
     * Requests getAdFont22 content with the argument "1" but receives it as a JoinFontBean, so the
     * view handles it through the same onResult overload as JoinFont.
     */
    public void getAdFont22() {
        addDisposable(manager.getAdFont22("1").subscribeOn(Schedulers.io()).observeOn(getSchedulerProvider().io())
                .subscribeWith(new RxCallbackWrapper<JoinFontBean>(this) {
                    @Override
                    public void onNext(JoinFontBean getItemsBean) {
                        super.onNext(getItemsBean);
                        getMvpView().onResult(getItemsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e(e.getMessage());
                    }
                }));
    }

    /**
     * Same flow as getAdFont22 but calls getAdFont33; its reply also lands in
     * onResult(JoinFontBean).
     */
    public void getAdFont33() {
        addDisposable(manager.getAdFont33("1").subscribeOn(Schedulers.io()).observeOn(getSchedulerProvider().io())
                .subscribeWith(new RxCallbackWrapper<JoinFontBean>(this) {
                    @Override
                    public void onNext(JoinFontBean getItemsBean) {
                        super.onNext(getItemsBean);
                        getMvpView().onResult(getItemsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e(e.getMessage());
                    }
                }));
    }
}
