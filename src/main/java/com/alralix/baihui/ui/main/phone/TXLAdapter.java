/*
 * Binds call-log entries (TXLBean.DataBean) to list_item_txl rows, filling the name, number and
 * time views. Both clickable areas of a row call the inherited itemClickListener with the same
 * entry.
 */
package com.alralix.baihui.ui.main.phone;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.TXLBean;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * Call log: one row per called number with the contact name when known and the call time. The
 * row (rl_content) and its detail arrow (rl_go_detail) both report the entry; the view id tells
 * them apart.
 */
public class TXLAdapter extends ParentAdapter<TXLBean.DataBean> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_txl, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position at or beyond the list size leaves the holder untouched.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        TXLBean.DataBean dataBean = beanList.get(position);
        // Numbers not found in the phone book show the number in place of a name.
        String name = dataBean.getName();
        // For a name that is empty, null or the text "null", the row shows the called number
        // twice, once in tvName and once in tvPhone.
        vh.tvName.setText(TextUtils.isEmpty(name) || "null".equals(name) ? dataBean.getCalled() : name);
        vh.tvPhone.setText(dataBean.getCalled());
        vh.tvTime.setText(dataBean.getCreate_time());
        // Listeners are set again on every bind, replacing the ones from the holder's previous
        // entry, so a recycled row never reports an old bean.
        vh.rlContent.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, dataBean);
            }
        });
        // Calls the same callback as the row itself; only the view passed as v differs.
        vh.rlGoDetail.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, dataBean);
            }
        });
    }

    /**
     * Static holder that looks up the five row views once, so a bind needs no findViewById calls.
     */
    static class VH extends RecyclerView.ViewHolder {
        View rlContent;
        View rlGoDetail;
        TextView tvName;
        TextView tvPhone;
        TextView tvTime;

        public VH(View itemView) {
            super(itemView);
            rlContent = itemView.findViewById(R.id.rl_content);
            rlGoDetail = itemView.findViewById(R.id.rl_go_detail);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
