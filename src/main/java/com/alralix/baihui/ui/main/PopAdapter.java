/*
 * Shows filter options as rows of text, each one eighth of the screen width tall, coloured by
 * whether the option is selected. A tap on the text goes to the listener set through the base
 * adapter's addItemClickListener, along with the tapped FilterBean.ListBean.
 */
package com.alralix.baihui.ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alralix.baihui.R;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.utils.ScreenUtil;

public class PopAdapter extends ParentAdapter<FilterBean.ListBean> {
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_text, parent, false);
        // The row height is screen width / 8, so a 1080 px wide screen gives 135 px rows; this
        // overrides the height the inflated layout declared.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenWidth() / 8));
        VH vh = new VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        final VH vh = (VH) holder;
        // A position past the end of the current list leaves the recycled row as it was.
        if (getItemCount() <= position) {
            return;
        }

        FilterBean.ListBean categroyBean = beanList.get(position);

        vh.cbText.setText(categroyBean.getName());
        // Both branches set a colour because a recycled view keeps the previous row's colour.
        if(categroyBean.isSelected()){
            vh.cbText.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.main));
        }else{
            vh.cbText.setTextColor(vh.itemView.getContext().getResources().getColor(R.color.main_select));
        }
        vh.cbText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at click time, so a listener added after binding is
                // still called.
                if (itemClickListener != null) {
                    itemClickListener.itemClick(view, categroyBean);
                }
            }
        });
    }

    public class VH extends RecyclerView.ViewHolder {

        TextView cbText;

        public VH(View itemView) {
            super(itemView);
            cbText = itemView.findViewById(R.id.cb_text);

        }
    }
}
