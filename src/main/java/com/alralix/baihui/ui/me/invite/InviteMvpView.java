/*
 * Callback the invite presenter uses to hand a successful response to its view.
 */
package com.alralix.baihui.ui.me.invite;

import com.alralix.baihui.bean.InviteBean;
import com.alralix.baihui.ui.base.MvpView;

public interface InviteMvpView extends MvpView {
    void onQrSuccess(InviteBean smsBean);
}
