/*
 * Binds the child categories of one group to tiles showing a rounded image and a name. Taps on a
 * tile's inner layout report the child bean and its position through LeftListAdapter's
 * three-argument listener type.
 */
package com.alralix.baihui.ui.main.category;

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
import com.alralix.baihui.bean.CategotyBean;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.widget.GlideRoundTransform;

/**
 * Grid of the child categories of the checked group: icon and name; clicks go to a
 * LeftListAdapter listener.
 */
public class RightListAdapter extends ParentAdapter<CategotyBean.ChlildBean> {

    private Context context;

    public RightListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_second_category, parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        // The child category's type is named ChlildBean.
        CategotyBean.ChlildBean dataBean = beanList.get(position);
        vh.name.setText(dataBean.getName());

        // The image options are rebuilt on every bind: cache everything on disk and round the
        // corners with GlideRoundTransform.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(6));

        // The load uses the row's own context, not the stored one.
        Glide.with(holder.itemView.getContext())
                .load(dataBean.getImage())
                .apply(options).into(vh.image);

        // Clicks are taken on the inner parent layout rather than on itemView. The position is the
        // one captured at bind time.
        vh.parent.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.itemClick(v, dataBean, position);
            }
        });
    }

    /**
     * Hides the base adapter's field of the same name. This adapter uses LeftListAdapter's
     * listener type, so the same kind of callback serves both panes.
     */
    public LeftListAdapter.onItemClickListener itemClickListener;

    public void addItemClickListener(LeftListAdapter.onItemClickListener pItemClickListener) {
        this.itemClickListener = pItemClickListener;
    }

    /**
     * Holds the tile's name, clickable parent layout and image, looked up once when the tile is
     * inflated.
     */
    public class VH extends RecyclerView.ViewHolder {
        public TextView name;
        public RelativeLayout parent;
        public ImageView image;

        public VH(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            parent = itemView.findViewById(R.id.parent);
            image = itemView.findViewById(R.id.image);
        }
    }
}
