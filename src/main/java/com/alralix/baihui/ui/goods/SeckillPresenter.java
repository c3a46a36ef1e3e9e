/*
 * Requests seckill data for a session and scene id and hands the result to the attached view. The
 * request runs on an io thread and results arrive on the UI scheduler. The subscription is
 * registered through addDisposable.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.bean.Seckill;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class SeckillPresenter extends BasePresenter<SecKillMvpView>{
    @Inject
    SeckillPresenter(){}
    public void getSecklii(String sessionid, String seckill_scene_id){
        addDisposable(manager.getSecklii(sessionid,seckill_scene_id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<Seckill>(this) {
                    @Override
                    public void onNext(Seckill data) {
                        LogUtils.e("getSecklii-----",""+ JsonHelp.toJson(data));
                        // Each emitted Seckill is logged as JSON first, then passed to the view's
                        // getSeckillList.
                        getMvpView().getSeckillList(data);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // Errors are left entirely to the wrapper's handling.
                        super.onError(e);
                    }
                }));
    }
}
