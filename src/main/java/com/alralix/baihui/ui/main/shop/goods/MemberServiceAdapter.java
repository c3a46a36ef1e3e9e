/*
 * Fills MemberItemAdapter rows from MemberServiceBean.DataBean with the product name and image and
 * no price.
 */
package com.alralix.baihui.ui.main.shop.goods;

import android.content.Context;

import com.alralix.baihui.bean.MemberServiceBean;

/**
 * Services included in one member card: picture and name.
 */
public class MemberServiceAdapter extends MemberItemAdapter<MemberServiceBean.DataBean> {

    public MemberServiceAdapter(Context context) {
        super(context);
    }

    @Override
    protected String name(MemberServiceBean.DataBean item) {
        return item.getProduct_name();
    }

    @Override
    protected String image(MemberServiceBean.DataBean item) {
        return item.getProduct_image();
    }

    @Override
    protected boolean reportsClicks() {
        // Rows for services are display only and get no click listener.
        return false;
    }
}
