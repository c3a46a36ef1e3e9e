/*
 * Callbacks the message presenter uses to hand a loaded page, or a failure, to its view.
 */
package com.alralix.baihui.ui.me.message;

import com.alralix.baihui.bean.MessageBean;
import com.alralix.baihui.ui.base.MvpView;

public interface MessageMvpView extends MvpView {

    void onMessageListSuccess(MessageBean smsBean);

    void onMessageListFail(Throwable e);

}
