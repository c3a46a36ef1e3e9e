/*
 * Binds BuyLogBean.DataBean purchase records to list_item_buy_log rows with the product name, the
 * price prefixed by the yuan sign, and the time. Rows have no click handling.
 */
package com.alralix.baihui.ui.main.shop.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.BuyLogBean;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * Purchase records at one shop: what was bought, the amount and when.
 */
public class BuylogAdapter extends ParentAdapter<BuyLogBean.DataBean> {

    private Context context;

    public BuylogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_buy_log, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position past the current list size leaves the holder as it was.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        BuyLogBean.DataBean dataBean = beanList.get(position);
        vh.name.setText(dataBean.getProduct_name());
        // The sign is joined to the raw value, so a price of 12.5 shows as "￥12.5".
        vh.price.setText("￥" + dataBean.getPrice());
        vh.create_time.setText(dataBean.getCreate_time());
    }

    /**
     * Caches the name, price and time views of one purchase row.
     */
    public class VH extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView price;
        public TextView create_time;

        public VH(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            create_time = itemView.findViewById(R.id.create_time);
        }
    }
}
