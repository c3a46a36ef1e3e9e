/*
 * Callbacks the level presenter uses to hand the view either a response or a failure.
 */
package com.alralix.baihui.ui.me.distribution;

import com.alralix.baihui.bean.LevelBean;
import com.alralix.baihui.ui.base.MvpView;

public interface LevelMvpView extends MvpView {

    void onDataSuccess(LevelBean recListBean);

    void onDataFail();
}
