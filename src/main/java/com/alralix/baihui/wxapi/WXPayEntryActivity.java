/*
 * Reuses WXEntryActivity's intent handling but replaces onResp, so no token request is made for a
 * payment.
 */
package com.alralix.baihui.wxapi;

import com.alralix.baihui.Constant;
import com.alralix.baihui.utils.EventCenter;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * The screen the WeChat app calls back after a payment; it takes the answer as WXEntryActivity
 * does, and posts its outcome as Constant.MESSAGE_WECHAT_PAY with "success", "fail" or "cancel".
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // Any OK answer counts as success, whatever its type; a cancel is told apart from all
        // other errors.
        String result = resp.errCode == BaseResp.ErrCode.ERR_OK ? "success"
                : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "cancel" : "fail";
        EventBus.getDefault().post(new EventCenter<>(result, Constant.MESSAGE_WECHAT_PAY));
        finish();
    }
}
