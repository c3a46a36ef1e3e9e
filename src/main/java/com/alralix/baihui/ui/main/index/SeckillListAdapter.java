/*
 * Binds one flash-sale product to each cell of the horizontal list nested in a scene row. Each
 * cell shows a rounded cover image, the sale price, the struck-through regular price, and a
 * progress bar of sold against stock. Tapping a cell opens SeckillGoodsDetailnewActivity with the
 * product id.
 */
package com.alralix.baihui.ui.main.index;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.SeckillBean;
import com.alralix.baihui.ui.goods.SeckillGoodsDetailnewActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.widget.GlideRoundTransform;
import com.alralix.baihui.utils.UIHelper;

public class SeckillListAdapter extends ParentAdapter<SeckillBean.SeckillProduct> {
    /**
     * Used both for Glide loading and for starting the detail screen.
     */
    private Context context;
    private String id;

    public SeckillListAdapter(Context context,String id) {
        this.context = context;
        this.id  = id;
    }

    @Override
    public SeckillListAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_seckilllist, parent, false);
        SeckillListAdapter.VH vh = new SeckillListAdapter.VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips positions past the list; getItemCount is 0 when beanList is null.
        if (getItemCount() <= position) {
            return;
        }
        SeckillListAdapter.VH vh = (SeckillListAdapter.VH) holder;
        SeckillBean.SeckillProduct dataBean = beanList.get(position);
        // Options are built on every bind: centre-crop and caching of both source and transformed
        // images on disk. transform returns the options to keep, so the result is reassigned.
        RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        options = options.transform(new GlideRoundTransform(6));
        // thumbnail(0.5f) shows a half-resolution load first while the full image arrives.
        Glide.with(context)
                .load(dataBean.getProduct_image())
                .thumbnail(0.5f)
                .apply(options)
                .into(vh.image);
        // Both prices get a ￥ prefix with no number formatting, so a value of "99.0" shows as
        // ￥99.0.
        vh.seckill_price.setText("￥"+dataBean.getSeckill_price());
        vh.price.setText("￥"+dataBean.getPrice());
        // setFlags replaces the paint's whole flag set with strike-through alone. It runs on every
        // bind, so a recycled cell keeps the line.
        vh.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Max is the stock count and progress is the sold count, both parsed from strings. With
        // stock "50" and sold "20", the bar is 40% full. A value that is not a decimal integer
        // makes parseInt throw NumberFormatException, and the bind fails.
        vh.progressBar.setMax(Integer.parseInt(dataBean.getStock_number()));
        vh.progressBar.setProgress(Integer.parseInt(dataBean.getSell_number()));
        // Replaced on each bind so the captured bean matches the cell's current product.
        vh.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.toActivityCommon(context, SeckillGoodsDetailnewActivity.class,dataBean.getProduct_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

    /**
     * Caches the views of one list_item_seckilllist cell.
     */
    public class VH extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView seckill_price;
        public TextView price;
        public ProgressBar progressBar;
        public LinearLayout parent;

        public VH(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            seckill_price = itemView.findViewById(R.id.seckill_price);
            price = itemView.findViewById(R.id.price);
            progressBar = itemView.findViewById(R.id.progressBar);
            parent = itemView.findViewById(R.id.parent);
        }
    }
}
