/*
 * Callbacks a screen implements to receive list-loading, reservation-creation and deletion
 * results; the list screen and the add screen each leave the callbacks they don't use empty.
 */
package com.alralix.baihui.ui.me.reservation;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.ReservationBean;
import com.alralix.baihui.ui.base.MvpView;

public interface ReservationMvpView extends MvpView {
    void onDataSuccess(ReservationBean smsBean);
    void onDataFail();
    void onReservationSuccess(ExeBean sms);
    void onReservationFail(Throwable e);
    void onReservationDeleteSuccess(ExeBean sms);
    void onReservationDeleteFail(Throwable e);
}
