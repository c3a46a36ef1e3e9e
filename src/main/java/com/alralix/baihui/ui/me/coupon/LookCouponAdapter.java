/*
 * Binds an order's coupon codes to rows of code number and a state label chosen from the numeric
 * status. Taps are forwarded with the row's bean to ParentAdapter's listener.
 */
package com.alralix.baihui.ui.me.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.LookCouponBean;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * 查看劵码：one row per coupon code of the order with its state; a tap passes the row on.
 */
public class LookCouponAdapter extends ParentAdapter<LookCouponBean.DataBean> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_look_coupon, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions beyond the list are ignored rather than indexed.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        LookCouponBean.DataBean bean = beanList.get(position);
        vh.tvCodeNum.setText(bean.getCoupon_number());
        // Same states as the coupon rows of the order detail; other values show nothing.
        switch (bean.getStatus()) {
            // For example, status 1 reads 已消费; status 3 has no case here and so falls to the blank
            // label.
            case 0:
                vh.tvCodeState.setText("未消费");
                break;
            case 1:
                vh.tvCodeState.setText("已消费");
                break;
            case 2:
                vh.tvCodeState.setText("退款中");
                break;
            case 4:
                vh.tvCodeState.setText("已退款");
                break;
            default:
                // Clearing the text matters because holders are reused; without it, a recycled row
                // would keep the label of the code it showed before.
                vh.tvCodeState.setText("");
                break;
        }
        // The listener is set anew on every bind so it carries the bean of the current position.
        vh.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, bean);
            }
        });
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView tvCodeNum, tvCodeState;

        public VH(View itemView) {
            super(itemView);
            tvCodeNum = itemView.findViewById(R.id.tv_code_num);
            tvCodeState = itemView.findViewById(R.id.tv_code_state);
        }
    }
}
