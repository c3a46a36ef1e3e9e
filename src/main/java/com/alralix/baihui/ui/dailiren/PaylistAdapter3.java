/*
 * Rows for a shop's withdrawals. Each row has the fixed label 提现, its create time, and the amount
 * with a leading minus.
 */
package com.alralix.baihui.ui.dailiren;

import android.content.Context;

import com.alralix.baihui.bean.SaleBean;
import com.alralix.baihui.ui.goods.PaylistRowAdapter;

/**
 * 提现记录：one row per withdrawal of the shop, time and amount.
 */
public class PaylistAdapter3 extends PaylistRowAdapter<SaleBean.DataBean> {

    public PaylistAdapter3(Context context) {
        super(context);
    }

    @Override
    protected String name(SaleBean.DataBean bean) {
        return "提现";
    }

    @Override
    protected String time(SaleBean.DataBean bean) {
        return bean.getCreate_time();
    }

    @Override
    protected String money(SaleBean.DataBean bean) {
        // Example: amount "50" shows as "-50". The minus is prepended as text, not computed.
        return "-" + bean.getAmount();
    }
}
