/*
 * Shows a module's products as fixed-size tiles in a horizontal list, followed by one extra tile
 * that opens the full goods list for the module. getItemCount reports one more item than there are
 * products. onBindViewHolder uses the position to choose between a product tile and that trailing
 * tile, and switches which child views are visible. Every tile shares one view built in code,
 * whose children VH finds by id and tag, so any holder can show either kind of tile.
 */
package com.alralix.baihui.ui.main.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ProductBean;
import com.alralix.baihui.ui.goods.GoodsDetailnewActivity;
import com.alralix.baihui.ui.goods.GoodsListActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.utils.UIHelper;

import cube.com.axislibrary.factory.Axis;

public class MallListAdapter extends ParentAdapter<ProductBean> {
    private Context context;
    /**
     * Sent as the "obj" extra when the trailing tile opens GoodsListActivity.
     */
    private String  home_module_id;
    public MallListAdapter(Context context,String  home_module_id) {
        this.context = context;
        this.home_module_id = home_module_id;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each tile is 288 by 413 scaled units: a 288-square image on top and a 125-high bottom
        // strip, so 288 + 125 fills the 413. The name sits 308 from the top and the price 362,
        // both below the image.
        RelativeLayout view = new RelativeLayout(context);
        view.setLayoutParams(new RelativeLayout.LayoutParams(Axis.scaleX(288),Axis.scaleX(413)));

        ImageView imageView = new ImageView(context);

        imageView.setId(R.id.banner_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams imageView_Params = new RelativeLayout.LayoutParams(Axis.scaleX(288),Axis.scaleX(288));
        view.addView(imageView, imageView_Params);

        RelativeLayout downLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams downLayout_Params = new RelativeLayout.LayoutParams(Axis.scaleX(288),Axis.scaleX(125));
        downLayout_Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        view.addView(downLayout, downLayout_Params);


        TextView name = new TextView(context);
        name.setPadding(Axis.scaleX(16), 0, Axis.scale(16), 0);
        name.setTag("name");
        // This text and the price text are placeholders that onBindViewHolder replaces on product
        // tiles.
        name.setText("名字");
        // Long names stay on one line and end in an ellipsis.
        name.setSingleLine();
        name.setEllipsize(TextUtils.TruncateAt.END);
        name.setMaxEms(9);

        name.setTextSize(Axis.scaleTextSize(34));
        name.setGravity(Gravity.CENTER);
        name.setTextColor(ContextCompat.getColor(context,R.color.color_text));
        RelativeLayout.LayoutParams name_Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        name_Params.setMargins(0,Axis.scaleX(308),0,0);
        view.addView(name, name_Params);

        TextView price = new TextView(context);
        price.setPadding(Axis.scaleX(16), 0, Axis.scale(16), 0);
        price.setTag("price");
        price.setText("20.00");
        price.setTextSize(Axis.scaleTextSize(34));
        price.setTextColor(ContextCompat.getColor(context,R.color.color_promt));
        RelativeLayout.LayoutParams price_Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        price_Params.setMargins(0,Axis.scaleX(362),0,0);
        view.addView(price, price_Params);


        // The trailing tile's text fills the whole tile and starts hidden; only the last position
        // makes it visible.
        TextView more = new TextView(context);

        more.setTag("more");
        more.setVisibility(View.GONE);
        more.setText("查看更多>");
        more.setTextSize(Axis.scaleTextSize(34));
        more.setGravity(Gravity.CENTER);
        more.setTextColor(ContextCompat.getColor(context,R.color.color_text6));
        view.addView(more, new RelativeLayout.LayoutParams(Axis.scaleX(288), Axis.scaleX(413)));

        VH vh = new VH(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Example with 3 products: the count is 4, positions 0 to 2 bind products, and position 3
        // equals beanList.size() and becomes the trailing tile. A null list gives a count of 0, so
        // nothing is bound, while an empty list still yields the one trailing tile.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        // Both branches set all four visibilities because a holder that showed one kind of tile
        // may be recycled for the other.
        if(position == beanList.size()){
            vh.more.setVisibility(View.VISIBLE);
            vh.imageView.setVisibility(View.GONE);
            vh.name.setVisibility(View.GONE);
            vh.price.setVisibility(View.GONE);
            vh.more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The module id travels in a Bundle under "obj". FLAG_ACTIVITY_CLEAR_TOP
                    // closes any activities above an existing GoodsListActivity in the task rather
                    // than stacking another one on top.
                    Intent intent1 = new Intent();
                    intent1.setClass(context, GoodsListActivity.class);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    Bundle bundle = new Bundle();
                    bundle.putString("obj", home_module_id);
                    intent1.putExtras(bundle);
                    context.startActivity(intent1);

                }
            });
        }else {
            vh.more.setVisibility(View.GONE);
            vh.imageView.setVisibility(View.VISIBLE);
            vh.name.setVisibility(View.VISIBLE);
            vh.price.setVisibility(View.VISIBLE);
            final ProductBean dataBean = beanList.get(position);
            // Product images are center-cropped and fully disk-cached.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
            Glide.with(context)
                    .load(dataBean.getProduct_image())
                    .thumbnail(0f)
                    .apply(options)
                    .into(vh.imageView);

            vh.name.setText(dataBean.getProduct_name());
            // The price is shown prefixed with the fullwidth yen sign.
            vh.price.setText("￥"+ dataBean.getPrice());


            vh.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the image opens the goods detail screen with the product's id.
                    UIHelper.toActivityCommon(context, GoodsDetailnewActivity.class, dataBean.getProduct_id());

                }
            });

        }



    }


    @Override
    public int getItemCount() {
        // The +1 is the trailing "more" tile; onBindViewHolder depends on it being the last
        // position.
        return beanList == null ? 0 : beanList.size()+1;
    }

    public class VH extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView more;
        public TextView name;
        public TextView price;

        public VH(View itemView) {
            super(itemView);

            // These lookups depend on the id and tags set in onCreateViewHolder; if either side
            // changes, the fields come back null.
            imageView = itemView.findViewById(R.id.banner_image);
            more = (TextView) itemView.findViewWithTag("more");
            name = (TextView) itemView.findViewWithTag("name");
            price = (TextView) itemView.findViewWithTag("price");
        }
    }
}
