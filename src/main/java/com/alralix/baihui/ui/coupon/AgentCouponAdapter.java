/*
 * Builds coupon list rows entirely in code and fills them from coupon beans. onCreateViewHolder
 * creates a full-width row holding a centred white card with an image, name, expiry date, amount,
 * usage condition, a divider, an address and a use button, sizing everything through Axis.scaleX
 * and Axis.scaleTextSize. Each child gets a string tag, or the banner_image id for the image, so
 * VH can find it again. onBindViewHolder takes the bean at the position from the inherited
 * beanList, writes its fields into those views, and sends taps on the button or the card to the
 * inherited itemClickListener.
 */
package com.alralix.baihui.ui.coupon;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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

import cube.com.axislibrary.factory.Axis;

//代理券Adapter1
public class AgentCouponAdapter extends ParentAdapter<AgentCouponListBean.DataBean> {

    /**
     * Used to construct every view and for Glide loads; the parent passed to onCreateViewHolder is
     * not used to build the row.
     */
    private Context context;

    public AgentCouponAdapter(Context context) {
        this.context = context;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        RelativeLayout view = new RelativeLayout(context);
        // The row is 298 scaled units tall, the same as the card, so the card fills the row
        // vertically.
        RelativeLayout.LayoutParams layout_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Axis.scaleX(298));
        view.setLayoutParams(layout_params);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        // VH finds the card by this tag, so the string must match the one in VH; if it differs,
        // VH.layout is null and the click wiring in onBindViewHolder fails.
        relativeLayout.setTag("layout");
        relativeLayout.setBackgroundResource(R.drawable.shape_conner_white_7_no_padding);
        // The card is 1022 units wide and centred in the full-width row.
        RelativeLayout.LayoutParams relativeLayout_Params = new RelativeLayout.LayoutParams(Axis.scaleX(1022), Axis.scaleX(298));
        relativeLayout_Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        view.addView(relativeLayout, relativeLayout_Params);



        ImageView imageView = new ImageView(context);
        // Unlike the text views, the image is found by resource id rather than by tag.
        imageView.setId(R.id.banner_image);
        RelativeLayout.LayoutParams imageView_Params = new RelativeLayout.LayoutParams(Axis.scaleX(144), Axis.scaleX(144));
        // The image is a 144-unit square, 43 from the card's left edge and 29 from its top.
        imageView_Params.setMargins(Axis.scaleX(43),Axis.scaleX(29),0,0);
        relativeLayout.addView(imageView, imageView_Params);

        TextView name = new TextView(context);
        name.setTag("name");
        name.setText("天富美的");
        name.getPaint().setFakeBoldText(true);
        name.setTextColor(0xff333333);
        name.setTextSize(Axis.scaleTextSize(40));
        RelativeLayout.LayoutParams name_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // A left margin of 215 is 43 + 144 for the image plus a gap of 28, so name and period
        // start just right of the image, at tops 43 and 127.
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
        // Money and norm sit against the card's right edge at tops 43 and 127, on the same rows as
        // name and period.
        money_Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        money_Params.setMargins(0,Axis.scaleX(43), Axis.scaleX(41),0);
        relativeLayout.addView(money, money_Params);

        TextView norm = new TextView(context);
        norm.setTag("norm");
        norm.setText("满100可用");
        norm.setTextColor(0xff333333);
        norm.setTextSize(Axis.scaleTextSize(32));
        RelativeLayout.LayoutParams norm_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        norm_Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        norm_Params.setMargins(0,Axis.scaleX(127),Axis.scaleX(46),0);
        relativeLayout.addView(norm, norm_Params);

        View line = new View(context);
        line.setBackgroundColor(0xffeeeeee);
        RelativeLayout.LayoutParams line_Params = new RelativeLayout.LayoutParams(Axis.scaleX(936), Axis.scaleX(1));
        line_Params.addRule(RelativeLayout.CENTER_HORIZONTAL );
        // The divider is 936 wide and centred in the 1022-wide card, leaving (1022 - 936) / 2 = 43
        // on each side, the same inset as the image; it sits 202 from the top, above the address
        // and button row.
        line_Params.setMargins(0,Axis.scaleX(202),0,0);
        relativeLayout.addView(line, line_Params);

