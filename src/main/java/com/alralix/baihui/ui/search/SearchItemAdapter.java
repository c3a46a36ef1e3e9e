/*
 * Binds GoodBean items into fixed-height rows showing an image, name, store price, current price
 * and sold count. Only the buy button reacts to taps: it hands the row's bean to the click
 * listener held by ParentAdapter. Rows read beanList at bind time, so the list must be set through
 * the parent before items are shown.
 */
package com.alralix.baihui.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.GoodBean;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.utils.ScreenUtil;

public class SearchItemAdapter extends ParentAdapter<GoodBean> {

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_good_detail, parent, false);
        // Height is a sixth of the screen height by integer division, e.g. a 1920 px screen gives
        // 320 px rows, replacing the height from the inflated layout.
        view.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil.getScreenHeight() / 6));
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        // Positions at or past the list size are skipped instead of reaching beanList.get.
        if (getItemCount() <= position)
            return;

        final GoodBean shopBean = beanList.get(position);
        OnClickListener clickListener = new OnClickListener();
        // Store price comes from getPrice and the large current price from getMprice, both
        // prefixed with the ￥ sign; the sold label prefixes the buy count.
        vh.tvShopPrice.setText("门店价格:￥" + shopBean.getPrice());
        vh.tvSaledNum.setText("已售" + shopBean.getBuynum());
        vh.tvCurPrice.setText("￥" + shopBean.getMprice());
        vh.tvGoodName.setText(shopBean.getName());

        // Corners are rounded with a 10 px radius through a Glide transform applied to the loaded
        // image.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        Glide.with(holder.itemView.getContext()).load(shopBean.getImg())
                .apply(options).into(((VH) holder).ivImage);
        vh.rushBuy.setTag(shopBean);
        // The listener captures this bind's bean, so a recycled row gets a new listener for its
        // new item; nothing happens if no item listener is set.
        vh.rushBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(v, shopBean);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, which also makes onBindViewHolder return early.
        return beanList == null ? 0 : beanList.size();
    }


    /**
     * Holds the child views looked up once when a row is inflated, so binding avoids repeated
     * findViewById calls.
     */
    public class VH extends RecyclerView.ViewHolder {

        public ImageView ivImage;
        public TextView tvGoodName;
        public TextView tvCurPrice;
        public TextView tvShopPrice;
        public TextView tvSaledNum;
        public Button rushBuy;

        public VH(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvGoodName = itemView.findViewById(R.id.tv_good_name);
            tvCurPrice = itemView.findViewById(R.id.tv_cur_price);
            tvShopPrice = itemView.findViewById(R.id.tv_shop_price);
            tvSaledNum = itemView.findViewById(R.id.tv_saled_num);
            rushBuy = itemView.findViewById(R.id.btn_rush_buy);
        }
    }

    public class OnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
            }
        }
    }
}
