/*
 * Shows one flash-sale product's detail page. beforeShow registers for EventBus, attaches the
 * presenter and reads the product id and stored session. stepViews builds the info rows, spec row,
 * tab indicator and pager in code. doProcess asks for the detail and share config, and the answers
 * come back through the GoodsDetailMvpView callbacks. getGoodsDetail fills the views, starts the
 * countdown, builds the Product used by the spec dialog, sets the collect icon and creates the two
 * tab pages. The shared fields product, is_collect, share and sessionid tie the click handlers to
 * that earlier data.
 */
package com.alralix.baihui.ui.goods;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.wuhenzhizao.sku.bean.Sku;
import com.wuhenzhizao.sku.bean.SkuAttribute;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CartDeleteBean;
import com.alralix.baihui.bean.CartListBean;
import com.alralix.baihui.bean.CartNumBean;
import com.alralix.baihui.bean.CartSuccessBean;
import com.alralix.baihui.bean.CollectBean;
import com.alralix.baihui.bean.CommentListBean;
import com.alralix.baihui.bean.GoodDetailBean;
import com.alralix.baihui.bean.GoodListBean;
import com.alralix.baihui.bean.PasswordDecodeBean;
import com.alralix.baihui.bean.Product;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.ShareBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.dialog.ShareDialog;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.ui.widget.NFragmentPagerAdapter;
import com.alralix.baihui.ui.widget.NViewPager;
import com.alralix.baihui.ui.widget.ViewPagerBelowIndicator;
import com.alralix.baihui.ui.widget.seckill.CountDownTextView;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.UIHelper;
import com.zhy.android.percent.support.PercentLinearLayout;

import cube.com.axislibrary.factory.Axis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as a plain click listener; the listener is used only by the
 * spec row built in stepViews, while bound buttons go through onViewClicked.
 */
public class SeckillGoodsDetailnewActivity extends ParentActivity implements GoodsDetailMvpView, View.OnClickListener {

    @BindView(R.id.parent)
    PercentLinearLayout parent;
    @BindView(R.id.iv_right2)
    ImageView iv_right2;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Created in code by stepViews rather than bound from the layout, so they are null until it
     * has run; getGoodsDetail writes to them and so needs stepViews to come first.
     */
    TextView title;
    TextView shipping_fee;
    TextView sell_number;
    TextView stock_number;
    /**
     * Share config stored by onDataShare; while it is null the share button does nothing.
     */
    private ShareBean.Share share;
    /**
     * Both are built in stepViews; initData later gives the pager its adapter and binds the
     * indicator to it.
     */
    private NViewPager mViewPager;
    private ViewPagerBelowIndicator mIndicator;

    /**
     * Injected and attached to this view in beforeShow when an activity component is available;
     * every server request in this class goes through it.
     */
    @Inject
    GoodsDetailPresenter presenter;

