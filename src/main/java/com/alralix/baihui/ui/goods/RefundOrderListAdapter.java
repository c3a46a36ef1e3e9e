/*
 * Binds refund orders to rows of list_item_refund_order. onCreateViewHolder inflates a row and VH
 * looks up its views once; onBindViewHolder then fills them from the order at that position in
 * beanList. Each row shows only the first product of its order, together with the order's status,
 * total and refund amount. A row tap hands the whole order to the listener registered through
 * addItemClickListener, which RefundOrderListActivity uses to open the detail.
 */
package com.alralix.baihui.ui.goods;

import android.content.Context;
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
import com.alralix.baihui.bean.RefundOrderListBean;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.widget.GlideRoundTransform;

import javax.inject.Inject;

public class RefundOrderListAdapter extends ParentAdapter<RefundOrderListBean.RefundOrder> {

    @Inject
    GoodsDetailPresenter presenter;
    /**
     * Context used for the Glide loads; the adapter keeps it for its whole lifetime.
     */
    private Context context;

    public RefundOrderListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_refund_order, parent, false);
        VH vh = new VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position past the end of the list binds nothing and returns.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        RefundOrderListBean.RefundOrder dataBean = beanList.get(position);
        // Every field here reads product index 0, so each order must carry at least one product.
        vh.num.setText("x" + dataBean.getProduct().get(0).getNumber());
        vh.name.setText(dataBean.getProduct().get(0).getProduct_name());
        vh.type.setText(dataBean.getProduct().get(0).getSku_option());
        vh.price.setText("¥ " + dataBean.getProduct().get(0).getPrice());

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(6));

        // The row's current drawable is the placeholder, so a recycled row shows its previous
        // picture until the new one loads.
        Glide.with(context).load(dataBean.getProduct().get(0).getProduct_image())
                .apply(options)//绑定options
                .skipMemoryCache(false) //允许使用内存来缓存图片
                .dontAnimate()//去除 Glide 默认的动画
                .placeholder(vh.image.getDrawable())//占位图
                .into(vh.image);


        // This label shows the product order number.
        vh.refundID.setText("退款编号：" + dataBean.getProduct_order_sn());
        vh.text_status.setText(dataBean.getText_status());
        vh.order_total.setText("¥ " + dataBean.getOrder_total());
        vh.return_amount.setText("¥ " + dataBean.getReturn_amount());
        // The listener is checked at click time, so a listener registered after binding still
        // receives taps.
        vh.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return beanList == null ? 0 : beanList.size();
    }

    public class VH extends RecyclerView.ViewHolder {

        TextView num, name, type, price, refundID, text_status, order_total, return_amount;
        ImageView image;
        LinearLayout parent;


        public VH(View itemView) {
            super(itemView);


            num = itemView.findViewById(R.id.num);
            name = itemView.findViewById(R.id.name);
            type = itemView.findViewById(R.id.type);
            price = itemView.findViewById(R.id.price);
            image = itemView.findViewById(R.id.image);
            parent = itemView.findViewById(R.id.parent);

            refundID = itemView.findViewById(R.id.refundID);
            text_status = itemView.findViewById(R.id.text_status);
            order_total = itemView.findViewById(R.id.order_total);
            return_amount = itemView.findViewById(R.id.return_amount);


        }
    }

}
