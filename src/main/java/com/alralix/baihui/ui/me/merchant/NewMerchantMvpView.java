/*
 * Callbacks the presenter uses to hand the result of a submitted merchant and the category filter
 * list back to the screen.
 */
package com.alralix.baihui.ui.me.merchant;

import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.ui.base.MvpView;

public interface NewMerchantMvpView extends MvpView {
    void onSuccess(ExeBean bean);
    void onFilterResult(FilterBean bean);
}
