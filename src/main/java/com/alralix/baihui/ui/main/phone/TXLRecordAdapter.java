/*
 * Binds the calls to one number to list_item_txl_record rows, each showing the called number and
 * its time, and passes a tapped entry to the inherited itemClickListener.
 */
package com.alralix.baihui.ui.main.phone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.TXLBean;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * Calls to one number, one row per call with its time.
 */
public class TXLRecordAdapter extends ParentAdapter<TXLBean.DataBean> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_txl_record, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the current list size are ignored.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        TXLBean.DataBean dataBean = beanList.get(position);
        vh.tvPhone.setText(dataBean.getCalled());
        vh.tvTime.setText(dataBean.getCreate_time());
        // The click listener is replaced on every bind, so a recycled row always reports the entry
        // it now shows.
        vh.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, dataBean);
            }
        });
    }

    /**
     * Holds the two text views, looked up once per inflated row.
     */
    static class VH extends RecyclerView.ViewHolder {
        TextView tvPhone;
        TextView tvTime;

        public VH(View itemView) {
            super(itemView);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
