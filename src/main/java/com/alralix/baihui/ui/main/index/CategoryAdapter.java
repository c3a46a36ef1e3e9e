/*
 * Shows category cells, each with a name and a Glide-loaded image, sized from the screen and
 * forwarding taps to the listener held by ParentAdapter.
 */
package com.alralix.baihui.ui.main.index;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.IndexBean;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.utils.ScreenUtil;

public class CategoryAdapter extends ParentAdapter<IndexBean.CategroyBean> {
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root layout params from the XML, so the next line
        // sets them explicitly.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_category, null, false);
        // Each cell is a fifth of the screen width and a tenth of its height, e.g. 216 by 192
        // pixels on a 1080 by 1920 screen.
        view.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth() / 5, ScreenUtil.getScreenHeight() / 10));
        VH vh = new VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past the item count are skipped rather than read from beanList.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        IndexBean.CategroyBean categroyBean = beanList.get(position);
        holder.itemView.setOnClickListener(v -> {
            // The listener is read when the tap happens, so one added after binding still receives
            // it; with none set, taps do nothing.
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, categroyBean);
            }
        });
        vh.cateName.setText(categroyBean.getName());
        Glide.with(holder.itemView.getContext()).load(categroyBean.getImages_src2x()).into(vh.ivImage);
    }

    public class VH extends RecyclerView.ViewHolder {
        public final ImageView ivImage;
        public final TextView cateName;

        public VH(View itemView) {
            super(itemView);
            ivImage=itemView.findViewById(R.id.iv_image);
            cateName=itemView.findViewById(R.id.tv_cate_name);
        }
    }
}
