/*
 * Shows each shared coupon as one row of coupon_list_item, filling its texts from a
 * ShareCouponListBean.DataBean. Row taps go to the click listener set on the adapter. Rows come
 * from beanList, which is held by ParentAdapter.
 */
package com.alralix.baihui.ui.coupon;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.ShareCouponListBean;
import com.alralix.baihui.ui.main.ParentAdapter;

public class ShareCouponAdapter extends ParentAdapter<ShareCouponListBean.DataBean> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.coupon_list_item, parent, false);
        // Replaces the inflated layout params with full width and wrap-content height.
        view.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        RecyclerView.ViewHolder vh = new VHI(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHI vh = (VHI) holder;
        ShareCouponListBean.DataBean bean = beanList.get(position);
        // Type 1 shows its show_name and hides the minimum-spend line with INVISIBLE, which keeps
        // its space. Types 2 and 0 show the amount after a yuan sign, along with the minimum-spend
        // line. Any other type keeps the value text and visibility the recycled holder already
        // had.
        if (bean.getType() == 1) {
            vh.couponValue.setText(bean.getShow_name());
            vh.couponDescription.setVisibility(View.INVISIBLE);
        } else if (bean.getType() == 2 || bean.getType() == 0) {
            vh.couponValue.setText("¥" + bean.getAmount());
            vh.couponDescription.setVisibility(View.VISIBLE);
        }
        // Set for every row, even when hidden. For example, norm 50 gives "消费50元以上".
        vh.couponDescription.setText("消费"+bean.getNorm()+"元以上");
        vh.couponValidDate.setText("·" + bean.getStart_time() + " - " + bean.getExpire_time());
        vh.tvCouponWhere.setText(bean.getPlatform());
        vh.couponType.setText(bean.getCate_name());
        vh.couponLimit.setText("·" + bean.getHolidays_name());
        // The lambda captures this row's bean, so a tap reports the item shown at bind time. Taps
        // are ignored when no listener is set.
        vh.llCouponItem.setOnClickListener(view -> {
            if (itemClickListener != null) itemClickListener.itemClick(view, bean);
        });
    }

    /**
     * Holder whose fields are filled by ButterKnife.bind in the constructor. couponPriceType and
     * llCouponWhere are bound but not set by onBindViewHolder.
     */
    public class VHI extends RecyclerView.ViewHolder {
        @BindView(R.id.coupon_value)
        TextView couponValue;
        @BindView(R.id.coupon_description)
        TextView couponDescription;
        @BindView(R.id.coupon_valid_date)
        TextView couponValidDate;
        @BindView(R.id.coupon_limit)
        TextView couponLimit;
        @BindView(R.id.coupon_price_type)
        TextView couponPriceType;
        @BindView(R.id.tv_coupon_where)
        TextView tvCouponWhere;
        @BindView(R.id.ll_coupon_where)
        LinearLayout llCouponWhere;
        @BindView(R.id.coupon_type)
        TextView couponType;
        @BindView(R.id.ll_coupon_item)
        LinearLayout llCouponItem;

        VHI(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
