/*
 * Shows one refund order's details. beforeShow injects and attaches the presenter, reads the
 * return id from the launching intent and reads the saved session id; stepViews sets the title and
 * a horizontal image strip; doProcess asks the presenter for the detail. The presenter answers
 * through getRefundOrderDetail on the UI scheduler, which stores the reply in bean and fills every
 * text view, the product image and the image strip. Tapping a thumbnail opens PhotoActivity with
 * all image URLs and the tapped position, and onDestroy detaches the presenter.
 */
package com.alralix.baihui.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.RefundDetailBean;
import com.alralix.baihui.bean.RefundOrderListBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.SpaceItemDecoration2;
import com.alralix.baihui.ui.photo.PhotoActivity;
import com.alralix.baihui.ui.widget.GlideRoundTransform;
import com.alralix.baihui.utils.LogUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class RefundOrderDetailActivity extends ParentActivity implements RefundMvpView {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.text_status)
    TextView text_status;

    @BindView(R.id.getText_status_describe)
    TextView getText_status_describe;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.type)
    TextView type;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.num)
    TextView num;

    @BindView(R.id.return_amount)
    TextView return_amount;

    @BindView(R.id.return_type)
    TextView return_type;

    @BindView(R.id.return_reason)
    TextView return_reason;

    @BindView(R.id.return_remark)
    TextView return_remark;

    @BindView(R.id.return_sn)
    TextView return_sn;

    @BindView(R.id.product_order_sn)
    TextView product_order_sn;

    @BindView(R.id.create_time)
    TextView create_time;

    @BindView(R.id.rvlist)
    RecyclerView rvlist;


    @Inject
    RefundPresenter presenter;

    /**
     * Read from preferences under the key "sessionid" in beforeShow and sent with the detail
     * request.
     */
    String sessionid;

    /**
     * Return id taken from the intent extra "obj"; it selects which refund the detail request
     * fetches.
     */
    private String product_order_return_id;
    /**
     * Set only when a detail reply arrives. The thumbnail click handler reads its images, which
     * works because the strip holds items only after that same reply has been stored here.
     */
    RefundDetailBean.RefundDetail bean;
    private ImagesAdapter adapter;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);

        ActivityComponent component = getActivityComponent();
        // Injection and attach happen only when a component exists; without them presenter stays
        // null and doProcess would fail on it.
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra leaves the id null, and the log then prints "null" through the
            // string concatenation.
            product_order_return_id = (String) intent.getSerializableExtra("obj");
            LogUtils.e("product_order_return_id===", product_order_return_id + "");
        }


        sessionid = manager.getPreferenceHelper().getString("sessionid");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_refund_zorder_detail;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("售后订单详情");

        rvlist.addItemDecoration(new SpaceItemDecoration2(10));

        // One span with horizontal orientation lays the thumbnails out as a single row that
        // scrolls sideways.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rvlist.setLayoutManager(layoutManager);
        adapter = new ImagesAdapter();
        rvlist.setAdapter(adapter);

        adapter.addItemClickListener((ImagesAdapter.onItemClickListener<String>) (view, data, position) -> {
            Intent intent = new Intent();
            // A fresh ArrayList is built so the extra is a Serializable list whatever list type
            // getImages returns; position is the index of the tapped thumbnail within that list.
            ArrayList<String> urls = new ArrayList<>();
            urls.addAll(bean.getImages());
            intent.putExtra("urls", urls);
            intent.putExtra("position", position);
            goActivity(PhotoActivity.class, intent);
        });

    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void doProcess() {
        super.doProcess();
        // Uses the session id and return id set in beforeShow, so beforeShow must have run first.
        presenter.refundOrderdetail(sessionid, product_order_return_id);
    }


    /**
     * This screen only requests a detail, so no list reply reaches it and the callback does
     * nothing.
     */
    @Override
    public void getRefundOrderList(RefundOrderListBean refundOrderListBean) {

    }

    @Override
    public void getRefundOrderDetail(RefundDetailBean refundDetailBean) {
        bean = refundDetailBean.getData();
        text_status.setText(bean.getText_status());
        getText_status_describe.setText(bean.getText_status_describe());

        RequestOptions options = new RequestOptions()
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new GlideRoundTransform(6));

        // The view's current drawable serves as placeholder, so a reload keeps the old picture
        // instead of going blank. The options crop to fill, cache every variant on disk and round
        // the corners with radius 6.
        Glide.with(context).load(bean.getProduct_image())
                .apply(options)//绑定options
                .skipMemoryCache(false) //允许使用内存来缓存图片
                .dontAnimate()//去除 Glide 默认的动画
                .placeholder(image.getDrawable())//占位图
                .into(image);

        name.setText(bean.getProduct_name());
        type.setText(bean.getSku_option());
        // Values are concatenated as they are; for example, price 12.5 and number 2 show "¥ 12.5"
        // and "x 2".
        price.setText("¥ " + bean.getPrice());
        num.setText("x " + bean.getNumber());

        return_amount.setText("¥ " + bean.getReturn_amount());
        return_type.setText("退款类型：" + bean.getReturn_type());
        return_reason.setText("退款原因：" + bean.getReturn_reason());

        create_time.setText("退款时间：" + bean.getCreate_time());
        product_order_sn.setText("订单编号：" + bean.getProduct_order_sn());
        return_sn.setText("退款编号：" + bean.getReturn_sn());

        return_remark.setText("退款说明：" + bean.getReturn_remark());
//图片显示
        if (bean.getImages().size() > 0) {
            adapter.setList(bean.getImages());
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching cancels a detail request still pending, so its answer never reaches this
        // closed screen.
        presenter.detachView();
    }
}
