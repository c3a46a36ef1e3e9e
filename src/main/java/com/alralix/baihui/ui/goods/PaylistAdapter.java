/*
 * Rows for received payments. The memo is the name, the create time the time, and the amount gets
 * a plus sign.
 */
package com.alralix.baihui.ui.goods;

import android.content.Context;

import com.alralix.baihui.bean.PaylistBean;

/**
 * 收款记录：one row per received payment, memo, time and amount.
 */
public class PaylistAdapter extends PaylistRowAdapter<PaylistBean.DataBean> {

    public PaylistAdapter(Context context) {
        super(context);
    }

    @Override
    protected String name(PaylistBean.DataBean bean) {
        return bean.getMemo();
    }

    @Override
    protected String time(PaylistBean.DataBean bean) {
        return bean.getCreate_time();
    }

    @Override
    protected String money(PaylistBean.DataBean bean) {
        // A payment amount "20" shows as "+20"; the sign is text.
        return "+" + bean.getAmount();
    }
}
