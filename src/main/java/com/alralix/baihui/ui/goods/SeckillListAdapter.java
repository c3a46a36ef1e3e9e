/*
 * Shows seckill products in a RecyclerView, one row per item in the inherited beanList. Each row
 * shows the name, the seckill price, the regular price struck through, and a sold-versus-stock
 * progress bar with a percentage from accuracy. It also loads an image with rounded corners.
 * Tapping the row goes to the inherited itemClickListener if one is set, while the qianggou view
 * opens the seckill detail activity with the product id.
 */
package com.alralix.baihui.ui.goods;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.SeckillBean;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.utils.UIHelper;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class SeckillListAdapter extends ParentAdapter<SeckillBean.SeckillProduct> {


    private Context context;

    public SeckillListAdapter(Context context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_seckill_listview, parent, false);
        RecyclerView.ViewHolder vh = new VH(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when position is outside the list, including when beanList is null and the
        // count is 0.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        SeckillBean.SeckillProduct bean = beanList.get(position);
        vh.title.setText("" + bean.getProduct_name());
        vh.seckill_price.setText("￥" + bean.getSeckill_price());
        vh.price.setText("￥" + bean.getPrice());
        // setFlags replaces all paint flags with the strike-through flag alone. It runs on every
        // bind because holders are reused.
        vh.price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Stock and sold counts arrive as strings. Integer.parseInt throws NumberFormatException
        // if either is null or not a whole number, for example "12.5".
        vh.progressBar.setMax(Integer.parseInt(bean.getStock_number()));
        vh.progressBar.setProgress(Integer.parseInt(bean.getSell_number()));
        vh.sell_number.setText("已抢" + bean.getSell_number() + "件");
        // The percentage is computed only when stock is above zero, which avoids dividing by zero.
        // For example, 30 sold of 120 in stock gives accuracy(30, 120, 1) = "25%".
        if (Double.parseDouble(bean.getStock_number()) > 0) {
            vh.percentage.setText(accuracy(Double.parseDouble(bean.getSell_number()), Double.parseDouble(bean.getStock_number()), 1));
        } else {
            vh.percentage.setText("0%");
        }

        // The corner radius of 15 is in pixels. DiskCacheStrategy.ALL caches both the source image
        // and the transformed image.
        RoundedCorners roundedCorners = new RoundedCorners(15);
        RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(bean.getProduct_image()).apply(requestOptions).into(vh.image);

        // Listeners are set again on each bind, so they capture the bean for this row's current
        // position.
        vh.parent.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, bean);
            }
        });
        vh.qianggou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.toActivityCommon(context, SeckillGoodsDetailnewActivity.class, bean.getProduct_id());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null beanList counts as empty.
        return beanList == null ? 0 : beanList.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        public RelativeLayout parent;
        public TextView tv_name;
        public ImageView image;
        public TextView title;
        public TextView seckill_price;
        public TextView price;
        public ProgressBar progressBar;
        public TextView sell_number;
        public TextView percentage;
        public TextView qianggou;

        public VH(View itemView) {
            super(itemView);
            parent = itemView.findViewById(R.id.parent);
            tv_name = itemView.findViewById(R.id.tv_name);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            seckill_price = itemView.findViewById(R.id.seckill_price);
            price = itemView.findViewById(R.id.price);
            progressBar = itemView.findViewById(R.id.progressBar);
            sell_number = itemView.findViewById(R.id.sell_number);
            percentage = itemView.findViewById(R.id.percentage);
            qianggou = itemView.findViewById(R.id.qianggou);
        }
    }

    /**
     * Formats num as a percentage of total with the default locale's number format, using at most
     * scale decimals rounded half up. For example, num 1, total 3 and scale 1 give 33.333… and
     * print "33.3%". Trailing zeros are dropped, so 50.0 prints "50%". A zero total gives a
     * non-finite result, which the caller avoids.
     */
    public static String accuracy(double num, double total, int scale) {
        //创建一个数值格式化对象
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
        df.setMaximumFractionDigits(scale);//保留几位小数
        df.setRoundingMode(RoundingMode.HALF_UP);
        double accuracy_num = num / total * 100;
        return df.format(accuracy_num) + "%";
    }
}
