/*
 * Stand-in for ConvenientBanner 2.1.x (not served by any registry): the holder of one banner
 * page; initView runs from the constructor, updateUI shows the page's data.
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public abstract class Holder<T> {

    public Holder(View itemView) {
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    public abstract void updateUI(T data);
}
