/*
 * Presenter for the collection screen that runs the data manager's list and delete requests on the
 * io scheduler, delivers results on the UI scheduler and passes them to the attached view. A
 * response counts as success only when its code is 0; any other code goes into the same onError
 * path as a transport error. Each subscription is registered with addDisposable.
 */
package com.alralix.baihui.ui.me.collection;

import com.alralix.baihui.bean.CollectionBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CollectionPresenter extends BasePresenter<CollectionMvpView> {

    @Inject
    CollectionPresenter() {
    }


    public void requestCollection(String uid, int page, String lat, String lng) {
        addDisposable(manager.requestCollection(uid, page, lat, lng)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<CollectionBean>(this) {
                    @Override
                    public void onNext(CollectionBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onDataSuccess(smsBean);
                        } else {
                            // onDataFail is called inside onError, so the view receives it once
                            // for a non-zero code.
                            onError(new Throwable(smsBean.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        getMvpView().onDataFail();
                    }
                }));
    }

    public void requestDeleteCollection(String id, String uid) {
        // The loading indicator is shown before subscribing and hidden on every outcome, from
        // onNext or from onError.
        getMvpView().showLoading(true);
        addDisposable(manager.requestDeleteCollection(id,uid)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(this) {
                    @Override
                    public void onNext(ExeBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            // The id passed in is handed back so the view can match the deleted
                            // entry.
                            getMvpView().onCollectionDeleteSuccess(smsBean,id);
                        } else {
                            // A non-zero code runs onError below, so the view gets
                            // onCollectionDeleteFail and the indicator is hidden there as well as
                            // after this branch.
                            onError(new Throwable(smsBean.getMessage()));
                        }
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The fail callback always receives null rather than the response, even
                        // when the server sent a code.
                        getMvpView().onCollectionDeleteFail(null);
                        getMvpView().showLoading(false);
                    }
                }));
    }
}
