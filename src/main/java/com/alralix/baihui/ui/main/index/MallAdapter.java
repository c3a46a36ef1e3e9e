/*
 * Shows one row per home module: a banner image with a rounded white card below it that holds a
 * horizontally scrolling list of the module's products. The row view is built in code, and VH
 * finds its image and list again by id and tag. On each bind the banner is loaded with Glide, and
 * a new MallListAdapter is created for that module's id and product list. Banner clicks go to the
 * item click listener inherited from ParentAdapter.
 */
package com.alralix.baihui.ui.main.index;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.gcssloop.widget.RCRelativeLayout;
import com.alralix.baihui.CommItemDecoration;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.ModuleBean;
import com.alralix.baihui.bean.ProductBean;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.widget.GlideRoundTransform;

import cube.com.axislibrary.factory.Axis;

import java.util.ArrayList;

public class MallAdapter extends ParentAdapter<ModuleBean> {
    private Context context;

    public MallAdapter(Context context) {
        this.context = context;

    }

    /**
     * In scaled units the row is 818 high with 28 top padding. The banner spans 28 to 488, and the
     * 413-high card is pinned to the bottom, so it starts at 405. Because the card is added after
     * the banner, it is drawn over the banner's lower 83.
     */
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {

        RelativeLayout view = new RelativeLayout(context);
        view.setPadding(0,Axis.scaleX(28),0,0);
        view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Axis.scaleX(818)));
        ImageView imageView = new ImageView(context);

        // This id and the "list" tag set below are what VH uses to find these views, so both sides
        // must match.
        imageView.setId(R.id.banner_image);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams imageView_Params = new RelativeLayout.LayoutParams(Axis.scaleX(1022),Axis.scaleX(460));
        imageView_Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.addView(imageView, imageView_Params);

        RCRelativeLayout  downLayout = new RCRelativeLayout(context);
        downLayout.setRadius(Axis.scaleX(20));
        RelativeLayout.LayoutParams downLayout_Params = new RelativeLayout.LayoutParams(Axis.scaleX(994),Axis.scaleX(413));
        downLayout_Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        downLayout_Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.addView(downLayout, downLayout_Params);

        LinearLayout  HLayout = new LinearLayout (context);
        HLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        HLayout.setOrientation(LinearLayout.HORIZONTAL);
        downLayout.addView(HLayout,new RelativeLayout.LayoutParams(Axis.scaleX(994),Axis.scaleX(413)));

        RecyclerView list = new RecyclerView(context);
        // The divider is added when the holder is created, not on bind, so rebinding a recycled
        // holder never stacks extra decorations.
        list.addItemDecoration(CommItemDecoration.createHorizontal(context,0xfff0f0f0,2));
        list.setTag("list");
        LinearLayout.LayoutParams list_Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, Axis.scaleX(413));
        HLayout.addView(list, list_Params);
        int spanCount = 1;// 每阶段的内容数
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.HORIZONTAL);
        list.setLayoutManager(layoutManager);


        VH vh = new VH(view);
        return vh;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Positions at or beyond the item count are ignored.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        final ModuleBean dataBean = beanList.get(position);

        // Glide first shows a half-resolution thumbnail, then the center-cropped, rounded, fully
        // disk-cached banner.
        RequestOptions options = new RequestOptions().centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(6));
        Glide.with(context)
                .load(dataBean.getBanner().getImage())
                .thumbnail(0.5f)
                .apply(options)
                .into(vh.imageView);

        // Creating a new list adapter on every bind means a recycled row never keeps the previous
        // module's products. The module id is passed along for that adapter's trailing "more"
        // tile.
        MallListAdapter adapter = new MallListAdapter(context, dataBean.getHome_module_id());
        vh.list.setAdapter(adapter);

       ArrayList<ProductBean> product = dataBean.getProduct();

        adapter.setList(product);
        vh.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.itemClick(v, dataBean);
            }
        });


    }


    /**
     * A null list counts as empty.
     */
    @Override
    public int getItemCount() {
        return beanList == null ? 0 : beanList.size();
    }

    public class VH extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public RecyclerView list;


        public VH(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.banner_image);
            list = (RecyclerView) itemView.findViewWithTag("list");

        }
    }
}
