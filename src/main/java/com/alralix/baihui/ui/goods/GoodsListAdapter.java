/*
 * Fills goods cards from a list of goods. For each product it loads the image center-cropped with
 * Glide, shows the name and the price, and opens the new goods detail screen on tap. The list data
 * comes from ParentAdapter's beanList, and the layout is list_item_goods_card.
 */
package com.alralix.baihui.ui.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.GoodListBean;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.utils.UIHelper;

/**
 * Two-column goods cards: image, name and price; a tap opens the goods detail with the product id.
 */
public class GoodsListAdapter extends ParentAdapter<GoodListBean.DataBean> {
    private Context context;

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_goods_card, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against binding a position outside beanList.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        GoodListBean.DataBean dataBean = beanList.get(position);
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk. centerCrop
        // fills the card, cutting off the edges when the aspect ratio differs.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
        Glide.with(context).load(dataBean.getProduct_image()).apply(options).into(vh.image);
        vh.name.setText(dataBean.getProduct_name());
        // The fullwidth yuan sign is joined to the price string; a price of "99" shows "￥99".
        vh.price.setText("￥" + dataBean.getPrice());
        // Only the product id travels to GoodsDetailnewActivity; the detail screen has to load
        // everything else itself.
        vh.itemView.setOnClickListener(v -> UIHelper.toActivityCommon(context, GoodsDetailnewActivity.class, dataBean.getProduct_id()));
    }

    public class VH extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, price;

        public VH(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
        }
    }
}
