/*
 * Callbacks through which JoinPresenter hands each reply bean to the screen; the overload is
 * chosen by the bean type passed.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.bean.AdFontBean;
import com.alralix.baihui.bean.GetStatusNewBean;
import com.alralix.baihui.bean.JoinFontBean;
import com.alralix.baihui.ui.base.MvpView;

public interface JoinMvpView extends MvpView {
    void onResult(GetStatusNewBean bean);

    void onResult(AdFontBean bean);

    void onResult(JoinFontBean bean);
}
