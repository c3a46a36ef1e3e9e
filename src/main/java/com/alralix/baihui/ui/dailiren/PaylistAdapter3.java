package com.alralix.baihui.ui.dailiren;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.SaleBean;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * 提现记录：one row per withdrawal of the shop, time and amount.
 */
public class PaylistAdapter3 extends ParentAdapter<SaleBean.DataBean> {
    private Context context;

    public PaylistAdapter3(Context context) {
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
        SaleBean.DataBean bean = beanList.get(position);
        vh.tvName.setText("提现");
        vh.tvTime.setText(bean.getCreate_time());
        vh.tvMoney.setText("-" + bean.getAmount());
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
