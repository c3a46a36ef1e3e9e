package com.alralix.baihui.ui.join;

import com.alralix.baihui.bean.AgentDetailBean;
import com.alralix.baihui.ui.base.MvpView;

/**
 * Callback for the agent detail request.
 */
public interface GiftInfoViewMvpView extends MvpView {
    void onResult(AgentDetailBean s);
}
