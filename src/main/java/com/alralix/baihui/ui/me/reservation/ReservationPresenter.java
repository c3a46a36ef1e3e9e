/*
 * Fetches a user's reservation pages and the list of bookable times, and adds or deletes
 * reservations through the inherited manager. Each request runs on an io scheduler and is tracked
 * with addDisposable. The page request delivers results on the ui scheduler, while the time, add
 * and delete requests observe on the io scheduler. In every callback a code of 0 counts as
 * success, and any other code is rerouted into onError with the server message. The time request
 * stores the whole reply as JSON in the app cache directory, and offerList reads that file back,
 * so offerList yields items only after a time request has written it.
 */
package com.alralix.baihui.ui.me.reservation;

import com.google.gson.Gson;
import com.alralix.baihui.App;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.ReservationBean;
import com.alralix.baihui.bean.ReservationItem;
import com.alralix.baihui.bean.ReservationTime;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.BasePresenter;
import com.alralix.baihui.ui.base.RxCallbackWrapper;
import com.alralix.baihui.utils.TextUtil;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReservationPresenter extends BasePresenter<ReservationMvpView> {
    @Inject
    ReservationPresenter() {

    }

    /**
     * Any non-zero code is treated as a failure, so the view gets onDataFail once, from onError.
     */
    public void requestReservation(String uid, int pageIndex) {
        addDisposable(manager.requestReservation(uid, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().ui())
                .subscribeWith(new RxCallbackWrapper<ReservationBean>(ReservationPresenter.this) {
                    @Override
                    public void onNext(ReservationBean smsBean) {
                        super.onNext(smsBean);
                        int code = smsBean.getCode();
                        if (code == 0) {
                            getMvpView().onDataSuccess(smsBean);
                        } else {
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

    /**
     * Success only writes the cache file and failure only reaches the wrapper's onError, so the
     * view is not notified either way; callers learn of the data by calling offerList afterwards.
     */
    public void requestReservationTime() {
        addDisposable(manager.requestReservationTime()
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().io())
                .subscribeWith(new RxCallbackWrapper<ReservationTime>(ReservationPresenter.this) {
                    @Override
                    public void onNext(ReservationTime sms) {
                        int code = sms.getCode();
                        if (code == 0) {
                            App.getInstance().getCacheDir().getAbsolutePath();
                            // The whole reply, code and message included, is serialized, so
                            // offerList can parse it back with the same ReservationTime class from
                            // the cache directory and file name used here.
                            TextUtil.writeTxtToFile(new Gson().toJson(sms), App.getInstance().getCacheDir().getAbsolutePath(), "/reservation.json");
                        } else {
                            onError(new Exception(sms.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        super.onError(e);
                    }
                }));
    }

    /**
     * Reads the file from the cache directory path written by requestReservationTime and builds
     * one ReservationItem per time string, keeping file order.
     */
    public List<ReservationItem> offerList() {
        String absolutePath = App.getInstance().getCacheDir().getAbsolutePath() + "/reservation.json";
        File file = new File(absolutePath);
        String fileContent = TextUtil.getContent(file);
        LogUtil.e("fileContent" + fileContent);
        // If the file was never written, or its data list is absent, the fromJson result or
        // getData() can be null and an empty list is returned.
        ReservationTime reservationTime = new Gson().fromJson(fileContent, ReservationTime.class);
        List<String> data = reservationTime == null ? null : reservationTime.getData();
        List<ReservationItem> items = new ArrayList<>();
        if (data == null) {
            return items;
        }
        // For example, a stored data list of two strings gives two items whose time fields hold
        // those two strings in the same order.
        for (int i = 0; i < data.size(); i++) {
            data.get(i);
            ReservationItem item = new ReservationItem();
            item.time = data.get(i);
            items.add(item);
        }
        return items;
    }

    /**
     * Passes the booking fields to the manager unchanged; code 0 hands the ExeBean to
     * onReservationSuccess, and onReservationFail receives either the transport error or an
     * Exception carrying the server message.
     */
    public void requestReservationAdd(String uid, String phone, String create_time, String id, String num) {
        addDisposable(manager.requestReservationAdd(uid, phone, create_time, id, num)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().io())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(ReservationPresenter.this) {
                    @Override
                    public void onNext(ExeBean sms) {
                        int code = sms.getCode();
                        if (code == 0) {
                            getMvpView().onReservationSuccess(sms);
                        } else {
                            onError(new Exception(sms.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        super.onError(e);
                        getMvpView().onReservationFail(e);
                    }
                }));
    }

    /**
     * Works like requestReservationAdd, but reports through onReservationDeleteSuccess and
     * onReservationDeleteFail.
     */
    public void requestReservationDelete(String sessionid, String id) {
        addDisposable(manager.requestReservationDelete(sessionid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(getSchedulerProvider().io())
                .subscribeWith(new RxCallbackWrapper<ExeBean>(ReservationPresenter.this) {
                    @Override
                    public void onNext(ExeBean sms) {
                        int code = sms.getCode();
                        if (code == 0) {
                            getMvpView().onReservationDeleteSuccess(sms);
                        } else {
                            onError(new Exception(sms.getMessage()));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        super.onError(e);
                        getMvpView().onReservationDeleteFail(e);
                    }
                }));
    }
}
