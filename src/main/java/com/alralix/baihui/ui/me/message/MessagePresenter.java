/*
 * Runs member-info and message-list requests through the DataManager. Each request runs on the io
 * scheduler, delivers results on the UI scheduler, and is registered with addDisposable. A
 * response code of 0 counts as success. Any other code is turned into a Throwable carrying the
 * server's message and sent to the same onError path as a transport failure.
 */
package com.alralix.baihui.ui.me.message;

import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.bean.MessageBean;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class MessagePresenter extends BasePresenter<MessageMvpView> {

    @Inject
    MessagePresenter() {
    }

    public void requestMemberInfo(String sessionid) {
        addDisposable(manager.requestMemberInfo(sessionid).subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<MemberInfo>(this) {

                    @Override
                    public void onNext(MemberInfo smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        // Code 0 does nothing further here beyond hiding the loading state below.
                        if (0 == code) {

                        } else {
                            // A nonzero code becomes an error with the server's message text,
                            // handled by this subscriber's own onError.
                            Throwable throwable = new Throwable(smsBean.getMessage());
                            onError(throwable);
                        }
                        // Runs after either branch, so the loading indicator is hidden whether or
                        // not the code was 0.
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        getMvpView().showLoading(false);
                    }
                }));
    }

    public void requestMessage(String sessionid, int page) {
        addDisposable(manager.requestMessageList(sessionid, page).subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<MessageBean>(this) {

                    @Override
                    public void onNext(MessageBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (0 == code) {
                            getMvpView().onMessageListSuccess(smsBean);
                        } else {
                            Throwable throwable = new Throwable(smsBean.getMessage());
                            // A nonzero code goes through onError, which reports
                            // onMessageListFail; showLoading(false) below still runs afterwards.
                            onError(throwable);
                        }
                        getMvpView().showLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Receives both transport errors and nonzero codes, so code 1 with message
                        // x arrives as a Throwable whose message is x.
                        getMvpView().onMessageListFail(e);
                    }
                }));
    }
}