    @BindView(R.id.cb_main)
    ConvenientBanner cbMain;
    /**
     * Configured and started in getGoodsDetail, counting toward start or end depending on the
     * flash-sale status.
     */
    @BindView(R.id.time)
    CountDownTextView time;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.marker_price)
    TextView marker_price;

    /**
     * Filled from the detail's area_info field.
     */
    @BindView(R.id.area_info)
    TextView area_info;

    /**
     * Label in front of the countdown; getGoodsDetail sets it to a time-to-start or time-to-end
     * wording.
     */
    @BindView(R.id.tv_juli)
    TextView tv_juli;

    /**
     * Collect button; its background shows the current is_collect value.
     */
    @BindView(R.id.soucang)
    ImageView soucang;
    @BindView(R.id.img_shopcar)
    ImageView img_shopcar;
    @BindView(R.id.tv_car_num)
    TextView tv_car_num;

    @BindView(R.id.rl_right2)
    RelativeLayout rl_right2;
    /**
     * A new dialog is created on each showSkuDialog call.
     */
    private ProductSkuDialog dialog;


    private ShareDialog shareDialog;

    /**
     * 商品id
     */
    private String product_id;


    /**
     * The cart count request in onResume reads this field, not preferences, so it only sees a
     * newer session after the collect branch has refreshed it.
     */
    String sessionid;
    /**
     * 商品是否被收藏
     */
    private int is_collect;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // Paired with the unregister in onDestroy. EventBus refuses to register a class without a
        // @Subscribe method, which recieveMsg provides.
        EventBus.getDefault().register(this);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        Intent intent = getIntent();
        if (intent != null) {
            // The id arrives as a serializable extra under the key obj and must be a String for
            // the cast. If it is absent, product_id stays null and is sent as null in the detail,
            // share and cart requests.
            product_id = (String) intent.getSerializableExtra("obj");
            LogUtils.e("product_id===", product_id + "");
        }
        // The session id is read here for the first detail load. Collecting and the add-to-cart
        // callbacks read it again from preferences, so they see a session
        // set by a sign-in made after this screen opened.
        sessionid = manager.getPreferenceHelper().getString("sessionid");

    }

    @Override
    public int getLayout() {
        return R.layout.activity_good_detail_new_seckill;
    }

    /**
     * Pages each image URL through BannerHolderView, turns pages automatically every 5000 ms and
     * centres a two-image dot indicator; taps on pages are ignored.
     */
    private void showBanner(ArrayList<String> banners) {
        cbMain.setPages(new CBViewHolderCreator() {
            @Override
            public BannerHolderView createHolder(View itemView) {
                return new BannerHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, banners).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})//设置两个点图片作为翻页指示器
                .startTurning(5000)//设置自动切换（同时设置了切换时间间隔）
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);// 设置指示器的方向

    }


    /**
     * Holder for one banner page: initView looks up the image view once per page view, and
     * updateUI loads each URL into it.
     */
    public class BannerHolderView extends Holder<String> {
        private ImageView imageView;

        public BannerHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.iv_image);
        }

        @Override
        public void updateUI(String data) {
            // Corners are rounded by 1 px, and the placeholder drawable shows until Glide has
            // loaded the URL.
            RoundedCorners roundedCorners= new RoundedCorners(1);
            RequestOptions options=RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.test);
            Glide.with(imageView.getContext()).load(data).apply(options).into(imageView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("sessionid----", sessionid + "");
        presenter.getCartNumebr(sessionid);
    }


    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("商品详情");
        rl_right2.setVisibility(View.VISIBLE);
        iv_right2.setBackgroundResource(R.drawable.share_b);
        RelativeLayout infoLayout = new RelativeLayout(context);
        infoLayout.setBackgroundColor(0xFFFFFFFF);
        RelativeLayout.LayoutParams infoLayout_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        parent.addView(infoLayout,infoLayout_Params);

        title = new TextView(context);
        title.setTextColor(0xFF333333);
        title.getPaint().setFakeBoldText(true);
        title.setMaxLines(2);
        title.setTextSize(Axis.scaleTextSize(40));
        title.setText("");
        RelativeLayout.LayoutParams title_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        title_Params.setMargins(Axis.scaleX(30),Axis.scaleY(30),0,0);
        infoLayout.addView(title,title_Params);


        // Strikes through the market price so it reads as the old price beside the sale price.
        marker_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        shipping_fee = new TextView(context);
        shipping_fee.setTextColor(0xFF666666);
        shipping_fee.setTextSize(Axis.scaleTextSize(34));
        // Placeholder only; getGoodsDetail replaces it with the real shipping fee.
        shipping_fee.setText("运费￥7.00");
        RelativeLayout.LayoutParams shipping_fee_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        shipping_fee_Params.setMargins(Axis.scaleX(30),Axis.scaleY(150),0,Axis.scaleX(40));
        infoLayout.addView(shipping_fee,shipping_fee_Params);


        sell_number = new TextView(context);
        sell_number.setTextColor(0xFF666666);
        sell_number.setTextSize(Axis.scaleTextSize(34));
        sell_number.setText("已售2356");
        RelativeLayout.LayoutParams sell_number_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The three stat texts share a scaled top margin of 150, so they form one row under the
        // title: shipping fee on the left, sold count centred and stock on the right.
        sell_number_Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        sell_number_Params.setMargins(Axis.scaleX(0),Axis.scaleY(150),0,Axis.scaleX(40));
        infoLayout.addView(sell_number,sell_number_Params);

        stock_number = new TextView(context);
        stock_number.setTextColor(0xFF666666);
        stock_number.setTextSize(Axis.scaleTextSize(34));
        stock_number.setText("库存2356");
        RelativeLayout.LayoutParams stock_number_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        stock_number_Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        stock_number_Params.setMargins(Axis.scaleX(0),Axis.scaleY(150),Axis.scaleX(30),Axis.scaleX(40));
        infoLayout.addView(stock_number,stock_number_Params);


        View line = new View(context);
        line.setBackgroundColor(0xFFEEEEEE);
        LinearLayout.LayoutParams line_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Axis.scaleY(1));
        parent.addView(line,line_Params);

        RelativeLayout chooseLayout = new RelativeLayout(context);
        chooseLayout.setBackgroundColor(0xFFFFFFFF);
        // onClick recognises this row only by this tag string, so the two must match or the spec
        // dialog stops opening from this row.
        chooseLayout.setTag("chooseLayout");
        LinearLayout.LayoutParams chooseLayout_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Axis.scaleY(156));
        parent.addView(chooseLayout,chooseLayout_Params);
        chooseLayout.setOnClickListener(this);



        TextView tv1 = new TextView(context);
        tv1.getPaint().setFakeBoldText(true);
        tv1.setTextColor(0xFF333333);
        tv1.setTextSize(Axis.scaleTextSize(44));
        tv1.setText("选择商品规格");
        RelativeLayout.LayoutParams tv1_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv1_Params.addRule(RelativeLayout.CENTER_VERTICAL);
        tv1_Params.setMargins(Axis.scaleX(30),Axis.scaleY(0),Axis.scaleX(0),0);
        chooseLayout.addView(tv1,tv1_Params);

        ImageView img = new ImageView(context);
        img.setBackgroundResource(R.drawable.right_go);
        RelativeLayout.LayoutParams img_Params = new RelativeLayout.LayoutParams(Axis.scaleY(18), Axis.scaleY(36));
        img_Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img_Params.addRule(RelativeLayout.CENTER_VERTICAL);
        img_Params.setMargins(0,Axis.scaleY(0),Axis.scaleX(30),0);
        chooseLayout.addView(img,img_Params);

        View line1 = new View(context);
        line1.setBackgroundColor(0xFFEEEEEE);
        LinearLayout.LayoutParams line_Params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Axis.scaleY(1));
        parent.addView(line1,line_Params1);

        // Two visible tabs, matching the two titles that initData passes in.
        mIndicator = new ViewPagerBelowIndicator(context);
        mIndicator.setVisibleTabCount(2);
        mIndicator.setIndicatorColor(0xFFE60012);
        mIndicator.setCOLOR_TEXT_NORMAL(0xFF333333);
        mIndicator.setCOLOR_TEXT_HIGHLIGHTCOLOR(0xFFE60012);
        mIndicator.setBackgroundColor(0xFFFFFFFF);
        LinearLayout.LayoutParams mIndicator_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,Axis.scaleY(132));
        parent.addView(mIndicator,mIndicator_Params);


        mViewPager = new NViewPager(context);
        // A fixed id for a pager made in code, which is the container its fragment pages are
        // placed in.
        mViewPager.setId(R.id.control_viewpager);
        parent.addView(mViewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Builds the tab pages once the detail content is known. The detail page gets the content
     * string and the review page gets the product id. Fragments are added in the same order as
     * mTitles, so index 0 is 详情 and 1 is 评价. An offscreen limit of 2 keeps both pages alive. The
     * indicator is bound after the adapter is set. Each call creates new fragments and a new
     * adapter.
     */
    private void initData(String content) {
        List<String> mTitles = Arrays.asList("详情", "评价");
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        DetailFragment detailFragment = new DetailFragment();
        detailFragment.setContent(content);
        EvaluationFragment evaluationFragment = new EvaluationFragment();
        evaluationFragment.setProductId(product_id);
        fragmentList.add(detailFragment);
        fragmentList.add(evaluationFragment);
        NFragmentPagerAdapter pagerAdapter = new NFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setNoScroll(false);
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0, true);
        mIndicator.setTabItemTitles(mTitles);
        mIndicator.setViewPager(mViewPager, 0);



    }

    @Override
    public void onClick(View v) {
        if (v.getTag().toString().equals("chooseLayout")) {
            String islogin = manager.getPreferenceHelper().getString("islogin");
            if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                goActivityForResult(SignInActivity.class, new Intent(), 1);
                return;
            }
            showSkuDialog("cart");
        }
    }


    @Override
    public void doProcess() {
        super.doProcess();
        presenter.getGoodsDetail(sessionid, product_id);
        presenter.shareConfig(product_id);//分享配置
    }

    @Override
    public void getGoodsDetail(GoodDetailBean goodDetailBean) {
        // A missing image list just leaves the banner without pages; the rest of the method still
        // runs.
        if (goodDetailBean.getData().getImages() != null) {
            showBanner(goodDetailBean.getData().getImages());
        }
        GoodDetailBean.DataBean bean = goodDetailBean.getData();
        title.setText(bean.getProduct_name());
        shipping_fee.setText("运费￥"+bean.getShipping_fee());
        price.setText("￥" + bean.getPrice());
        marker_price.setText("￥" + bean.getMarker_price());

        sell_number.setText("已售" + bean.getSell_number());
        stock_number.setText("库存" + bean.getStock_number());
        area_info.setText(bean.getArea_info());

        // Status 1 counts down to the start using diff_seckill_start_time, and status 2 counts
        // down to the end using diff_seckill_end_time. Any other status leaves the label and the
        // timer untouched.
        if (bean.getSeckill_status() == 1) {
            tv_juli.setText("距开始还剩：");
            String beforeString = " ";

            // The before index is the length of a one-space string, so 1. Each tick writes the
            // formatted remaining time into the view, and on finish the text becomes 倒计时结束.
            time.setNormalText("倒计时控件").setBeforeIndex(beforeString.length()).
                    setCountDownClickable(false).setIsShowComplete(false)
                    .setShowFormatTime(true).setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {//时间进行中
                @Override
                public void onTick(long leftTime, String showTime, CountDownTextView beforeCountDownTextView) {
                    beforeCountDownTextView.setText(showTime);
                }
            }).setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {//时间完成
                @Override
                public void onFinish() {
                    time.setText("倒计时结束");
                }
            });

            time.startCountDown(bean.getDiff_seckill_start_time());

        } else if (bean.getSeckill_status() == 2) {
            tv_juli.setText("距结束还剩：");
            String beforeString = " ";

            time.setNormalText("倒计时控件").setBeforeIndex(beforeString.length()).
                    setCountDownClickable(false).setIsShowComplete(false)
                    .setShowFormatTime(true).setOnCountDownTickListener(new CountDownTextView.OnCountDownTickListener() {//时间进行中
                @Override
                public void onTick(long leftTime, String showTime, CountDownTextView beforeCountDownTextView) {
                    beforeCountDownTextView.setText(showTime);
                }
            }).setOnCountDownFinishListener(new CountDownTextView.OnCountDownFinishListener() {//时间完成
                @Override
                public void onFinish() {
                    time.setText("倒计时结束");
                }
            });

            time.startCountDown(bean.getDiff_seckill_end_time());

        }

        // Rebuilds the Product that the spec dialog needs; until this runs, product is null and
        // showSkuDialog returns without showing anything. Each product option becomes one Sku
        // carrying its stock, its price as both origin and selling price, its sku id and the
        // product's main image, plus one SkuAttribute per name/value pair. For example, an option
        // with stock "5" and attributes 颜色=红 and 尺码=L becomes a Sku with stock 5 and two
        // attributes. stock_number must be a decimal integer string, since parseInt throws
        // otherwise.
        product = new Product();
        List<Sku> skus = new ArrayList<>();
        ArrayList<GoodDetailBean.DataBean.productOptionBean> productList = goodDetailBean.getData().getProduct_option();
        product.setMainImage(goodDetailBean.getData().getProduct_image());
        product.setSellingPrice(goodDetailBean.getData().getPrice());
        for (GoodDetailBean.DataBean.productOptionBean productOptionBean : productList) {
            Sku sku = new Sku();
            sku.setStockQuantity(Integer.parseInt(productOptionBean.getStock_number()));
            sku.setOriginPrice(productOptionBean.getPrice());
            sku.setSellingPrice(productOptionBean.getPrice());
            sku.setId(productOptionBean.getProduct_sku_id());
            sku.setMainImage(goodDetailBean.getData().getProduct_image());
            ArrayList<GoodDetailBean.DataBean.productOptionBean.SkuBean> sku_optionList = productOptionBean.getSku_option();
            List<SkuAttribute> attributes = new ArrayList<>();
            for (GoodDetailBean.DataBean.productOptionBean.SkuBean skuBean : sku_optionList) {
                SkuAttribute skuAttribute = new SkuAttribute();
                skuAttribute.setKey(skuBean.getAttr_name());
                skuAttribute.setValue(skuBean.getAttr_value_name());
                attributes.add(skuAttribute);
            }
            sku.setAttributes(attributes);
            skus.add(sku);
        }
        product.setSkus(skus);

        is_collect = goodDetailBean.getData().getIs_collect();
        LogUtils.e("is_collect===", is_collect + "");
        // Only the value 1 shows the selected icon; 0 or any other value shows the plain one.
        if (is_collect == 1) {
            soucang.setBackgroundResource(R.drawable.collect_collect_select);
        } else {
            soucang.setBackgroundResource(R.drawable.collect_collect);
        }

        // Tabs are created last, after the Product and the collect state are in place.
        initData(goodDetailBean.getData().getContent());
    }

    @Override
    public void getGoodsList(GoodListBean goodList) {

    }

    @Override
    public void getCartNum(CartNumBean cartNumBean) {
        CartNumBean.CartNum bean = cartNumBean.getData();
        if (bean.getNumber().equals("0")) {
            tv_car_num.setVisibility(View.INVISIBLE);
            img_shopcar.setBackgroundResource(R.drawable.shop_car);
        } else {
            tv_car_num.setText(bean.getNumber());
            tv_car_num.setVisibility(View.VISIBLE);
            img_shopcar.setBackgroundResource(R.drawable.shop_car_select);
        }
        EventBus.getDefault().post(new EventCenter<CartNumBean.CartNum>(bean, 308));
    }

    @Override
    public void cartDelete(CartDeleteBean cartDeleteBean) {

    }

    @Override
    public void getCartList(CartListBean cartListBean) {

    }

    @Override
    public void updateCollect(ResponseBean responseBean) {

    }

    @Override
    public void commentList(CommentListBean commentListBean) {

    }

    @Override
    public void onDataSuccess(CollectBean smsBean) {

    }

    @Override
    public void onDeleteCollect(ResponseBean responseBean, String product_collect_id) {

    }

    @Override
    public void onDataShare(ShareBean shareBean) {
        share = shareBean.getData();
    }

    @Override
    public void onPasswordDecodeBean(PasswordDecodeBean passwordDecodeBean) {

    }

    @Override
    public void CartSuccess(CartSuccessBean cartSuccessBean) {
        if (cartSuccessBean.getCode() == 0) {
            String sessionid = manager.getPreferenceHelper().getString("sessionid");
            LogUtils.e("sessionid----", sessionid + "");
            presenter.getCartNumebr(sessionid);
        } else {
            UIHelper.ToastMessage(context, cartSuccessBean.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveMsg(EventCenter msg) {
        msg.getResultCode();

    }

    /**
     * buytype is "cart" or "buynow" and decides what the dialog's callback does. Nothing is shown
     * until getGoodsDetail has built product.
     */
    private void showSkuDialog(String buytype) {

        if (product == null) {
            return;
        }
        dialog = new ProductSkuDialog(this, buytype);
        dialog.setData(product, new ProductSkuDialog.Callback() {
            @Override
            public void onAdded(Sku sku, int quantity, String buytype) {
                Log.e("JsonHelp=s====", JsonHelp.toJson(sku) + "   " + quantity);
                String sessionid = manager.getPreferenceHelper().getString("sessionid");
                /**
                 * 型号id
                 */
                String product_sku_id = sku.getId();
                /**
                 * 数量
                 */
                String number = quantity + "";
                // The callback's own buytype parameter is the one tested here. "cart" asks the
                // server to add quantity units of the chosen sku, and the answer lands in
                // CartSuccess. "buynow" skips the cart and passes a one-item list, holding the
                // quantity, sku id and product id, to order confirmation as JSON. Any other value
                // does nothing.
                if (buytype.equals("cart")) {
                    presenter.updateCart(sessionid, product_id, product_sku_id, number, "add");
                } else if (buytype.equals("buynow")) {
                    ArrayList<CartListBean.CartBean> list = new ArrayList<>();
                    CartListBean.CartBean bean = new CartListBean.CartBean();
                    bean.setNumber(quantity + "");
                    bean.setProduct_sku_id(product_sku_id);
                    bean.setProduct_id(product_id);
                    list.add(bean);
                    UIHelper.toActivityCommon2(context, OrderConfirmActivity.class, JsonHelp.toJson(list));

                }

            }
        });
        dialog.show();
    }

    /**
     * Null until getGoodsDetail has run, which is what showSkuDialog checks.
     */
    Product product;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in beforeShow.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_back, R.id.rl_go_cart, R.id.add_car, R.id.buy_now, R.id.soucang, R.id.iv_right2})
    public void onViewClicked(View view) {
        // islogin is read once for all branches. Back, share and collect run without the sign-in
        // check, while add to cart, buy now and opening the cart each send a signed-out user to
        // sign-in first.
        String islogin = manager.getPreferenceHelper().getString("islogin");

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right2:

                // Does nothing until onDataShare has stored a config.
                showShareDialog(share);
                break;
            case R.id.add_car://加入购物车
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    goActivityForResult(SignInActivity.class, new Intent(), 1);
                    return;
                }
                showSkuDialog("cart");
                break;
            case R.id.buy_now://立即购买
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    goActivityForResult(SignInActivity.class, new Intent(), 1);
                    return;
                }
                showSkuDialog("buynow");
                break;
            case R.id.rl_go_cart:
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    goActivityForResult(SignInActivity.class, new Intent(), 1);
                    return;
                }
                UIHelper.toActivityCommon(context, ShopCartActivity.class);
                break;
            case R.id.soucang://商品收藏
                // Rereads the session, then flips is_collect and the icon straight away, without
                // waiting for the server's reply. For example, a collected product (1) sends
                // "cancel" and becomes 0.
                sessionid = manager.getPreferenceHelper().getString("sessionid");
                if (is_collect == 1) {
                    is_collect = 0;
                    presenter.update_collect(sessionid, product_id, "cancel");
                    soucang.setBackgroundResource(R.drawable.collect_collect);
                } else {
                    is_collect = 1;
                    presenter.update_collect(sessionid, product_id, "collect");
                    soucang.setBackgroundResource(R.drawable.collect_collect_select);
                }

                break;
            default:
                break;
        }
    }

    /**
     * A new share dialog is built on each tap; a null config returns without showing anything.
     */
    private void showShareDialog(ShareBean.Share share) {

        if (share == null) {
            return;
        }
        shareDialog = new ShareDialog(this);
        shareDialog.setData(share, new ShareDialog.Callback() {
            @Override
            public void onShare() {

            }
        });
        shareDialog.show();
    }

    @Override
    public void onCollectListFail() {

    }
}
