/*
 * Binds a list of order records to RecyclerView rows, each showing an order number, a state label
 * with up to two action buttons chosen by the status code, totals, and one nested sub-row per
 * product. onCreateViewHolder inflates a row and wraps it in VH, which looks up its child views
 * once. onBindViewHolder then fills those views from the record at the position, taking the
 * records and the click callback from the inherited beanList and itemClickListener. The row, the
 * first button and the second button all report clicks to the same callback with the row's record;
 * the callback tells them apart by the clicked view.
 */
package com.alralix.baihui.ui.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ZOrderListBean.ProductBean;
import com.alralix.baihui.bean.ZOrderListBean.ZOderBean;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.widget.GlideRoundTransform;
import com.alralix.baihui.utils.LogUtils;

import java.util.ArrayList;

public class ZOrderAdapter extends ParentAdapter<ZOderBean> {
    private Context context;


    /**
     * Keeps the given context to inflate product sub-rows and to start Glide image loads during
     * binding.
     */
    public ZOrderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates against the parent so the row gets its layout params, but passes false because
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_z_order, parent, false);
        VH vh = new VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Guards against a stale position: when beanList is null getItemCount returns 0, so
        // binding any position returns here before touching the list.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        final ZOderBean dataBean = beanList.get(position);
        vh.product_order_sn.setText("订单编号：" + dataBean.getProduct_order_sn());
        String status = dataBean.getStatus();
        // Each listed status sets the state text and button labels it shows; any other status code
        // changes nothing and inherits every view state. A null status throws from the switch.
        switch (status) {
            case "100":
                vh.tvState.setText("待付款");
                vh.buttonLayout.setVisibility(View.VISIBLE);
                vh.buttonfirst.setVisibility(View.VISIBLE);
                vh.buttonsecond.setVisibility(View.VISIBLE);
                vh.buttonfirst.setText("取消订单");
                vh.buttonsecond.setText("立即付款");
                break;
            case "200":
                vh.tvState.setText("待发货");
                vh.buttonLayout.setVisibility(View.GONE);
                vh.buttonfirst.setVisibility(View.GONE);
                vh.buttonsecond.setVisibility(View.GONE);
                break;
            case "300":
                vh.tvState.setText("待收货");
                vh.buttonLayout.setVisibility(View.VISIBLE);
                vh.buttonfirst.setVisibility(View.VISIBLE);
                vh.buttonsecond.setVisibility(View.VISIBLE);
                vh.buttonfirst.setText("查看物流");
                vh.buttonsecond.setText("确认收货");
                break;
            case "400":
                vh.tvState.setText("待评价");
                vh.buttonLayout.setVisibility(View.VISIBLE);
                vh.buttonfirst.setVisibility(View.VISIBLE);
                vh.buttonsecond.setVisibility(View.VISIBLE);
                vh.buttonfirst.setText("查看物流");
                vh.buttonsecond.setText("立即评价");
                break;
            // Status "500" sets only the first button's text and hides the second, so the row
            // shows a single action.
            case "500":
                vh.tvState.setText("已完成");
                vh.buttonfirst.setText("查看物流");
                vh.buttonLayout.setVisibility(View.VISIBLE);
                vh.buttonfirst.setVisibility(View.VISIBLE);
                vh.buttonsecond.setVisibility(View.GONE);
                break;
        }

        // Builds the summary, e.g. a product number of 3 and an order total of 59.00 give "共3件
        // 合计：" and "￥59.00".
        vh.tv_count.setText("共" + dataBean.getProduct_number() + "件 合计：");
        vh.product_total.setText("￥" + dataBean.getOrder_total());
        vh.shipping_fee.setText("(含运费￥" + dataBean.getShipping_fee() + ")");

        ArrayList<ProductBean> products = dataBean.getProduct();
        LogUtils.e("products=======szie", products.size() + "");
        // Holders are recycled, so the product sub-rows from the previous bind are removed first;
        // without this each rebind would append to the old rows.
        vh.productsLayout.removeAllViews();
        for (ProductBean bean : products) {
            // Inflates one sub-row per product, so a list of 4 products adds 4 views to
            // productsLayout in list order.
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_shop_order, null);
            ImageView image = view.findViewById(R.id.image);
            TextView num = view.findViewById(R.id.num);
            TextView name = view.findViewById(R.id.name);
            TextView type = view.findViewById(R.id.type);
            TextView price = view.findViewById(R.id.price);
            num.setText("x" + bean.getNumber());
            name.setText(bean.getProduct_name());
            type.setText(bean.getSku_option());
            price.setText("￥" + bean.getPrice());
            // Loads the product image center-cropped with corners rounded by
            // GlideRoundTransform(6) and cached on disk, keeping the image view's existing
            // drawable as the placeholder.
            RequestOptions mRequestOptions = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRoundTransform(6));
            Glide.with(context)
                    .load(bean.getProduct_image())
                    .apply(mRequestOptions)
                    .skipMemoryCache(false)
                    .dontAnimate()
                    .placeholder(image.getDrawable())
                    .into(image);
            vh.productsLayout.addView(view);
        }

        // Listeners are reset on every bind so the captured dataBean always matches the record now
        // shown, not the one the recycled holder showed before.
        vh.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(v, dataBean);
                }
            }
        });
        vh.buttonfirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(v, dataBean);
                }
            }
        });
        vh.buttonsecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(v, dataBean);
                }
            }
        });
    }

    /**
     * Caches the row's child views so each bind reuses them instead of searching the view tree
     * again.
     */
    public class VH extends RecyclerView.ViewHolder {
        public TextView product_order_sn, tvState, tv_count, product_total, shipping_fee, buttonfirst, buttonsecond;
        public LinearLayout productsLayout, parent;
        public RelativeLayout buttonLayout;


        public VH(View itemView) {
            super(itemView);
            product_order_sn = (TextView) itemView.findViewById(R.id.product_order_sn);
            tvState = (TextView) itemView.findViewById(R.id.tvState);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            product_total = (TextView) itemView.findViewById(R.id.product_total);
            shipping_fee = (TextView) itemView.findViewById(R.id.shipping_fee);
            productsLayout = (LinearLayout) itemView.findViewById(R.id.productsLayout);
            buttonfirst = (TextView) itemView.findViewById(R.id.buttonfirst);
            buttonsecond = (TextView) itemView.findViewById(R.id.buttonsecond);
            buttonLayout = (RelativeLayout) itemView.findViewById(R.id.buttonLayout);
            parent = (LinearLayout) itemView.findViewById(R.id.parent);
        }
    }

    public class OnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {

        }
    }

    @Override
    public int getItemCount() {
        // A null beanList counts as an empty list, so the RecyclerView shows no rows rather than
        // failing.
        return beanList == null ? 0 : beanList.size();
    }
}
