/*
 * Fills MemberItemAdapter rows from MemberProjBean.Member with the product name, image and price;
 * clicks are reported.
 */
package com.alralix.baihui.ui.main.shop.goods;

import android.content.Context;

import com.alralix.baihui.bean.MemberProjBean;

/**
 * Member projects a shop offers: picture, name and price; a click reports the project.
 */
public class MemberProjAdapter extends MemberItemAdapter<MemberProjBean.Member> {

    public MemberProjAdapter(Context context) {
        super(context);
    }

    @Override
    protected String name(MemberProjBean.Member item) {
        return item.getProduct_name();
    }

    @Override
    protected String image(MemberProjBean.Member item) {
        return item.getProduct_image();
    }

    @Override
    protected String price(MemberProjBean.Member item) {
        // Never null, so the price always shows; a price of 30 becomes "￥30".
        return "￥" + item.getPrice();
    }
}
