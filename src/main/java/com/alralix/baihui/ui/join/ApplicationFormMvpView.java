/*
 * Callbacks that ApplicationFormPresenter uses to hand the agent submission result and the ad text
 * to its view.
 */
package com.alralix.baihui.ui.join;

import com.alralix.baihui.bean.AdFontBean;
import com.alralix.baihui.bean.AgentAddBean;
import com.alralix.baihui.ui.base.MvpView;

public interface ApplicationFormMvpView extends MvpView {

    void onResult(AgentAddBean s);

    void onAdvResult(AdFontBean bean);
}