        TextView address = new TextView(context);
        address.setTag("address");
        address.setText("嘉兴市嘉善县xxxx中心2303号x中心2303号");
        address.setSingleLine();
        address.setEllipsize(TextUtils.TruncateAt.END);
        // One line, cut with an ellipsis at the end and at most 18 ems wide, so a long address
        // stays on the left of the bottom row instead of wrapping.
        address.setMaxEms(18);
        address.setTextColor(0xff999999);
        address.setTextSize(Axis.scaleTextSize(32));
        Drawable drawable = relativeLayout.getResources().getDrawable(R.drawable.icon_location);
        // setCompoundDrawables draws the drawable only within bounds already set on it, so the
        // icon's own minimum size is applied here first.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        //设置图片在文字的哪个方向
        address.setCompoundDrawables(drawable, null, null, null);
        //设置图片和text之间的间隔
        address.setCompoundDrawablePadding(Axis.scaleX(10));
        RelativeLayout.LayoutParams address_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Address and use button both align to the card's bottom, the address on the left and the
        // button on the right.
        address_Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        address_Params.setMargins(Axis.scaleX(43),0,0,Axis.scaleX(31));
        relativeLayout.addView(address, address_Params);

        TextView use = new TextView(context);
        use.setTag("use");
        use.setText("去使用");
        use.setTextColor(0xffffffff);
        use.setBackgroundResource(R.drawable.textview_style);
        use.setTextSize(Axis.scaleTextSize(32));
        RelativeLayout.LayoutParams use_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        use_Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        use_Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        use_Params.setMargins(0,0,Axis.scaleX(43),Axis.scaleX(25));
        relativeLayout.addView(use, use_Params);

        // VH receives the outer row; its tag and id lookups search descendants, so they reach the
        // card's children.
        return new VH(view);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position at or past the item count leaves the holder as it is.
        if (getItemCount() <= position) {
            return;
        }
        VH vh = (VH) holder;
        AgentCouponListBean.DataBean dataBean = beanList.get(position);
        RequestOptions options = new RequestOptions();
        options = options.centerCrop();
        // 添加圆角
        options = options.transform(new GlideRoundTransform(6));
        // thumbnail(0.5f) lets Glide show a half-size copy of the same image first, while the full
        // one loads.
        Glide.with(context).load(dataBean.getImage_url()).thumbnail(0.5f).apply(options).into(vh.imageView);
        vh.name.setText(dataBean.getShow_name());
        vh.period.setText("有效期至"+dataBean.getExpire_time());
        // The amount is shown after a yuan sign, so an amount of 50 reads ￥50.
        vh.money.setText("￥"+dataBean.getAmount());
        vh.address.setText(dataBean.getAddress());
        // Type "1" shows the bean's remark and type "2" a fixed voucher label. For any other type,
        // norm keeps the text it already had, which on a recycled holder is the previous row's
        // text.
        String type = dataBean.getType();
        if (type.equals("1")) {
            vh.norm.setText(dataBean.getRemark());
        } else if (type.equals("2")) {
            vh.norm.setText("抵价券");
        }

        // The button and the card both report the same bean, and the clicked view is passed along
        // as well. The listener is read at tap time, so one set after binding is still used.
        vh.use.setOnClickListener(view -> {
            if (itemClickListener != null){
                itemClickListener.itemClick(view,dataBean);
            }
        });
        vh.layout.setOnClickListener(view -> {
            if (itemClickListener != null){
                itemClickListener.itemClick(view,dataBean);
            }
        });
    }
    /**
     * Holds references to the row's views, looked up once per holder; each tag must match the one
     * set in onCreateViewHolder.
     */
    public class VH extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView name;
        public TextView period;
        public TextView money;
        public TextView address;
        public TextView norm;
        public RelativeLayout layout;
        public TextView use;
        public VH(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.banner_image);
            name = itemView.findViewWithTag("name");
            period = itemView.findViewWithTag("period");
            money = itemView.findViewWithTag("money");
            address = itemView.findViewWithTag("address");
            norm = itemView.findViewWithTag("norm");
            layout = itemView.findViewWithTag("layout");
            use = itemView.findViewWithTag("use");
        }
    }


}
