/*
 * Binds commission records to rows of memo, creation time and amount, reusing the
 * list_item_paylist layout, and passes the tapped record to ParentAdapter's listener.
 */
package com.alralix.baihui.ui.me.distribution;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.CommissionBean;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * Commission records: memo, time and amount; a tap passes the record on so its order can open.
 */
public class CommissionAdapter extends ParentAdapter<CommissionBean.ListBean> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_paylist, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An out-of-range position leaves the row untouched.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        CommissionBean.ListBean bean = beanList.get(position);
        vh.tvName.setText(bean.getMemo());
        // The time is shown as the raw create_time text, with no formatting.
        vh.tvTime.setText(bean.getCreate_time());
        // The plus sign is put before whatever text the amount has, so 12.50 reads +12.50.
        vh.tvMoney.setText("+" + bean.getAmount());
        // A new listener on each bind keeps the bean matched to the recycled holder.
        vh.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, bean);
            }
        });
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView tvName, tvTime, tvMoney;

        public VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvMoney = itemView.findViewById(R.id.tv_money);
        }
    }
}
