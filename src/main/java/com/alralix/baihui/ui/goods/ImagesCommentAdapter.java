/*
 * Shows comment images as rounded, center-cropped pictures. Tapping one opens PhotoActivity with a
 * copy of every image address in the adapter and the tapped position. The context given to the
 * constructor is the one that starts PhotoActivity.
 */
package com.alralix.baihui.ui.goods;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.photo.PhotoActivity;
import com.alralix.baihui.ui.widget.GlideRoundTransform;

import java.util.ArrayList;

public class ImagesCommentAdapter extends ParentAdapter<String>
{
    /**
     * Can be set through addItemClickListener, but taps here go to the photo viewer instead.
     */
    public onItemClickListener itemClickListener;
    /**
     * Set once in the constructor and used to start PhotoActivity when an item is tapped.
     */
    private Context context;

    public ImagesCommentAdapter(Context context)
    {
        this.context = context;
    }

    // 单击事件
    public interface onItemClickListener<T>
    {
        void itemClick(View v, T object, int pos);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_comment,null,false);
        VH holder=new VH(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position)
    {
        // Returns early for any position beyond the current item count.
        if(getItemCount()<=position)
        {
            return;
        }
        VH holder= (VH) vh;
        final String bean         = beanList.get(position);

        holder.itemView.setOnClickListener((v) -> {
            Intent intent=new Intent();
            // The addresses are copied into a new ArrayList, which putExtra accepts as a
            // Serializable value, so the whole set goes along with the intent.
            ArrayList<String> urls=new ArrayList<>();
            urls.addAll(beanList);
            intent.putExtra("urls",urls);
            // The position sent is the one captured when this row was bound.
            intent.putExtra("position",position);
            intent.setClass(context, PhotoActivity.class);
            context.startActivity(intent);
        });

        // Same rounded, center-cropped look as ImagesAdapter; a half-resolution thumbnail shows
        // first while the full image loads.
        RequestOptions options=new RequestOptions().centerCrop().transform(new GlideRoundTransform(6));
        Glide.with(holder.itemView.getContext()).load(bean).thumbnail(0.5f).apply(options).into(holder.imageview);
    }

    public void addItemClickListener(onItemClickListener listener)
    {
        this.itemClickListener = listener;
    }

    public class VH extends RecyclerView.ViewHolder
    {


        public final ImageView imageview;

        public VH(View itemView)
        {
            super(itemView);

            imageview = (ImageView) itemView.findViewById(R.id.imageview);


        }
    }
}
