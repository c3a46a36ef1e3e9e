/*
 * Binds each pickup shop's name, address and check icon from the inherited beanList, inflating
 * rows with the context given at construction. A tap hands the listener the row's bean and its
 * current adapter position. This adapter never changes isChecked itself, so the checked row
 * changes only when the owner updates the beans and rebinds.
 */
package com.alralix.baihui.ui.welfare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.PickedUpShopBean;
import com.alralix.baihui.ui.main.ParentAdapterV2;

/**
 * Pickup shops with a check mark; a tap reports the row's position, and the dialog decides which
 * row is checked.
 */
public class PicUpListAdapter extends ParentAdapterV2<PickedUpShopBean.DataBean> {
    private Context context;

    public PicUpListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_pickup_shop, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        PickedUpShopBean.DataBean dataBean = beanList.get(position);
        vh.name.setText(dataBean.getName());
        vh.address.setText(dataBean.getAddress());
        // The icon is set as a background from isChecked on every bind, so a recycled row never
        // keeps another shop's state.
        vh.check.setBackgroundResource(dataBean.isChecked() ? R.drawable.select_addr : R.drawable.unselect_addr);
        vh.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // getAdapterPosition is read at tap time, so it gives the row's current index
                // after list changes, or RecyclerView.NO_POSITION (-1) while the row is being
                // removed.
                itemClickListener.itemClick(v, dataBean, vh.getAdapterPosition());
            }
        });
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView name, address;
        ImageView check;

        public VH(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            address = itemView.findViewById(R.id.address);
            check = itemView.findViewById(R.id.check);
        }
    }
}
