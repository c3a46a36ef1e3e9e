/*
 * Stand-in for ConvenientBanner 2.1.x (not served by any registry): makes the holder for a page
 * view inflated from getLayoutId().
 */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

public interface CBViewHolderCreator {
    Holder createHolder(View itemView);

    int getLayoutId();
}
