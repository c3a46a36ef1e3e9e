/*
 * Binds cart lines to rows and turns taps into edits of the list's own bean objects. The select
 * box flips a line's flag, the stepper rewrites its quantity string, and delete is handed to the
 * click listener. Every edit redraws the whole list and is then posted over EventBus. The
 * receiving screen therefore reads the same objects the adapter changed when it recounts the total
 * or saves the quantity.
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
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.XulUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Cart lines with a select box and a quantity stepper. Changes go to ShopCartActivity over
 * EventBus: 303 when a selection changed, 304 with the line when its quantity changed; delete is
 * passed to the item click listener.
 */
public class ShopCartAdapter extends ParentAdapter<CartListBean.CartBean> {
    /**
     * Used to inflate rows and as the context for Glide loads.
     */
    private Context context;

    public ShopCartAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_shop_cart, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Guards against a bind for a position past the end of the list.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        CartListBean.CartBean dataBean = beanList.get(position);
        vh.check.setBackgroundResource(dataBean.isSelect() ? R.drawable.select_addr : R.drawable.unselect_addr);
        vh.name.setText(dataBean.getProduct_name());
        vh.type.setText(dataBean.getSku_option());
        vh.price.setText("￥" + dataBean.getPrice());
        // The quantity is kept as a string, so it is shown as it stands.
        vh.num.setText(dataBean.getNumber());
        RequestOptions options = new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(dataBean.getProduct_image()).apply(options).into(vh.image);

        // The listener holds this row's bean, so the flag is flipped on the shared list object.
        // Redrawing every row repaints the box before 303 asks for a recount.
        vh.check.setOnClickListener(v -> {
            dataBean.setSelect(!dataBean.isSelect());
            notifyDataSetChanged();
            EventBus.getDefault().post(new EventCenter<>("", 303));
        });
        vh.minus.setOnClickListener(v -> {
            // For example, "2" steps down to 1 and is saved, while "1" is left as it is.
            int number = XulUtils.tryParseInt(dataBean.getNumber());
            // The quantity never goes below 1; removing a line is done with delete.
            if (number > 1) {
                changeNumber(dataBean, number - 1);
            }
        });
        // For example, "3" becomes "4" and is posted with 304.
        vh.add.setOnClickListener(v -> changeNumber(dataBean, XulUtils.tryParseInt(dataBean.getNumber()) + 1));
        vh.delete.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, dataBean);
            }
        });
    }

    /**
     * Saves the new quantity on the server (304); a selected line also gets the total recounted
     * (303).
     */
    private void changeNumber(CartListBean.CartBean dataBean, int number) {
        // The quantity is stored back as a string, for example 4 becomes "4", matching how it is
        // read when the row is bound.
        dataBean.setNumber(number + "");
        notifyDataSetChanged();
        // The event carries the bean itself, so the receiver reads the new quantity from that
        // object.
        EventBus.getDefault().post(new EventCenter<>(dataBean, 304));
        // Only selected lines count toward the total, so an unselected line sends no 303.
        if (dataBean.isSelect()) {
            EventBus.getDefault().post(new EventCenter<>("", 303));
        }
    }

    /**
     * Looks up each row's views once, when the row is inflated.
     */
    public class VH extends RecyclerView.ViewHolder {
        ImageView check, image;
        TextView name, type, price, num, minus, add, delete;

        public VH(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.check);
            image = itemView.findViewById(R.id.image);
            name = itemView.findViewById(R.id.name);
            type = itemView.findViewById(R.id.type);
            price = itemView.findViewById(R.id.price);
            num = itemView.findViewById(R.id.num);
            minus = itemView.findViewById(R.id.minus);
            add = itemView.findViewById(R.id.add);
            delete = itemView.findViewById(R.id.delete);
        }
    }
}
