/*
 * Binds the merchant's shop photos. An entry with a url gets the common photo layout with a close
 * mark; an entry with an empty or null url gets the add layout. Both the row and its close mark
 * report the bean and the current adapter position through ParentAdapterV2's three-argument
 * listener.
 */
package com.alralix.baihui.ui.me.merchant;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.ui.main.ParentAdapterV2;

/**
 * Uploaded shop photos in a row, followed by the add tile, which is the entry with an empty url
 * that the screen keeps at the end. Every tap reports its position: the screen treats the last
 * one as add and any other as delete.
 */
public class ShopShowAdapter extends ParentAdapterV2<UploadResult.ImagesBean> {
    private static final int TYPE_ADD = 0;
    private static final int TYPE_COMMON = 1;
    /**
     * Kept for inflating and for Glide, rather than taking the context from the parent view.
     */
    private Context context;

    public ShopShowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // TextUtils.isEmpty treats null and "" alike, so a bean with no url becomes the add tile.
        return TextUtils.isEmpty(beanList.get(position).getUrl()) ? TYPE_ADD : TYPE_COMMON;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            return new VH(LayoutInflater.from(context).inflate(R.layout.item_album_selected_add, parent, false));
        }
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_album_selected_common, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        UploadResult.ImagesBean bean = beanList.get(position);
        // If a layout has no photo or close view, findViewById left that field null, and the
        // matching step is skipped.
        if (vh.image != null) {
            Glide.with(context).load(bean.getUrl()).into(vh.image);
        }
        // The position is read at click time, since deleting shifts the rows after it.
        View.OnClickListener listener = v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, bean, vh.getAdapterPosition());
            }
        };
        // The row body and, below, its close mark share this one listener, so both are reported
        // the same way.
        vh.itemView.setOnClickListener(listener);
        if (vh.close != null) {
            vh.close.setOnClickListener(listener);
        }
    }

    public class VH extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView close;

        public VH(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_album_selected);
            close = itemView.findViewById(R.id.close);
        }
    }
}
