/*
 * Callbacks the splash presenter uses to report whether loading splash data succeeded or failed.
 */
package com.alralix.baihui.ui.splash;

import com.alralix.baihui.bean.SplashBean;
import com.alralix.baihui.ui.base.MvpView;

public interface SplashMvpView extends MvpView {
    void onDataSuccess(SplashBean smsBean);

    void onDataFail();
}
