/*
 * Renders logistics records as rows of a vertical timeline in a RecyclerView, each row showing an
 * info text and a date. Rows come from beanList, which is held by ParentAdapter.
 * onCreateViewHolder inflates the row layout and wraps it in VH. onBindViewHolder then fills the
 * texts and switches the connector views on or off by the row's position.
 */
package com.alralix.baihui.ui.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.LogisticsInfoBean;
import com.alralix.baihui.ui.main.ParentAdapter;

public class LogisticsAdapter extends ParentAdapter<LogisticsInfoBean.listBean> {
    private Context context;

    public LogisticsAdapter(Context context){
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View contentView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_logistics, viewGroup, false);
        VH vh = new VH(contentView);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // Skips binding when the position is past the current list size.
        if (getItemCount() <= i) return;
        VH vh = (VH) viewHolder;
        LogisticsInfoBean.listBean dataBean = beanList.get(i);
        vh.info.setText(dataBean.getInfo());
        vh.time.setText(dataBean.getDate());

        // The top row has no line above it and shows the imagego marker, while every other row
        // shows the line and hides the marker. Both branches set visibility because holders are
        // recycled and may keep the previous row's state.
        if (i==0){
            vh.view_head.setVisibility(View.GONE);
            vh.imagego.setVisibility(View.VISIBLE);
        }else {
            vh.view_head.setVisibility(View.VISIBLE);
            vh.imagego.setVisibility(View.GONE);
        }

        // With three items, only position 2 hides view_bottom. With a single item, position 0 is
        // both first and last, so both lines are hidden.
        if (i==beanList.size()-1){
            vh.view_bottom.setVisibility(View.GONE);
        }else {
            vh.view_bottom.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public int getItemCount() {
        // beanList can be null before any list is set, so the count is 0 then.
        return beanList == null ? 0 : beanList.size();
    }


    /**
     * Caches the row's views so each bind avoids repeated findViewById lookups.
     */
    public class VH extends RecyclerView.ViewHolder {

        public TextView  info;
        public TextView  time;
        public View view_head,view_bottom;
        public ImageView imagego;

        public VH(View itemView) {
            super(itemView);
            info = itemView.findViewById(R.id.info);
            time = itemView.findViewById(R.id.time);
            view_head = itemView.findViewById(R.id.view_head);
            view_bottom = itemView.findViewById(R.id.view_bottom);
            imagego = itemView.findViewById(R.id.imagego);
        }

    }

    public class OnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {

        }
    }
}
