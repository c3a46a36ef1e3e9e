/*
 * Rows for a shop's sales. The buyer's nickname is the name, the create time is the time, and the
 * amount gets a plus sign.
 */
package com.alralix.baihui.ui.dailiren;

import android.content.Context;

import com.alralix.baihui.bean.SaleBean;
import com.alralix.baihui.ui.goods.PaylistRowAdapter;

/**
 * 门店销售列表：one row per sale of the shop, buyer, time and amount.
 */
public class PaylistAdapter2 extends PaylistRowAdapter<SaleBean.DataBean> {

    public PaylistAdapter2(Context context) {
        super(context);
    }

    @Override
    protected String name(SaleBean.DataBean bean) {
        return bean.getNickname();
    }

    @Override
    protected String time(SaleBean.DataBean bean) {
        return bean.getCreate_time();
    }

    @Override
    protected String money(SaleBean.DataBean bean) {
        // Example: amount "30.00" shows as "+30.00". The sign is added as text, whatever value the
        // bean holds.
        return "+" + bean.getAmount();
    }
}
