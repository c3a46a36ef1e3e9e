/*
 * Inflates one single-text row per CityBean from the inherited beanList and gives each row a click
 * handler that passes that row's bean to the inherited itemClickListener.
 */
package com.alralix.baihui.ui.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.CityBean;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * Cities found by a search, one name per row; a click reports the city.
 */
public class CityAdapter extends ParentAdapter<CityBean> {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_single_text, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position past the end of beanList leaves the row unbound, so beanList.get is never
        // called with an out-of-range index.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        CityBean data = beanList.get(position);
        vh.name.setText(data.name);
        vh.itemView.setOnClickListener(v -> {
            // The listener is read when the tap happens, so a listener set after binding still
            // receives clicks; if none is set, the tap does nothing.
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, data);
            }
        });
    }

    public class VH extends RecyclerView.ViewHolder {
        public TextView name;

        public VH(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
