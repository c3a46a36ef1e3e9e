/*
 * The subclasses for sales, withdrawals, shares, rewards, balances and payments all share this
 * binding. onCreateViewHolder inflates one row layout with the context passed in, and
 * onBindViewHolder fetches the bean at the position. It then calls name, time and money on it, one
 * call for each of the three text views. Data and the item count come from ParentAdapter's
 * beanList.
 */
package com.alralix.baihui.ui.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * A list of money entries on list_item_paylist: one row per entry, with its name, time and signed
 * amount. Each subclass says what the three show for its bean.
 */
public abstract class PaylistRowAdapter<T> extends ParentAdapter<T> {
    private Context context;

    protected PaylistRowAdapter(Context context) {
        this.context = context;
    }

    /**
     * The text for tv_name. Subclasses return a bean field or a fixed label.
     */
    protected abstract String name(T bean);

    protected abstract String time(T bean);

    /**
     * The text for tv_money. Any sign is added by the subclass; this class adds none.
     */
    protected abstract String money(T bean);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every subclass gets the same list_item_paylist row, since only the three texts differ.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_paylist, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding a position past the end of beanList does nothing.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        T bean = beanList.get(position);
        vh.tvName.setText(name(bean));
        vh.tvTime.setText(time(bean));
        vh.tvMoney.setText(money(bean));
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
