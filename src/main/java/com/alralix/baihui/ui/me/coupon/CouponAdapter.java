/*
 * Binds the user's coupons to selectable rows that show the amount and the spend threshold. The
 * row whose coupon_id equals selectedId gets a check mark. setSelectedId redraws every row, and a
 * tap hands the coupon to the listener from ParentAdapter; nothing in this adapter changes the
 * selection on a tap.
 */
package com.alralix.baihui.ui.me.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * Coupons of CouponActivity: amount and threshold; the coupon with the selected id is checked.
 */
public class CouponAdapter extends ParentAdapter<CouponBean.ListBean> {
    /**
     * Null means no row is checked, since the comparison in onBindViewHolder guards against null.
     */
    private String selectedId;

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        // Rebinding every row lets the previously checked row lose its mark while the new one
        // gains it.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_coupon_select, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position at or past the list size leaves the holder as it was instead of throwing.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        CouponBean.ListBean bean = beanList.get(position);
        vh.couponValue.setText("¥" + bean.getAmount());
        // For example, a norm of 100 reads 消费100元以上.
        vh.couponDescription.setText("消费" + bean.getNorm() + "元以上");
        boolean checked = selectedId != null && selectedId.equals(bean.getCoupon_id());
        vh.check.setBackgroundResource(checked ? R.drawable.select_addr : R.drawable.unselect_addr);
        vh.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, bean);
            }
        });
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView couponValue, couponDescription;
        ImageView check;

        public VH(View itemView) {
            super(itemView);
            couponValue = itemView.findViewById(R.id.coupon_value);
            couponDescription = itemView.findViewById(R.id.coupon_description);
            check = itemView.findViewById(R.id.check);
        }
    }
}
