/*
 * Lists the lines of an order under confirmation without any controls. For each cart line it binds
 * quantity, name, chosen option text and price, and loads the product image center-cropped through
 * Glide. Rows have no click handling; the data comes from ParentAdapter's beanList.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CartListBean;
import com.alralix.baihui.ui.main.ParentAdapter;

import javax.inject.Inject;

/**
 * Read-only lines of the order being confirmed: image, name, chosen option, price and quantity.
 */
public class OrderConfirmAdapter extends ParentAdapter<CartListBean.CartBean> {

    @Inject
    GoodsDetailPresenter presenter;
    private Context context;

    public OrderConfirmAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while the image loads below use the context passed
        // to the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_order_confirm, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or beyond the list size are skipped.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        CartListBean.CartBean dataBean = beanList.get(position);
        // The quantity is shown after an "x": number 3 shows as "x3".
        vh.num.setText("x" + dataBean.getNumber());
        vh.name.setText(dataBean.getProduct_name());
        // The SKU option text is shown as stored on the cart line, without any formatting.
        vh.type.setText(dataBean.getSku_option());
        // The price gets a "¥" prefix; "12.5" shows as "¥12.5".
        vh.price.setText("¥" + dataBean.getPrice());

        // Both the original and the resized image are cached on disk; centerCrop makes the image
        // fill its view.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context)
                .load(dataBean.getProduct_image())
                .apply(options)
                .into(vh.image);
    }

    public class VH extends RecyclerView.ViewHolder {
        TextView name, num, type, price;
        ImageView image;

        public VH(View itemView) {
            super(itemView);
            num = itemView.findViewById(R.id.num);
            name = itemView.findViewById(R.id.name);
            type = itemView.findViewById(R.id.type);
            price = itemView.findViewById(R.id.price);
            image = itemView.findViewById(R.id.image);
        }
    }
}
