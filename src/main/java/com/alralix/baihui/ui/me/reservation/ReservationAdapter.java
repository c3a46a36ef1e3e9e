/*
 * Binds reservations to rows of shop name, time, party size and contact phone, each behind a fixed
 * Chinese label.
 */
package com.alralix.baihui.ui.me.reservation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.ReservationBean;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * Reservations: shop, time, people and phone. The row and its cancel button go to one listener,
 * told apart by view id.
 */
public class ReservationAdapter extends ParentAdapter<ReservationBean.DataBean> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_reservation, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Out-of-range positions return without binding.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        ReservationBean.DataBean bean = beanList.get(position);
        vh.tvName.setText(bean.getShop_name());
        // The time shown is the record's create_time. For example, num 4 on the next line reads
        // 预约人数：4.
        vh.tvTime.setText("预约时间：" + bean.getCreate_time());
        vh.tvNum.setText("预约人数：" + bean.getNum());
        vh.tvPhone.setText("联系电话：" + bean.getMobile());
        // Built on each bind, so the cancel button of a reused holder refers to the reservation
        // now shown.
        View.OnClickListener listener = v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, bean);
            }
        };
        vh.itemView.setOnClickListener(listener);
        // The cancel button is never hidden here, so every reservation offers it whatever its
        // state.
        vh.btnCancel.setOnClickListener(listener);
    }

    public class VH extends RecyclerView.ViewHolder {
        /**
         * Looked up once when the holder is made; btnCancel is a TextView that acts as a button.
         */
        TextView tvName, tvTime, tvNum, tvPhone, btnCancel;

        public VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            btnCancel = itemView.findViewById(R.id.btn_cancel);
        }
    }
}
