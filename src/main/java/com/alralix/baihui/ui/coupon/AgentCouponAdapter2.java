/*
 * Builds a smaller coupon row in code and binds coupon beans to it. The layout follows the first
 * coupon adapter but uses an 840-wide, 227-tall card with only an image, name, expiry date, amount
 * and a use button. onBindViewHolder fills those views from the bean at the position in the
 * inherited beanList. Tapping the button opens AgentCouponActivity through UIHelper instead of
 * calling the inherited itemClickListener.
 */
package com.alralix.baihui.ui.coupon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.AgentCouponListBean;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.widget.GlideRoundTransform;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.UIHelper;

import cube.com.axislibrary.factory.Axis;

//代理券Adapter2
public class AgentCouponAdapter2 extends ParentAdapter<AgentCouponListBean.DataBean> {

    /**
     * Used to construct the views, for Glide loads and to start the activity from the button.
     */
    private Context context;

    public AgentCouponAdapter2(Context context) {
        this.context = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout view = new RelativeLayout(context);
        // The row is 227 units tall, matching the card height.
        RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Axis.scaleX(227));
        view.setLayoutParams(layout_params);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setTag("layout");
        relativeLayout.setBackgroundResource(R.drawable.shape_conner_white_7_no_padding);
        // The card is 840 wide and centred horizontally in the full-width row.
        RelativeLayout.LayoutParams relativeLayout_Params = new RelativeLayout.LayoutParams(Axis.scaleX(840), Axis.scaleX(227));
        relativeLayout_Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.addView(relativeLayout, relativeLayout_Params);



        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.banner_image);
        RelativeLayout.LayoutParams imageView_Params = new RelativeLayout.LayoutParams(Axis.scaleX(144), Axis.scaleX(144));
        // The image is a 144-unit square at 43 from the left and 29 from the top.
        imageView_Params.setMargins(Axis.scaleX(43),Axis.scaleX(29),0,0);
        relativeLayout.addView(imageView, imageView_Params);

        TextView name = new TextView(context);
        name.setTag("name");
        name.setText("天富美的");
        name.getPaint().setFakeBoldText(true);
        name.setTextColor(0xff333333);
        name.setTextSize(Axis.scaleTextSize(40));
        RelativeLayout.LayoutParams name_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 215 is the image's 43 margin plus its 144 width plus a 28 gap, putting the text to the
        // right of the image.
        name_Params.setMargins(Axis.scaleX(215),Axis.scaleX(43),0,0);
        relativeLayout.addView(name, name_Params);


        TextView period = new TextView(context);
        period.setTag("period");
        period.setText("有效期至2019.10.12");
        period.setTextColor(0xff333333);
        period.setTextSize(Axis.scaleTextSize(32));
        RelativeLayout.LayoutParams period_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        period_Params.setMargins(Axis.scaleX(215),Axis.scaleX(127),0,0);
        relativeLayout.addView(period, period_Params);

        TextView money = new TextView(context);
        money.setTag("money");
        money.setText("￥50");
        money.getPaint().setFakeBoldText(true);
        money.setTextColor(0xffed2d3c);
        money.setTextSize(Axis.scaleTextSize(40));
        RelativeLayout.LayoutParams money_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The amount is aligned to the card's right edge, on the same row as the name.
        money_Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        money_Params.setMargins(0,Axis.scaleX(43), Axis.scaleX(41),0);
        relativeLayout.addView(money, money_Params);

        TextView use = new TextView(context);
        use.setTag("use");
        use.setText("去使用");
        use.setTextColor(0xffffffff);
        use.setBackgroundResource(R.drawable.textview_style);
        use.setTextSize(Axis.scaleTextSize(32));
        RelativeLayout.LayoutParams use_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        use_Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        use_Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The button sits in the bottom-right corner, 49 from the right and 50 from the bottom.
        use_Params.setMargins(0,0,Axis.scaleX(49),Axis.scaleX(50));
        relativeLayout.addView(use, use_Params);

        return new VH(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions at or past the item count are ignored.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        AgentCouponListBean.DataBean dataBean = beanList.get(position);
        RequestOptions options = new RequestOptions();
        options = options.centerCrop();
        // 添加圆角
        options = options.transform(new GlideRoundTransform(6));
        // The image is loaded with centre crop, the rounded transform and a half-size thumbnail.
        Glide.with(context).load(dataBean.getImage_url()).thumbnail(0.5f).apply(options).into(vh.imageView);
        vh.name.setText(dataBean.getShow_name());
        vh.period.setText("有效期至"+dataBean.getExpire_time());
        // The amount gets a yuan prefix, so 50 is shown as ￥50.
        vh.money.setText("￥"+dataBean.getAmount());

        // Each bind replaces the button's listener, so a recycled holder always uses the latest
        // position.
        vh.use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the position captured when the row was bound.
                LogUtils.e("use===", "" + position);
                // Only the context and the target class go to UIHelper, so no coupon data from
                // this row is passed in this call.
                UIHelper.toActivityCommon(context,AgentCouponActivity.class);
            }
        });

    }
    /**
     * Holds the row's views, looked up once by tag, plus the card under the "layout" tag.
     */
    public class VH extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView name;
        public TextView period;
        public TextView money;
        public RelativeLayout layout;
        public TextView use;
        public VH(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.banner_image);
            name = itemView.findViewWithTag("name");
            period = itemView.findViewWithTag("period");
            money = itemView.findViewWithTag("money");
            layout = itemView.findViewWithTag("layout");
            use = itemView.findViewWithTag("use");
        }
    }


}
