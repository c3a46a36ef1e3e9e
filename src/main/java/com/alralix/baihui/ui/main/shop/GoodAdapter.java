/*
 * Shows a list of GoodBean items as fixed-height RecyclerView rows, one row per bean in the
 * inherited beanList. onCreateViewHolder inflates each row and fixes its height, and VH finds the
 * row's child views once. onBindViewHolder fills the texts and image from the bean at that
 * position. It also sends clicks on the row and on its button to the inherited itemClickListener,
 * together with that bean.
 */
package com.alralix.baihui.ui.main.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.GoodBean;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.widget.GlideRoundTransform;
import com.alralix.baihui.utils.ScreenUtil;
import com.zhy.android.percent.support.PercentRelativeLayout;

public class GoodAdapter extends ParentAdapter<GoodBean> {

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_good_detail, parent, false);
        // Every row gets the same height, a sixth of ScreenUtil.getScreenHeight(), so a value of
        // 1920 gives 320; this replaces the layout's own height.
        v.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight() / 6));
        VH vh = new VH(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        // A position at or past the list size returns early, and the holder keeps whatever it
        // showed before.
        if (getItemCount() <= position) return;

        final GoodBean shopBean = beanList.get(position);

        String mprice = shopBean.getMprice();
        // Each price and count string is shown raw after a fixed text prefix, with no number
        // formatting.
        vh.tvShopPrice.setText("\u95e8\u5e97\u4ef7\u683c:\uffe5" + mprice);

        String buynum = shopBean.getBuynum();
        vh.tvSaledNum.setText("\u5df2\u552e" + buynum);

        String price = shopBean.getPrice();
        vh.tvCurPrice.setText("\uffe5" + price);

        String name = shopBean.getName();
        // A name longer than eight characters is cut to its first eight plus "...", so a
        // ten-character name shows as 11 characters.
        if (name.length() > 8) {
            name = name.substring(0, 8) + "...";
        }
        vh.tvGoodName.setText(name);

        RequestOptions options = new RequestOptions().centerCrop().transform(new GlideRoundTransform(6)).placeholder(R.drawable.test).error(R.drawable.test);
        // The bean's image loads with a half-size thumbnail first, center-cropped and passed
        // through GlideRoundTransform(6). R.drawable.test shows while it loads and if loading
        // fails.
        Glide.with(holder.itemView.getContext()).load(shopBean.getImg()).thumbnail(0.5f).apply(options).into(((VH) holder).ivImage);

        // The bean is stored as the button's tag, so code that holds only the view can get the
        // item back.
        vh.rushBuy.setTag(shopBean);
        // Each listener captures the bean bound now, and rebinding a recycled holder replaces it.
        // The row and the button report the same bean, and the view v tells them apart. When no
        // listener is set, clicks do nothing.
        vh.shop_item.setOnClickListener(v -> {
            if(itemClickListener != null){
                itemClickListener.itemClick(v, shopBean);
            }
        });
        vh.rushBuy.setOnClickListener(v -> {
            if(itemClickListener != null){
                itemClickListener.itemClick(v, shopBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows show until a list is set.
        return beanList == null ? 0 : beanList.size();
    }

    /**
     * Looks up each child view once when the row is created, so binding does not repeat
     * findViewById calls.
     */
    public class VH extends RecyclerView.ViewHolder {
        public TextView tvSaledNum;
        public TextView tvShopPrice;
        public TextView tvCurPrice;
        public TextView tvGoodName;
        public ImageView ivImage;
        public Button rushBuy;
        public PercentRelativeLayout shop_item;

        public VH(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvGoodName = itemView.findViewById(R.id.tv_good_name);
            tvCurPrice = itemView.findViewById(R.id.tv_cur_price);
            tvShopPrice = itemView.findViewById(R.id.tv_shop_price);
            tvSaledNum = itemView.findViewById(R.id.tv_saled_num);
            rushBuy = itemView.findViewById(R.id.btn_rush_buy);
            shop_item = itemView.findViewById(R.id.shop_item);
        }
    }
}
