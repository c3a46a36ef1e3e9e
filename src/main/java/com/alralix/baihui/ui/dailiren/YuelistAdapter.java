/*
 * Rows for a merchant's balance history. The memo is the name, the create time the time, and the
 * amount as given.
 */
package com.alralix.baihui.ui.dailiren;

import android.content.Context;

import com.alralix.baihui.bean.financeListBean;
import com.alralix.baihui.ui.goods.PaylistRowAdapter;

/**
 * 商家余额明细：memo, time and amount of each balance change.
 */
public class YuelistAdapter extends PaylistRowAdapter<financeListBean.ListsBean> {

    public YuelistAdapter(Context context) {
        super(context);
    }

    @Override
    protected String name(financeListBean.ListsBean bean) {
        return bean.getMemo();
    }

    @Override
    protected String time(financeListBean.ListsBean bean) {
        return bean.getCreate_time();
    }

    @Override
    protected String money(financeListBean.ListsBean bean) {
        // No sign is added here, unlike the other money lists, so any sign shown is whatever the
        // amount string already carries.
        return bean.getAmount();
    }
}
