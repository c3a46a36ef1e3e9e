/*
 * Grid adapter for the gift list. Each cell binds one GiftBean.DataBean by loading its image with
 * Glide and showing its name, and it exposes the image as a clickable child.
 */
package com.alralix.baihui.ui.join;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.GiftBean;
import com.alralix.baihui.ui.widget.GlideRoundTransform;

import java.util.List;

public class GiftListAdapter extends BaseQuickAdapter<GiftBean.DataBean, BaseViewHolder> {
    public GiftListAdapter(int layoutResId, List<GiftBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GiftBean.DataBean item) {
        // The image is center-cropped first and then given rounded corners with a radius argument
        // of 8; the placeholder drawable shows while the image loads.
        Glide.with(mContext)
                .load(item.getGift_image())
                .placeholder(R.drawable.pic_load_error)
                .transform(new CenterCrop(), new GlideRoundTransform(8))
                .into((ImageView) helper.getView(R.id.image));
        helper.setText(R.id.text, item.getGift_name());
        // Registers the image as a child click target, so taps reach the adapter's item-child
        // click listener rather than a plain item click.
        helper.addOnClickListener(R.id.image);
    }
}
