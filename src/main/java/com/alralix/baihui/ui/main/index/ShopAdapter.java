/*
 * Binds shop beans to fixed-height rows showing a rounded logo, a shortened name and address,
 * average price, score, distance and discount. Both the more icon and the shop-info layout forward
 * a tap to the inherited itemClickListener along with the row's bean. The bean is also stored as a
 * tag on the icon and on the row view. Row height comes from the screen height when the view is
 * created, not per bind.
 */
package com.alralix.baihui.ui.main.index;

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
import com.zhy.android.percent.support.PercentRelativeLayout;

public class ShopAdapter extends ParentAdapter<ShopBean> {

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_shop, parent, false);
        // Height is the screen height divided by 5.5, then rounded. A 1920-pixel screen gives 1920
        // / 5.5 = 349.09, so 349.
        int height = (int) Math.round((ScreenUtil.getScreenHeight()/5.5));
        // Width fills the parent, and the height set here takes the place of whatever the layout
        // root declares.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        ShopAdapter.VH vh = new ShopAdapter.VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        // The cast comes before the bounds check, so a holder of another type fails even for an
        // out-of-range position.
        if (getItemCount() <= position) {
            return;
        }
        final ShopBean dataBean = beanList.get(position);
        // Set on every bind, so each row hides the divider line and shows the bottom view whatever
        // state it was recycled in.
        vh.viewLine.setVisibility(View.GONE);
        vh.viewBottom.setVisibility(View.VISIBLE);
        // Both listeners check itemClickListener at click time, so a listener set after binding
        // still gets taps. The view passed in tells which area was tapped.
        vh.ivMore.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(view, dataBean);
            }
        });

        vh.rl_shop_item.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(view, dataBean);
            }
        });

        // The tags let code that holds only the view get back the bean bound to it.
        vh.ivMore.setTag(dataBean);
        vh.itemView.setTag(dataBean);
        //商家名称
        String shopName = dataBean.getName();
        // Names longer than six chars are cut to six plus "...", so "ABCDEFGHI" becomes
        // "ABCDEF..." and a name of exactly six stays whole. Lengths count UTF-16 units, and a
        // null name throws NullPointerException.
        if (shopName.length()>6){
            shopName=shopName.substring(0,6)+"...";
        }
        vh.shopName.setText(shopName);
        // 人均价格
        vh.price.setText("人均"+dataBean.getPrice()+"元");
        // 评分
        vh.score.setText("评分"+dataBean.getScore());
        vh.distance.setText(dataBean.getJuli());
        // 折扣
        vh.discount.setText(dataBean.getDiscount()+"折");
        //商家地址
        String location = dataBean.getAddress();
        // The address follows the same rule at eight chars, so "ABCDEFGHIJ" becomes "ABCDEFGH...".
        // A null address throws NullPointerException.
        if (location.length()>8){
            location=location.substring(0,8)+"...";
        }
        vh.tv_location.setText(location);

        // Centre-crop with corners rounded by GlideRoundTransform(6). Unlike the product and video
        // lists, no disk cache strategy is set here.
        RequestOptions options = new RequestOptions().centerCrop();
        options = options.transform(new GlideRoundTransform(6));
        options.placeholder(R.drawable.test);
        options.error(R.drawable.test);
        Glide.with(holder.itemView.getContext()).load(dataBean.getLogo())
                .thumbnail(0.5f)
                .apply(options)
                .into(vh.ivImage);
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }


    /**
     * Views are looked up once per inflated list_item_shop row.
     */
    public class VH extends RecyclerView.ViewHolder {
        public View viewLine;
        public View viewBottom;
        public ImageView ivMore;
        public TextView shopName,distance,score,price,discount;
        public ImageView ivImage;
        public PercentRelativeLayout rl_shop_item;
        public TextView tv_location;

        public VH(View itemView) {
            super(itemView);
            viewLine = itemView.findViewById(R.id.view_line);
            viewBottom = itemView.findViewById(R.id.view_bottom);
            ivMore = itemView.findViewById(R.id.iv_more);
            shopName =  itemView.findViewById(R.id.tv_shop_name);
            distance = itemView.findViewById(R.id.tv_distance);
            score =  itemView.findViewById(R.id.tv_score);
            price =  itemView.findViewById(R.id.tv_avg);
            discount =  itemView.findViewById(R.id.tv_shop_discount);
            ivImage = itemView.findViewById(R.id.iv_image);
            rl_shop_item = itemView.findViewById(R.id.rl_shop_item);// 商家信息
            tv_location = itemView.findViewById(R.id.tv_location);// 地址
        }
    }

}
