/*
 * Inflates one welfare row per bean with the constructor's context and fills it from the inherited
 * beanList: the product image through Glide, then the name, then the price with a yuan sign in
 * front. The 领取 button is the only view that gets a click handler, and it reports the row's bean.
 */
package com.alralix.baihui.ui.welfare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.WelfareBean;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * Welfare goods: image, name, price and a 领取 button; only the button is passed to the listener.
 */
public class WelfareListAdapter extends ParentAdapter<WelfareBean.DataBean> {
    private Context context;

    public WelfareListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_welfare, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        WelfareBean.DataBean dataBean = beanList.get(position);
        // RoundedCorners takes pixels, so the 10 px radius looks smaller on dense screens; the
        // same drawable is shown while loading and when the load fails.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10))
                .placeholder(R.drawable.test).error(R.drawable.test);
        // into(vh.image) replaces any load still pending on that ImageView, so a recycled row does
        // not end up showing an older product's image.
        Glide.with(context).load(dataBean.getProduct_image()).apply(options).into(vh.image);
        vh.name.setText(dataBean.getProduct_name());
        // For example, a price of 9.9 shows as ￥9.9; the value is joined exactly as returned, with
        // no number formatting.
        vh.price.setText("￥" + dataBean.getPrice());
        vh.lingqu.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, dataBean);
            }
        });
    }

    public class VH extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name, price, lingqu;

        public VH(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            lingqu = itemView.findViewById(R.id.lingqu);
        }
    }
}
