/*
 * Shows a list of image addresses as rounded, center-cropped pictures. A tap on an item is
 * forwarded to the listener set with addItemClickListener, along with that item's address and
 * position.
 */
package com.alralix.baihui.ui.goods;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.widget.GlideRoundTransform;

public class ImagesAdapter extends ParentAdapter<String>
{
    /**
     * May be null, in which case taps do nothing.
     */
    public onItemClickListener itemClickListener;


    // 单击事件
    public interface onItemClickListener<T>
    {
        void itemClick(View v, T object, int pos);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated without a parent, so the row's root layout parameters are not resolved against
        // the RecyclerView.
        View convertView=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image,null,false);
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

        // The listener keeps the position as it was at bind time.
        holder.itemView.setOnClickListener((v) -> {
            if (ImagesAdapter.this.itemClickListener != null)
            {
                ImagesAdapter.this.itemClickListener.itemClick(v, bean, position);
            }
        });

        // Center-crops and then rounds the corners through GlideRoundTransform with 6 as its
        // argument. thumbnail(0.5f) first shows a half-resolution version of the same image while
        // the full one loads.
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
