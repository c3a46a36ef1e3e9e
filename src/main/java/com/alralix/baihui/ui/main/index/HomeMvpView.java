package com.alralix.baihui.ui.main.index;

import com.alralix.baihui.bean.IndexBean;
import com.alralix.baihui.bean.UrlBean;
import com.alralix.baihui.ui.base.MvpView;

/**
 * Callbacks the home presenter delivers on the UI thread once a request returns code 0, and when
 * the index request fails.
 */
public interface HomeMvpView extends MvpView {
    void onIndexDataSuccess(IndexBean data);
    void onOtherUrlSuccess(UrlBean data);
    void onIndexDataFail();
}
