/*
 * Binds video beans to fixed-size cards showing a rounded cover, the title and the visit count. A
 * tap anywhere on a card is forwarded to the inherited itemClickListener along with the bean. Card
 * size comes from the screen width alone, so every card has the same aspect ratio on any screen.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.VideoBean;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.widget.GlideRoundTransform;
import com.alralix.baihui.utils.ScreenUtil;

public class VideoAdapter extends ParentAdapter<VideoBean> {

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the layout's own root size attributes are dropped and the
        // parameters set next are the card's only size.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_video, null, false);
        // Width is 34.6% and height 51.7% of the screen width, truncated. On a 1080-pixel-wide
        // screen that gives 373 by 558, about a 2:3 card.
        view.setLayoutParams(new LinearLayout.LayoutParams((int) (ScreenUtil.getScreenWidth()*0.346), (int) (ScreenUtil.getScreenWidth()*0.517)));
        VideoAdapter.VH vh = new VideoAdapter.VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips positions past the list before the holder is even cast.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        VideoBean videoBean = beanList.get(position);
        // Set on each bind with the current bean captured, so a recycled card reports the video it
        // now shows.
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, videoBean);
            }
        });
        vh.cateName.setText(videoBean.getTitle());
        vh.visit_number.setText(videoBean.getVisit_number());
        // Same Glide setup as the product list: centre-crop, full disk cache, corners rounded by
        // 6, and a half-size thumbnail first.
        RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        options = options.transform(new GlideRoundTransform(6));
        Glide.with(holder.itemView.getContext()).load(videoBean.getCover())
                .thumbnail(0.5f)
                .apply(options)
                .into(vh.ivImage);
    }

    /**
     * Final views, looked up once when the card is created.
     */
    public class VH extends RecyclerView.ViewHolder {
        public final ImageView ivImage;
        public final TextView cateName,visit_number;

        public VH(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            cateName = itemView.findViewById(R.id.tv_cate_name);
            visit_number = itemView.findViewById(R.id.visit_number);
        }
    }
}
