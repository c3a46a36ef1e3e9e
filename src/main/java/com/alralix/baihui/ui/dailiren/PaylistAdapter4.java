/*
 * Rows for a shop's profit-share entries. The memo text is the row's name, the create time its
 * time, and the amount is shown with a plus sign.
 */
package com.alralix.baihui.ui.dailiren;

import android.content.Context;

import com.alralix.baihui.bean.ShareListBean;
import com.alralix.baihui.ui.goods.PaylistRowAdapter;

/**
 * 门店分润：one row per profit share of the shop, memo, time and amount.
 */
public class PaylistAdapter4 extends PaylistRowAdapter<ShareListBean.DataBean> {

    public PaylistAdapter4(Context context) {
        super(context);
    }

    @Override
    protected String name(ShareListBean.DataBean bean) {
        return bean.getMemo();
    }

    @Override
    protected String time(ShareListBean.DataBean bean) {
        return bean.getCreate_time();
    }

    @Override
    protected String money(ShareListBean.DataBean bean) {
        // Example: amount "8.8" shows as "+8.8"; only the string is prefixed, no number is parsed.
        return "+" + bean.getAmount();
    }
}
