/*
 * Binds local-service orders to rows of name, quantity, price and a status label. Every bind
 * resets the buttons to action shown and delete hidden, and the status case then changes only what
 * differs. That way a recycled row never keeps the buttons of an earlier order.
 */
package com.alralix.baihui.ui.me.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * Local-service orders. The row, its action button and its delete button all go to one listener,
 * which tells them apart by view id. The action follows o_status: 0 pay, 1 coupon codes, 2
 * comment, 3 commented; cancelled orders (4) only offer delete.
 */
public class OrderAdapter extends ParentAdapter<OrderListBean.ListBean> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        OrderListBean.ListBean bean = beanList.get(position);
        vh.tvName.setText(bean.getName());
        // For example, a total_quantity of 2 reads 数量：2, and a total_price of 39.9 reads ￥39.9.
        vh.tvNum.setText("数量：" + bean.getTotal_quantity());
        vh.tvPrice.setText("￥" + bean.getTotal_price());
        // The status is turned into text, so the switch compares strings: o_status 2 becomes "2"
        // and picks 待评价 with a 去评价 button.
        String status = bean.getO_status() + "";
        // Resetting both buttons here is needed because holders are reused across orders with
        // different statuses.
        vh.btnAction.setVisibility(View.VISIBLE);
        vh.btnDelete.setVisibility(View.GONE);
        switch (status) {
            case "0":
                vh.tvStatus.setText("待付款");
                vh.btnAction.setText("去支付");
                break;
            case "1":
                vh.tvStatus.setText("待使用");
                vh.btnAction.setText("查看券码");
                break;
            case "2":
                vh.tvStatus.setText("待评价");
                vh.btnAction.setText("去评价");
                break;
            case "3":
                vh.tvStatus.setText("已完成");
                vh.btnAction.setText("已评价");
                // A commented order shows both its 已评价 action and the delete button.
                vh.btnDelete.setVisibility(View.VISIBLE);
                break;
            case "4":
                vh.tvStatus.setText("已取消");
                vh.btnAction.setVisibility(View.GONE);
                vh.btnDelete.setVisibility(View.VISIBLE);
                break;
            // An unknown status shows a blank label and, with delete still hidden from the reset,
            // no buttons at all.
            default:
                vh.tvStatus.setText("");
                vh.btnAction.setVisibility(View.GONE);
                break;
        }
        // Built on each bind, so every button stays tied to this row's bean. The receiver tells
        // the row from the buttons by the tapped view.
        View.OnClickListener listener = v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, bean);
            }
        };
        vh.itemView.setOnClickListener(listener);
        vh.btnAction.setOnClickListener(listener);
        vh.btnDelete.setOnClickListener(listener);
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView tvName, tvStatus, tvNum, tvPrice, btnAction, btnDelete;

        public VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvPrice = itemView.findViewById(R.id.tv_price);
            btnAction = itemView.findViewById(R.id.btn_action);
            btnDelete = itemView.findViewById(R.id.btn_delete);
        }
    }
}
