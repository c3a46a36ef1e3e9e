/*
 * Binds CategotyBean2.DataBean categories to list_item_left_category rows and colours each name by
 * its checked flag. Clicks go to this class's own three-argument listener, which also receives the
 * row position.
 */
package com.alralix.baihui.ui.main.shop.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.CategotyBean2;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * Left pane of a shop's goods screen: one row per product category, the checked one in the
 * highlight colour. Clicks report the category and its position.
 */
public class LeftListAdapter2 extends ParentAdapter<CategotyBean2.DataBean> {

    private Context context;

    public LeftListAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_left_category, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position past the list size is ignored.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        CategotyBean2.DataBean dataBean = beanList.get(position);
        vh.name.setText(dataBean.getName());
        // A checked category uses R.color.main and every other category uses R.color.main_select.
        // The flag is read only during a bind, so after it changes the caller must notify the
        // adapter before the colours update.
        vh.name.setTextColor(context.getResources().getColor(dataBean.isChecked() ? R.color.main : R.color.main_select));
        vh.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position passed is the one captured at bind time, which is the bean's index
                // in beanList when the row was bound.
                itemClickListener.itemClick(v, dataBean, position);
            }
        });
    }

    /**
     * This field hides the itemClickListener inherited from ParentAdapter. onBindViewHolder here
     * reads only this one, so callers must register through the overload below.
     */
    public LeftListAdapter2.onItemClickListener itemClickListener;

    public void addItemClickListener(LeftListAdapter2.onItemClickListener pItemClickListener) {
        this.itemClickListener = pItemClickListener;
    }

    /**
     * Callback that carries the bean and its position, which the two-argument ParentAdapter
     * callback does not.
     */
    public interface onItemClickListener<T> {
        void itemClick(View v, T bean, int position);
    }

    public class VH extends RecyclerView.ViewHolder {
        public TextView name;

        public VH(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }
}
