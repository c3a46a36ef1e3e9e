/*
 * Binds product comments from the inherited beanList to rows that show the avatar, nickname, time,
 * SKU option and text. When a comment has images, they appear in a nested horizontal RecyclerView
 * inside that row. The nested list is set up again on each bind with a new layout manager and a
 * new ImagesCommentAdapter. It is hidden when the comment has no images.
 */
package com.alralix.baihui.ui.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CommentListBean;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.SpaceItemDecoration2;
import com.alralix.baihui.ui.widget.CircleImageView;

import java.util.ArrayList;

public class CommentAdapter extends ParentAdapter<CommentListBean.Commentbean> {

    private Context context;


    public CommentAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_comment_dd, parent, false);
        VH vh = new VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips binding if the position is past the current count, for example when the list
        // shrinks or is null while a bind is still pending.
        if (getItemCount() <= position) {
            return;
        }
        final VH vh = (VH) holder;
        // beanList comes from ParentAdapter; getItemCount treats a null list as 0 rows.
        CommentListBean.Commentbean dataBean = beanList.get(position);

        Glide.with(context).load(dataBean.getAvatar())
                .thumbnail(0.3f)
                .into(vh.image);

        vh.name.setText(dataBean.getNickname());
        vh.create_time.setText(dataBean.getCreate_time());
        vh.sku_option.setText(dataBean.getSku_option());
        vh.comment.setText(dataBean.getComment());

        final ArrayList<String> images = dataBean.getImages();

        if(images != null && images.size() > 0) {
            vh.imagesList.setVisibility(View.VISIBLE);
            int spanCount = 1;
            // One span with horizontal orientation puts all images in a single row that scrolls
            // sideways.
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL);
            vh.imagesList.setLayoutManager(layoutManager);

            // recycled holders already carry the decoration
            if (vh.imagesList.getItemDecorationCount() == 0) {
                vh.imagesList.addItemDecoration(new SpaceItemDecoration2(20));
            }

            // A new ImagesCommentAdapter replaces whatever adapter a recycled holder had, so no
            // images from another comment carry over.
            ImagesCommentAdapter adapter = new ImagesCommentAdapter(context);

            vh.imagesList.setAdapter(adapter);


            // The list is passed to the adapter after it is attached, not copied.
            adapter.setList(images);
        } else {
            // Hiding the nested list on null or empty images stops a recycled row from still
            // showing images from the comment it held before.
            vh.imagesList.setVisibility(View.GONE);
        }


    }


    @Override
    public int getItemCount() {
        // Null-safe: returns 0 before any list has been set.
        return beanList == null ? 0 : beanList.size();
    }


    public class VH extends RecyclerView.ViewHolder {

        public TextView name;
        public CircleImageView image;
        public TextView create_time;
        public RecyclerView imagesList;
        public TextView sku_option;
        public TextView comment;

        public VH(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.image);
            create_time = itemView.findViewById(R.id.create_time);
            imagesList = itemView.findViewById(R.id.imagesList);
            sku_option = itemView.findViewById(R.id.sku_option);
            comment = itemView.findViewById(R.id.comment);
        }
    }

    public class OnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {

        }
    }
}
