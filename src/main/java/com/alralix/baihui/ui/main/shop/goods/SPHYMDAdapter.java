/*
 * Fills MemberItemAdapter rows from ShopBean2.DataBean, using the shop name as the title and the
 * logo as the picture; clicks are reported.
 */
package com.alralix.baihui.ui.main.shop.goods;

import android.content.Context;

import com.alralix.baihui.bean.ShopBean2;

/**
 * Shops where the user is a member: logo and shop name; a click reports the shop.
 */
public class SPHYMDAdapter extends MemberItemAdapter<ShopBean2.DataBean> {

    public SPHYMDAdapter(Context context) {
        super(context);
    }

    @Override
    protected String name(ShopBean2.DataBean item) {
        return item.getShop_name();
    }

    @Override
    protected String image(ShopBean2.DataBean item) {
        return item.getLogo();
    }
}
