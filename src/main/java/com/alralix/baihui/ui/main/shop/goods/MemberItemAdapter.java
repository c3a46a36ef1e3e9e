/*
 * Template for lists of member items. Subclasses supply the name and image, and optionally a price
 * and whether clicks are reported. This class inflates list_item_member_product, calls those hooks
 * on each bind and loads the picture through Glide.
 */
package com.alralix.baihui.ui.main.shop.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.widget.GlideRoundTransform;

/**
 * A list of a shop's member items on list_item_member_product: rounded picture, name and, where
 * the subclass gives one, a price; a click reports the item unless the subclass turns clicks off.
 */
public abstract class MemberItemAdapter<T> extends ParentAdapter<T> {

    /** Callers hand their screen's context in; the rows inflate from their parent's. */
    protected MemberItemAdapter(Context context) {
    }

    /**
     * Text for the name view, asked for on every bind.
     */
    protected abstract String name(T item);

    /**
     * Passed to Glide's load as the picture address.
     */
    protected abstract String image(T item);

    /** The price shown, or null to hide the price. */
    protected String price(T item) {
        return null;
    }

    /**
     * Defaults to true; a subclass that returns false gets rows without any click listener from
     * this adapter.
     */
    protected boolean reportsClicks() {
        return true;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_member_product, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position past the current list size is skipped.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        T dataBean = beanList.get(position);
        vh.name.setText(name(dataBean));
        String price = price(dataBean);
        // Each subclass returns null for every item or for none, so a price view hidden here is
        // never reused for a row that shows a price.
        if (price == null) {
            vh.price.setVisibility(View.GONE);
        } else {
            vh.price.setText(price);
        }

        // centerCrop fills the view before GlideRoundTransform(6) rounds the corners.
        // DiskCacheStrategy.ALL keeps both the fetched source and the transformed result, so rows
        // that scroll back reuse them.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(6));
        Glide.with(holder.itemView.getContext())
                .load(image(dataBean))
                .apply(options).into(vh.image);

        // All holders of one adapter follow the same setting, so a recycled holder never carries a
        // listener from a clickable row.
        if (reportsClicks()) {
            vh.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(v, dataBean);
                }
            });
        }
    }

    /**
     * Caches the name, price and image views of one member row.
     */
    public class VH extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView price;
        public ImageView image;

        public VH(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            image = itemView.findViewById(R.id.image);
        }
    }
}
