/*
 * Lists the shops the user joined. For each entry it takes the nested shop and shows its logo,
 * name and address on list_item_paylist_shop. A row tap hands the full JoinBean entry, not just
 * the shop, to the listener from ParentAdapter. Logos load through Glide with rounded corners and
 * a fallback drawable.
 */
package com.alralix.baihui.ui.dailiren;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.JoinBean;
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.ui.main.ParentAdapter;

/**
 * Shops the user joined as shareholder or partner: logo, name and address; a tap passes the
 * whole entry to the listener.
 */
public class PaylistAdapter6 extends ParentAdapter<JoinBean.DataBean> {
    private Context context;

    public PaylistAdapter6(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_paylist_shop, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past the item count are ignored rather than read from beanList.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        JoinBean.DataBean bean = beanList.get(position);
        // The shop comes nested inside each join entry; name, address and logo all come from it.
        ShopBean shop = bean.getShop();
        // An entry without a shop keeps the row but leaves it blank.
        if (shop != null) {
            vh.tvName.setText(shop.getName());
            vh.tvAddress.setText(shop.getAddress());
            // RoundedCorners(10) rounds the logo with a 10-pixel radius. The same drawable shows
            // while loading and when the load fails or the logo is missing.
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(10))
                    .placeholder(R.drawable.test).error(R.drawable.test);
            Glide.with(context).load(shop.getLogo()).apply(options).into(vh.image);
        }
        // The listener is set again on every bind and captures this position's bean.
        // itemClickListener is read at tap time, so it may be assigned after the list is bound.
        vh.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, bean);
            }
        });
    }

    public class VH extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tvName, tvAddress;

        public VH(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
        }
    }
}
