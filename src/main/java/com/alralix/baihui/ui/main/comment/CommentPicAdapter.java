/*
 * Shows picked picture paths as a horizontal strip of square, rounded thumbnails, each with a
 * delete icon. Items come from the inherited beanList. The image and its delete icon both report
 * clicks to the inherited itemClickListener with the path, so the listener tells them apart by
 * view id. setVisiable can hide the delete icons.
 */
package com.alralix.baihui.ui.main.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.utils.ScreenUtil;

public class CommentPicAdapter extends ParentAdapter<String> {


    public class VH extends RecyclerView.ViewHolder {

        public ImageView ivImage;
        public ImageView ivDelete;

        public VH(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            ivDelete = itemView.findViewById(R.id.iv_delete);
        }
    }

    /**
     * When false, onBindViewHolder hides the delete icon of each bound cell; it starts as true.
     */
    private boolean visiable = true;

    public void setVisiable(boolean visiable) {
        this.visiable = visiable;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_comment_pic, parent, false);
        // Cells are square, each side a 5.5th of the screen width, so a 1080 px screen gives 196
        // px sides.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (ScreenUtil.getScreenWidth()/5.5F),(int)(ScreenUtil.getScreenWidth()/5.5F));
        view.setLayoutParams(layoutParams);
        VH vh = new VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        // Binding is skipped when the position lies past the current list size.
        if (getItemCount() <= position) return;
        String pic = beanList.get(position);
        // Glide loads the path with corners rounded by a 10 px radius.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        Glide.with(holder.itemView.getContext()).load(pic).apply(options).into(vh.ivImage);
        vh.ivImage.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(view, pic);
            }
        });
        // Uses the same callback as the image, so the receiver must check the clicked view's id.
        vh.ivDelete.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, pic);
            }
        });
        if (!visiable) {
            vh.ivDelete.setVisibility(View.GONE);
        }
    }
}
