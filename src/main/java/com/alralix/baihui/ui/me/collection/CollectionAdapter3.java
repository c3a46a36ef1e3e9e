/*
 * Adapter that binds CollectBean.DataBean items into list_item_collect_new rows, showing a rounded
 * product image, a name and a "￥" price. The inherited listener receives the row's bean on a tap
 * on either the delete text or the outer layout. removeItem deletes one entry by index and
 * refreshes all rows.
 */
package com.alralix.baihui.ui.me.collection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CollectBean;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * 功能描述：收藏展示接口
 */

public class CollectionAdapter3 extends ParentAdapter<CollectBean.DataBean> {

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_collect_new, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;

        // Positions beyond the end of the list return early without binding anything.
        if (getItemCount() <= position) {
            return;
        }
        CollectBean.DataBean dataBean = beanList.get(position);
        // Delete and open taps pass the identical bean, so the listener must check which view was
        // clicked.
        vh.delete.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, dataBean);
            }
        });
        vh.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(v, dataBean);
                }
            }
        });

        // A 10-pixel corner radius is applied, and the same drawable is shown while loading and on
        // a failed load.
        RoundedCorners roundedCorners= new RoundedCorners(10);
        RequestOptions options= RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.test)
                .error(R.drawable.test);
        // Adding an empty string makes a null image path the literal text "null"; the price and
        // name lines below treat null the same way.
        Glide.with(vh.image.getContext()).load(dataBean.getProduct_image()+"").apply(options).into(vh.image);
        vh.price.setText("￥"+dataBean.getPrice());
        vh.name.setText(""+dataBean.getProduct_name());

    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;
        public TextView delete;
        public RelativeLayout parent;
        public TextView price;

        public VH(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.name);
            delete = (TextView) itemView.findViewById(R.id.delete);
            parent = (RelativeLayout) itemView.findViewById(R.id.parent);
            price = (TextView) itemView.findViewById(R.id.price);
        }
    }

    /**
     * The index must be within the list; the full-list notify rebinds all visible rows.
     */
    public void removeItem(int adapterPosition) {
        beanList.remove(adapterPosition);
        notifyDataSetChanged();
    }
}
