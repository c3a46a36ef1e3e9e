/*
 * Rows for recommendation rewards. The recommended member's nickname, the create time and the
 * reward amount are shown, the amount with a plus sign in front.
 */
package com.alralix.baihui.ui.dailiren;

import android.content.Context;

import com.alralix.baihui.bean.RecommendListBean;
import com.alralix.baihui.ui.goods.PaylistRowAdapter;

/**
 * 推荐分润：one row per recommended member, time and reward.
 */
public class PaylistAdapter5 extends PaylistRowAdapter<RecommendListBean.DataBean> {

    public PaylistAdapter5(Context context) {
        super(context);
    }

    @Override
    protected String name(RecommendListBean.DataBean bean) {
        return bean.getNickname();
    }

    @Override
    protected String time(RecommendListBean.DataBean bean) {
        return bean.getCreate_time();
    }

    @Override
    protected String money(RecommendListBean.DataBean bean) {
        // Example: a reward amount "5" shows as "+5". The plus is concatenated text.
        return "+" + bean.getAmount();
    }
}
