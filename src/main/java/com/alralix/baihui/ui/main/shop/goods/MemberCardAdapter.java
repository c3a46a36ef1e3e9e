/*
 * Fills MemberItemAdapter rows from MemberCardBean.Member with the product name and image; no
 * price is shown, and clicks are reported.
 */
package com.alralix.baihui.ui.main.shop.goods;

import android.content.Context;

import com.alralix.baihui.bean.MemberCardBean;

/**
 * Member cards the user holds at a shop: card picture and name; a click reports the card.
 */
public class MemberCardAdapter extends MemberItemAdapter<MemberCardBean.Member> {

    public MemberCardAdapter(Context context) {
        super(context);
    }

    @Override
    protected String name(MemberCardBean.Member item) {
        // The card's product name is used as the row title.
        return item.getProduct_name();
    }

    @Override
    protected String image(MemberCardBean.Member item) {
        return item.getProduct_image();
    }
}
