/*
 * Shows the images already picked as a grid of thumbnails, followed by one extra "add" cell after
 * the last image. The add cell is shrunk to zero size and hidden once its position reaches the
 * maximum count. Taps on a thumbnail, on its close button or on the add cell all go to a single
 * OnItemClickListener with the tapped view and its position, so the caller tells the cases apart
 * by the view. The caller owns the path list; the adapter reads it on every bind and holds no
 * copy.
 */
package com.alralix.baihui.ui.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alralix.baihui.R;

import java.io.File;
import java.util.List;

/**
 * 重选的时候，重新选图片时,显示已选图片
 * 一中情况：
 * 图片数量超录入最大数量时，隐藏添加图片 android:visibility="gone"
 */
public class AlbumSelectedShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType: TYPE_ADD only for the position just past the
     * last path, TYPE_COMMON for every other position.
     */
    private static int TYPE_ADD = 0;
    private static int TYPE_COMMON = 1;

    private Context context;
    private int mMaxAlbum;//图片最大录入数量
    private OnItemClickListener mOnItemClickListener;

    private List<String> mStringList;
    private LayoutInflater mLayoutInflater;
    public AlbumSelectedShowAdapter(Context context, List<String> list, int maxAlbum) {
        this.context = context;
        mStringList = list;
        mMaxAlbum = maxAlbum;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_ADD inflates the add-cell layout; any other view type gets a thumbnail cell.
        if (viewType == TYPE_ADD) {
            return new ItemViewHolderAdd(mLayoutInflater.inflate(R.layout.item_album_selected_add, parent, false));
        } else {
            return new ItemViewHolderCommon(mLayoutInflater.inflate(R.layout.item_album_selected_common, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        View itemView = null;
        // The holder's layout params are changed in place, so the add cell can move between zero
        // size and its inflated size.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (holder instanceof ItemViewHolderAdd) {
            ItemViewHolderAdd itemViewHolderAdd = (ItemViewHolderAdd) holder;
            // The add cell's position equals the number of paths. For example, with a maximum of 4
            // and 3 paths it sits at position 3 and is shown; with 4 paths it sits at position 4,
            // where 4 >= 4, so it is sized 0×0 and set to GONE.
            if (position >= mMaxAlbum) {
                layoutParams.width = 0;
                layoutParams.height = 0;
                itemViewHolderAdd.itemView.setVisibility(View.GONE);
            } else {
                // Restores the width and height read from the inflated layout, which a hidden
                // state earlier in this holder's life may have set to zero.
                itemViewHolderAdd.tvNum.setText("(最多四张)");
                layoutParams.width = itemViewHolderAdd.mWidth;
                layoutParams.height = itemViewHolderAdd.mHeight;
                itemViewHolderAdd.itemView.setLayoutParams(layoutParams);
                itemViewHolderAdd.itemView.setVisibility(View.VISIBLE);
                itemView = ((ItemViewHolderAdd) holder).itemView;
            }
            // itemView stays null when the add cell is hidden, so a hidden cell gets no new click
            // listener.
            if (mOnItemClickListener != null&&itemView!=null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads the layout position at tap time, not the bound
                        // position, so it stays correct after items shift.
                        int position = itemViewHolderAdd.getLayoutPosition();
                        mOnItemClickListener.onItemClick(((ItemViewHolderAdd) itemViewHolderAdd).itemView, position);
                    }
                });
            }


        } else if (holder instanceof ItemViewHolderCommon) {

            String url = null;

            // Each entry is treated as a local file path, and Glide loads it from a File.
            url = mStringList.get(position);
            final ItemViewHolderCommon itemViewHolderCommon = (ItemViewHolderCommon) holder;
            Glide.with(context)
                    .load(new File(url))
                    .into(((ItemViewHolderCommon) holder).ivCommon);

            itemView = ((ItemViewHolderCommon) holder).itemView;

            // The same listener gets taps on the thumbnail (to view) and on close (to delete); the
            // callback tells them apart by which view it receives.
            if (mOnItemClickListener != null&&itemView!=null) {
                itemViewHolderCommon.ivCommon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = itemViewHolderCommon.getLayoutPosition();
                        mOnItemClickListener.onItemClick(itemViewHolderCommon.ivCommon, position);//查看
                    }
                });
                itemViewHolderCommon.close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = itemViewHolderCommon.getLayoutPosition();
                        mOnItemClickListener.onItemClick(itemViewHolderCommon.close, position);//删除
                    }
                });
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only the slot one past the last path is the add cell; when the list is empty, position 0
        // is the add cell.
        if (position == mStringList.size()) {
            return TYPE_ADD;
        } else {
            return TYPE_COMMON;
        }
    }

    @Override
    public int getItemCount() {
        // One more than the number of paths, to make room for the trailing add cell.
        return mStringList.size() + 1;
    }

    public static class ItemViewHolderCommon extends RecyclerView.ViewHolder {

        private ImageView ivCommon;

        private ImageView close;

        public ItemViewHolderCommon(View itemView) {
            super(itemView);
            ivCommon = itemView.findViewById(R.id.iv_album_selected);
            close =itemView.findViewById(R.id.close);

        }
    }

    public static class ItemViewHolderAdd extends RecyclerView.ViewHolder {

        private TextView tvNum;

        private int mWidth;

        private int mHeight;

        public ItemViewHolderAdd(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_album_selected_num);
            // Saves the width and height that the inflated XML gave the cell, so that
            // onBindViewHolder can bring them back after hiding it.
            mWidth = itemView.getLayoutParams().width;
            mHeight = itemView.getLayoutParams().height;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
