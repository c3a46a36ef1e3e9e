/*
 * Fetches ad text through manager.getAdvText and hands the resulting AdFontBean to the attached
 * JoinMvpView's onResult. Both subscribeOn and observeOn use io schedulers, so onResult is called
 * off the main thread. Errors go through the wrapper's own handling before the message is logged,
 * and the subscription is added to the presenter's disposables.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.bean.AdFontBean;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NationalPromoterIntroPresenter extends BasePresenter<JoinMvpView> {
    @Inject
    NationalPromoterIntroPresenter() {
    }

    public void getData() {
        addDisposable(manager.getAdvText()
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().io())
                .subscribeWith(new RxCallbackWrapper<AdFontBean>(this) {
                    @Override
                    public void onNext(AdFontBean adFontBean) {
                        // super.onNext runs the wrapper's shared handling before the view is given
                        // the result.
                        super.onNext(adFontBean);
                        getMvpView().onResult(adFontBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        LogUtil.e(e.getMessage());
                    }
                }));
    }
}
