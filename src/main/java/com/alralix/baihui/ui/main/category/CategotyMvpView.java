/*
 * View callbacks through which CategoryPresenter delivers successful category and hot-keyword
 * responses.
 */
package com.alralix.baihui.ui.main.category;

import com.alralix.baihui.bean.CategotyBean;
import com.alralix.baihui.bean.HotkeyBean;
import com.alralix.baihui.ui.base.MvpView;

public interface CategotyMvpView extends MvpView {

    void getCategoryList(CategotyBean categotyBean);

    void getHotkeyBean(HotkeyBean hotkeyBean);

}
