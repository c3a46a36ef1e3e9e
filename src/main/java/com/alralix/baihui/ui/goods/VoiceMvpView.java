/*
 * Declares the one callback through which the polled payment reply reaches the screen.
 */
package com.alralix.baihui.ui.goods;

import com.alralix.baihui.bean.PayVoiceBean;
import com.alralix.baihui.ui.base.MvpView;

/**
 * View contract for the payment voice broadcast.
 */
public interface VoiceMvpView extends MvpView {
    void getPayVoice(PayVoiceBean payVoiceBean);
}
