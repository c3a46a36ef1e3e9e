package com.alralix.baihui.ui.main.shop.goods;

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
import com.alralix.baihui.bean.ShopBean2;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.widget.GlideRoundTransform;

/**
 * Shops where the user is a member: logo and shop name; a click reports the shop.
 */
public class SPHYMDAdapter extends ParentAdapter<ShopBean2.DataBean> {

    private Context context;

    public SPHYMDAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_member_product, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        ShopBean2.DataBean dataBean = beanList.get(position);
        vh.name.setText(dataBean.getShop_name());
        vh.price.setVisibility(View.GONE);

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(6));
        Glide.with(holder.itemView.getContext())
                .load(dataBean.getLogo())
                .apply(options).into(vh.image);

        vh.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, dataBean);
            }
        });
    }

    public class VH extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView price;
        public ImageView image;

        public VH(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            image = itemView.findViewById(R.id.image);
        }
    }
}
