/*
 * Adapter that shows collected products from CollectBean.DataBean in rows inflated from
 * list_item_collect_new at the layout's own size, each with a rounded image, a name and a price.
 * Taps on the delete text and on the row's outer layout both go to the inherited click listener
 * with the row's bean. removeItem removes by index and refreshes the whole list.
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

public class CollectionAdapter2 extends ParentAdapter<CollectBean.DataBean> {

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_collect_new, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;

        // A position at or past the list size is skipped, so the holder stays unbound.
        if (getItemCount() <= position) {
            return;
        }
        CollectBean.DataBean dataBean = beanList.get(position);
        // The same bean reaches the listener for both taps; the clicked view is what separates
        // delete from opening the item.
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

        // Images get a 10-pixel corner radius, and one drawable serves as placeholder and error
        // image.
        RoundedCorners roundedCorners= new RoundedCorners(10);
        RequestOptions options= RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.test)
                .error(R.drawable.test);
        Glide.with(vh.image.getContext()).load(dataBean.getProduct_image()+"").apply(options).into(vh.image);
        // String concatenation shows a null price as "￥null" and a null name as "null".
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
     * Removes the item at the given index, which must be in range, then redraws every row.
     */
    public void removeItem(int adapterPosition) {
        beanList.remove(adapterPosition);
        notifyDataSetChanged();
    }
}
