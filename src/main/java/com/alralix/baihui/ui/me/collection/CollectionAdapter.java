/*
 * Adapter for the collection list screen: it inflates rows whose height is a fixed share of the
 * screen and binds each CollectionBean.DataBean to an image, a shop name, a distance and, for type
 * "1", price and description lines. The item list and click listener are inherited. The delete
 * button and the row body both report taps through that one listener with the row's bean.
 * removeItem drops a row by index and redraws the list.
 */
package com.alralix.baihui.ui.me.collection;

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
import com.alralix.baihui.bean.CollectionBean;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.utils.ScreenUtil;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * 功能描述：收藏展示接口
 */

public class CollectionAdapter extends ParentAdapter<CollectionBean.DataBean> {

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_collection, parent, false);

        // Each row is one 5.5th of the screen height, rounded: a 1920-pixel screen gives 1920 /
        // 5.5 = 349.09, so 349 pixels.
        int height = (int) Math.round(ScreenUtil.getScreenHeight() / 5.5);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        view.setLayoutParams(params);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;

        // A position at or past the list size is ignored, leaving the holder as it was.
        if (getItemCount() <= position) {
            return;
        }
        CollectionBean.DataBean dataBean = beanList.get(position);
        // Both listeners send the same bean, so the receiver can tell delete from open only by the
        // clicked view passed in.
        vh.btnDelete.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, dataBean);
            }
        });
        vh.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(v, dataBean);
                }
            }
        });
        // Corners get a 10-pixel radius, and one drawable serves as both the loading placeholder
        // and the error image.
        RoundedCorners roundedCorners= new RoundedCorners(10);
        RequestOptions options= RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.test)
                .error(R.drawable.test);
        // Concatenating with an empty string turns a null path into the text "null"; a null
        // distance likewise shows as "null".
        Glide.with(vh.ivImage.getContext()).load(dataBean.getPath()+"").apply(options).into(vh.ivImage);
        vh.tvDistance.setText(dataBean.getJuli() + "");
        // Only type "1" shows the price and description lines; any other value, null included,
        // hides them. Both branches set visibility because a recycled holder keeps the state the
        // previous row left.
        if ("1".equals(dataBean.getType())) {
            vh.tvShopName.setText(dataBean.getShopname() + "");
            vh.tvShopPrice.setVisibility(View.VISIBLE);
            vh.tvCurPrice.setVisibility(View.VISIBLE);
            vh.tvShopDes.setVisibility(View.VISIBLE);
            vh.tvShopPrice.setText("门店价格:￥" + dataBean.getMprice());
            vh.tvCurPrice.setText("￥" + dataBean.getPrice());
            // getName() is trimmed when present; a null name shows as empty text.
            vh.tvShopDes.setText(dataBean.getName() == null ? "" : dataBean.getName().trim());
        } else {
            vh.tvShopName.setText(dataBean.getShopname() + "");
            vh.tvShopPrice.setVisibility(View.GONE);
            vh.tvCurPrice.setVisibility(View.GONE);
            vh.tvShopDes.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated row so binding does not search the layout
     * again.
     */
    public class VH extends RecyclerView.ViewHolder {
        public ImageView ivImage;
        public TextView tvShopName;
        public TextView tvShopPrice;
        public TextView tvShopDes;
        public TextView tvCurPrice;
        public TextView tvDistance;
        public Button btnDelete;
        public PercentRelativeLayout rlContent;

        public VH(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            tvShopName = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tvShopDes = (TextView) itemView.findViewById(R.id.tv_shop_des);
            tvDistance = (TextView) itemView.findViewById(R.id.tv_distance);
            tvCurPrice = (TextView) itemView.findViewById(R.id.tv_cur_price);
            tvShopPrice = (TextView) itemView.findViewById(R.id.tv_shop_price);
            btnDelete = (Button) itemView.findViewById(R.id.btn_delete);
            rlContent = (PercentRelativeLayout) itemView.findViewById(R.id.rl_content);
        }
    }

    /**
     * The index must lie within the list; notifyDataSetChanged rebinds every visible row rather
     * than animating the single removal.
     */
    public void removeItem(int adapterPosition) {
        beanList.remove(adapterPosition);
        notifyDataSetChanged();
    }
}
