/*
 * Shows the products of one order in a RecyclerView and, for orders in status "200" or "300", a
 * per-item refund button whose label follows the product's return status. Items come from beanList
 * held by ParentAdapter, and each row binds text, a rounded image loaded with Glide and the refund
 * button. Only products with return status "0" are clickable; the click goes to itemClickListener
 * with the product bean, so the hosting screen decides what a refund request does. The status is
 * fixed at construction and applies to every row.
 */
package com.alralix.baihui.ui.goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ZOrderListBean;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.widget.GlideRoundTransform;

import javax.inject.Inject;

public class OrderDetailListAdapter extends ParentAdapter<ZOrderListBean.ProductBean> {

    /**
     * Filled by OrderDetailListAdapter_MembersInjector; the binding code here does not read it.
     */
    @Inject
    GoodsDetailPresenter presenter;
    private Context context;
    /**
     * Order status; it must be non-null because onBindViewHolder calls equals on it for every row.
     */
    private String status;
    public OrderDetailListAdapter(Context context,String status) {
        this.context = context;
        this.status=status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_shop_order2, parent, false);
        VH vh = new VH(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Guards against a position at or past the list size, e.g. position 3 with 3 items, by
        // leaving the row unbound.
        if (getItemCount()<=position){
            return;
        }
        final VH vh = (VH) holder;
       final ZOrderListBean.ProductBean dataBean = (ZOrderListBean.ProductBean) beanList.get(position);
        // A product with number 2 and price 19.9 shows "x2" and "¥19.9".
        vh.num.setText("x"+dataBean.getNumber());
        vh.name.setText(dataBean.getProduct_name());
        vh.type.setText(dataBean.getSku_option());
        vh.price.setText("¥" + dataBean.getPrice());

        // Images are center-cropped, then rounded by GlideRoundTransform(6), and the disk cache
        // keeps both the source and the transformed forms.
        RequestOptions options = new RequestOptions()

                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(6));
        // The image view's current drawable serves as the placeholder, so a recycled row keeps
        // showing its old picture until the new one loads.
        Glide.with(context)
                .load(dataBean.getProduct_image())
                .apply(options)
                .skipMemoryCache(false)//允许加入mem缓存
                .dontAnimate()
                .placeholder(vh.image.getDrawable())
                .into(vh.image);

//退款状态
        if (status.equals("200")||status.equals("300")){
            // The button is shown for every product of an order in status "200" or "300", and its
            // label comes from that product's own return status.
            vh.buttonfirst.setVisibility(View.VISIBLE);
            // Only return_status "0" gets a click listener. The listener is cleared first, so a
            // recycled holder does not keep one from an earlier "0" row. getReturn_status
            // must not be null here.
            vh.buttonfirst.setOnClickListener(null);
            if (dataBean.getReturn_status().equals("0")){
                vh.buttonfirst.setText("申请退款");
                vh.buttonfirst.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener!=null)
                            itemClickListener.itemClick(v,dataBean);
                    }
                });
            }else if(dataBean.getReturn_status().equals("100")){
                vh.buttonfirst.setText("退款中");
            }else if(dataBean.getReturn_status().equals("200")){
                vh.buttonfirst.setText("退款成功");
            }else if(dataBean.getReturn_status().equals("300")){
                vh.buttonfirst.setText("退款失败");
            }
        }else {
            // GONE also removes the button from layout, so it cannot be clicked whatever listener
            // it still holds.
            vh.buttonfirst.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        // Treats a null list as empty.
        return beanList == null ? 0 : beanList.size();

    }

    /**
     * Looks up the row's child views once per inflated item so that binding does not search the
     * layout again.
     */
    public class VH extends RecyclerView.ViewHolder {

     TextView name;
        TextView num;
        TextView type;
        TextView price;
        ImageView image;
        RelativeLayout parent;
        TextView buttonfirst;
        public VH(View itemView) {
            super(itemView);
            num =  (TextView) itemView.findViewById(R.id.num);

            name =  (TextView) itemView.findViewById(R.id.name);
            type =  (TextView) itemView.findViewById(R.id.type);
            price =  (TextView) itemView.findViewById(R.id.price);
            image =  (ImageView) itemView.findViewById(R.id.image);
            parent = (RelativeLayout) itemView.findViewById(R.id.parent);


            buttonfirst = (TextView) itemView.findViewById(R.id.buttonfirst);
        }
    }
}
