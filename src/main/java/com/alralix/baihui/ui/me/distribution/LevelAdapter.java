/*
 * Binds one team level's members to rows of nickname, mobile and creation time. Unlike the other
 * adapters here, it sets no click listener, so rows report no taps even when ParentAdapter's
 * listener is set.
 */
package com.alralix.baihui.ui.me.distribution;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.LevelBean;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * Team members of one level: nickname, phone and the time they joined.
 */
public class LevelAdapter extends ParentAdapter<LevelBean.ListBean> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_level, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Out-of-range positions return without binding.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        LevelBean.ListBean bean = beanList.get(position);
        // All three values are shown as received, with no masking of the mobile number and no
        // formatting of the time.
        vh.tvName.setText(bean.getNickname());
        vh.tvPhone.setText(bean.getMobile());
        vh.tvTime.setText(bean.getCreate_time());
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView tvName, tvPhone, tvTime;

        public VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
