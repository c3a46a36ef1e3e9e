/*
 * RecyclerView adapter whose row form is fixed when it is built, by type. TYPE_INTEGRAL inflates
 * list_item_integral_goods into IntegralVH; any other value inflates list_item_shop into ShopVH,
 * with a height derived from the screen. onBindViewHolder chooses its branch by the holder's class
 * and not by type, so binding always matches the layout that was created. Every clickable part of
 * a row shares one listener, which passes the row's ShopBean to the inherited itemClickListener.
 */
package com.alralix.baihui.ui.main.union;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.widget.GlideRoundTransform;
import com.alralix.baihui.utils.ScreenUtil;

/**
 * List of ShopBean rows in one of two forms: type 0 shows merchants (name, price per head,
 * score, distance, discount, address), type 1 shows goods bought with points (picture, name,
 * points and an exchange button). The clicked view's id tells the listener which part was hit.
 */
public class BaihuiAdapter extends ParentAdapter<ShopBean> {

    /**
     * Only TYPE_INTEGRAL is ever compared, so any type other than 1, including TYPE_SHOP, produces
     * shop rows.
     */
    private static final int TYPE_SHOP = 0;
    private static final int TYPE_INTEGRAL = 1;

    /**
     * Decides the layout of every row; the viewType argument of onCreateViewHolder is not
     * consulted.
     */
    private int type;

    public BaihuiAdapter(int type, Context context) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (type == TYPE_INTEGRAL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_integral_goods, parent, false);
            return new IntegralVH(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_shop, parent, false);
        // Same row height as the home page's shop list: one 5.5th of the screen height.
        int height = (int) Math.round((ScreenUtil.getScreenHeight() / 5.5));
        // A width of MATCH_PARENT keeps the row as wide as the list; only the height is fixed.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        return new ShopVH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position past the current list size leaves the holder unchanged.
        if (getItemCount() <= position) {
            return;
        }
        final ShopBean dataBean = beanList.get(position);
        // One listener per bind captures this row's bean and is shared by every clickable view in
        // the row. The receiver tells those views apart by the id of the view it is given.
        View.OnClickListener listener = view -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(view, dataBean);
            }
        };
        // Rounds the corners by 6 after centerCrop; R.drawable.test shows while the image loads
        // and again if the load fails.
        RequestOptions options = new RequestOptions().centerCrop()
                .transform(new GlideRoundTransform(6))
                .placeholder(R.drawable.test)
                .error(R.drawable.test);
        if (holder instanceof IntegralVH) {
            IntegralVH vh = (IntegralVH) holder;
            vh.rlIntegralItem.setOnClickListener(listener);
            vh.btnExchange.setOnClickListener(listener);
            vh.name.setText(dataBean.getName());
            // Points are joined to the 积分 suffix, so a score of 200 shows as "200积分".
            vh.score.setText(dataBean.getScore() + "积分");
            Glide.with(holder.itemView.getContext()).load(dataBean.getLogo()).apply(options).into(vh.ivImage);
            return;
        }
        ShopVH vh = (ShopVH) holder;
        // Shop rows always hide the separator line and show the bottom spacer; both are set on
        // every bind, so recycled rows stay the same.
        vh.viewLine.setVisibility(View.GONE);
        vh.viewBottom.setVisibility(View.VISIBLE);
        vh.ivMore.setOnClickListener(listener);
        vh.rlShopItem.setOnClickListener(listener);
        vh.shopName.setText(dataBean.getName());
        // For a price of 35, a score of 4.5 and a discount of 8, the row shows "人均35元", "评分4.5"
        // and "8折".
        vh.price.setText("人均" + dataBean.getPrice() + "元");
        vh.score.setText("评分" + dataBean.getScore());
        // getJuli is shown unchanged, so it must already be display text.
        vh.distance.setText(dataBean.getJuli());
        vh.discount.setText(dataBean.getDiscount() + "折");
        vh.location.setText(dataBean.getAddress());
        // thumbnail(0.5f) shows a half-size image first; the options add the same rounding and
        // placeholders used by integral rows.
        Glide.with(holder.itemView.getContext()).load(dataBean.getLogo())
                .thumbnail(0.5f)
                .apply(options)
                .into(vh.ivImage);
    }

    /**
     * Caches the views of one list_item_shop row, including the two clickable ones, rlShopItem and
     * ivMore.
     */
    public class ShopVH extends RecyclerView.ViewHolder {
        public View viewLine;
        public View viewBottom;
        public ImageView ivMore;
        public TextView shopName, distance, score, price, discount, location;
        public ImageView ivImage;
        public View rlShopItem;

        public ShopVH(View itemView) {
            super(itemView);
            viewLine = itemView.findViewById(R.id.view_line);
            viewBottom = itemView.findViewById(R.id.view_bottom);
            ivMore = itemView.findViewById(R.id.iv_more);
            shopName = itemView.findViewById(R.id.tv_shop_name);
            distance = itemView.findViewById(R.id.tv_distance);
            score = itemView.findViewById(R.id.tv_score);
            price = itemView.findViewById(R.id.tv_avg);
            discount = itemView.findViewById(R.id.tv_shop_discount);
            ivImage = itemView.findViewById(R.id.iv_image);
            rlShopItem = itemView.findViewById(R.id.rl_shop_item);
            location = itemView.findViewById(R.id.tv_location);
        }
    }

    /**
     * Caches the views of one list_item_integral_goods row; both rlIntegralItem and btnExchange
     * report clicks.
     */
    public class IntegralVH extends RecyclerView.ViewHolder {
        public View rlIntegralItem;
        public ImageView ivImage;
        public TextView name, score;
        public View btnExchange;

        public IntegralVH(View itemView) {
            super(itemView);
            rlIntegralItem = itemView.findViewById(R.id.rl_integral_item);
            ivImage = itemView.findViewById(R.id.iv_image);
            name = itemView.findViewById(R.id.tv_name);
            score = itemView.findViewById(R.id.tv_score);
            btnExchange = itemView.findViewById(R.id.btn_exchange);
        }
    }
}
