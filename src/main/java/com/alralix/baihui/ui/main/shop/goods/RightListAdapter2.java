/*
 * Shows a list of product entries as RecyclerView rows and reports taps on them. The entries come
 * from ParentAdapter's beanList. onCreateViewHolder inflates each row into a VH that keeps its
 * child views, and onBindViewHolder fills those views and attaches a click handler. A listener set
 * through addItemClickListener receives the tapped entry and its position.
 */
package com.alralix.baihui.ui.main.shop.goods;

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
import com.alralix.baihui.bean.CategotyBean2;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.category.LeftListAdapter;
import com.alralix.baihui.ui.widget.GlideRoundTransform;

public class RightListAdapter2 extends ParentAdapter<CategotyBean2.ChlildBean> {

    private Context context;

    public RightListAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_second_category2, parent, false);
        RecyclerView.ViewHolder holder = new VH(itemView);
        return holder;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips any position past the current list size, which also covers a null list because the
        // count is then zero.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        CategotyBean2.ChlildBean dataBean = beanList.get(position);
        vh.name.setText(dataBean.getProduct_name() );
        // The price gets a currency sign in front and the stock count is wrapped in fixed text, so
        // a price of 12.5 is shown as ￥12.5.
        vh.price.setText( "￥"+dataBean.getPrice() );
        vh.num.setText("库存"+dataBean.getStock_number()+"件");

        // Images are center-cropped, cached on disk in both original and transformed form, and
        // rounded by GlideRoundTransform given 6.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy( DiskCacheStrategy.ALL )
                .transform(new GlideRoundTransform(6 ));

        Glide.with( holder.itemView.getContext() )
                .load( dataBean.getProduct_image() )
                .apply( options ).into( vh.image );


        // The handler keeps the entry and position from this bind, and rows are rebound when
        // reused, so a tap reports whatever entry was last bound to that row. Taps do nothing
        // while no listener is set.
        vh.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(v, dataBean, position);
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }
    /**
     * Stays null until addItemClickListener is called, and taps are ignored until then.
     */
    public LeftListAdapter.onItemClickListener itemClickListener;

    public void addItemClickListener(LeftListAdapter.onItemClickListener pItemClickListener) {
        this.itemClickListener = pItemClickListener;
    }

    public interface onItemClickListener<T> {
        void itemClick(View v, T bean, int position);

    }

    /**
     * Holds the row's views, looked up by id once when the row is inflated so that each bind can
     * reuse them.
     */
    public class VH extends RecyclerView.ViewHolder {
        public TextView name;
        public TextView price;
        public TextView  num;
        public RelativeLayout parent;
        public ImageView image;

        public VH(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            price = (TextView) itemView.findViewById(R.id.price);
            num = (TextView) itemView.findViewById(R.id.num);
            parent = itemView.findViewById(R.id.parent);
            image = itemView.findViewById(R.id.image);


        }
    }

    public class OnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

        }
    }
}
