/*
 * Binds CommentItemBean entries to list_item_shop_comment rows. Glide loads the avatar into a
 * circular image view, and the nickname, time and comment text are set as given. Rows get no click
 * handling.
 */
package com.alralix.baihui.ui.main.shop;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CommentItemBean;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.widget.CircleImageView;

/**
 * Comments on a shop or its goods: avatar, name, time and text.
 */
public class CommentAdapter extends ParentAdapter<CommentItemBean> {

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_shop_comment, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Guards against a position past the current list size.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        CommentItemBean dataBean = beanList.get(position);

        // thumbnail(0.3f) shows the avatar at 30% size while the full image loads. Loading into a
        // recycled view replaces that view's earlier Glide request, so old avatars do not appear
        // in new rows.
        Glide.with(holder.itemView.getContext()).load(dataBean.getAvatar())
                .thumbnail(0.3f)
                .into(vh.image);

        // Text fields are set from the bean unchanged, so their formatting is whatever the bean
        // holds.
        vh.name.setText(dataBean.getNickname());
        vh.create_time.setText(dataBean.getCreate_time());
        vh.comment.setText(dataBean.getComment());
    }

    /**
     * Caches the four views of one comment row.
     */
    public class VH extends RecyclerView.ViewHolder {

        public TextView name;
        public CircleImageView image;
        public TextView create_time;
        public TextView comment;

        public VH(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.image);
            create_time = itemView.findViewById(R.id.create_time);
            comment = itemView.findViewById(R.id.comment);
        }
    }
}
