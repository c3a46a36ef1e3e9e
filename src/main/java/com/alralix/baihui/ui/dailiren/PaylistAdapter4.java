package com.alralix.baihui.ui.dailiren;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.ShareListBean;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * 门店分润：one row per profit share of the shop, memo, time and amount.
 */
public class PaylistAdapter4 extends ParentAdapter<ShareListBean.DataBean> {
    private Context context;

    public PaylistAdapter4(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_paylist, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        ShareListBean.DataBean bean = beanList.get(position);
        vh.tvName.setText(bean.getMemo());
        vh.tvTime.setText(bean.getCreate_time());
        vh.tvMoney.setText("+" + bean.getAmount());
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
