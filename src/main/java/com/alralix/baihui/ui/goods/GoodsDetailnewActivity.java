/*
 * Shows one product's detail screen: stepViews builds the info block, spec-choice row, tab
 * indicator and pager in code inside the inflated parent layout, and doProcess and onResume ask
 * the injected presenter for the product detail, the share config and the cart count. The
 * presenter answers through the GoodsDetailMvpView callbacks. getGoodsDetail fills the text views,
 * banner and collect icon, turns the product options into Sku objects for ProductSkuDialog, and
 * only then builds the detail and evaluation tabs. Cart, buy-now, cart-page and collect actions
 * first check the "islogin" preference and open SignInActivity with request code 1 when it is
 * empty or "false". The product and share fields stay null until their callbacks arrive, so the
 * SKU and share dialogs do nothing before then.
 */
package com.alralix.baihui.ui.goods;

import android.content.Intent;
import android.graphics.Color;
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
 * Acts both as the presenter's view and as the click listener for the spec-choice row built in
 * stepViews.
 */
public class GoodsDetailnewActivity extends ParentActivity implements GoodsDetailMvpView, View.OnClickListener {


    /**
     * Filled by activityComponent.inject in beforeShow and attached to this view there; every
     * later request goes through it.
     */
    @Inject
    GoodsDetailPresenter presenter;


    /**
     * Created in code by stepViews rather than bound by ButterKnife, so they are null until
     * stepViews has run; getGoodsDetail writes into them.
     */
    TextView title, price, marker_price, sell_number, stock_number, shipping_fee, area_info;
    @BindView(R.id.cb_main)
    ConvenientBanner cbMain;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_right2)
    RelativeLayout rl_right2;
    @BindView(R.id.iv_right2)
    ImageView iv_right2;
    /**
     * A new dialog is built on every share tap; this field only keeps the latest one.
     */
    private ShareDialog shareDialog;

    private ViewPagerBelowIndicator mIndicator;
    private NViewPager mViewPager;
    @BindView(R.id.parent)
    PercentLinearLayout parent;

    /**
     * Recreated on each showSkuDialog call, so it always reflects the current product.
     */
    private ProductSkuDialog dialog;


    /**
     * Read from the launching intent; it is sent with every presenter request and handed to
     * EvaluationFragment.
     */
    private String product_id;

    String sessionid;
    /**
     * 1 means the product is collected, any other value means it is not; set from the server in
     * getGoodsDetail and flipped locally on each collect tap.
     */
    private int is_collect;

    /**
     * Registers with EventBus first so onDestroy's unregister always has a matching registration,
     * then injects, then reads the product id and session.
     */
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        //注册eventbus
        EventBus.getDefault().register(this);

        ActivityComponent activityComponent = getActivityComponent();
        // With no component the presenter is neither injected nor attached.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }

        Intent intent = getIntent();
        if (intent != null) {
            // Expects a String extra under key "obj"; with no extra, product_id stays null and is
            // sent as null in the requests.
            product_id = (String) intent.getSerializableExtra("obj");
            LogUtils.e("product_id===", "" + product_id);

        }

        // Read once here. onClick paths, collect toggling and CartSuccess re-read the preference,
        // but doProcess and onResume use this cached value, so a login in SignInActivity is not
        // seen by them until the activity is recreated.
        sessionid = manager.getPreferenceHelper().getString("sessionid");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_good_detail_new;
    }

    /**
     * One banner page per image URL, each drawn by BannerHolderView; pages turn on their own every
     * 5000 ms, the two drawables are the normal and focused indicator dots, and item clicks are
     * ignored.
     */
    private void showBanner(ArrayList<String> images) {
        cbMain.setPages(new CBViewHolderCreator() {
            @Override
            public BannerHolderView createHolder(View itemView) {
                return new BannerHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, images)
                //设置指示器的图标
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                //自动翻页
                .startTurning(5000)
                //点击监听
                .setOnItemClickListener(position -> {
                })
                //设置指示器位置（左、中、右）
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * Set only by onDataShare; while null, the share icon does nothing.
     */
    private ShareBean.Share share;

    /**
     * Adds children to parent in the order they appear on screen: info block, divider, spec row,
     * divider, tab indicator, then pager. Adding them in another order would move them.
     */
    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("商品详情");
        rl_right2.setVisibility(View.VISIBLE);


        iv_right2.setBackgroundResource(R.drawable.share_b);

        //***********************************title*****************************************************
        RelativeLayout.LayoutParams infoLayout_Params;
        // A RelativeLayout, so its children are placed by fixed top margins rather than stacked:
        // title at 30, price row at 128, area at 135, and shipping, sold and stock all at 216,
        // each scaled by Axis.scaleY.
        RelativeLayout infoLayout = new RelativeLayout(context);
        infoLayout.setBackgroundColor(Color.WHITE);
        infoLayout_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        parent.addView(infoLayout, infoLayout_Params);
        //*************************************************************************************************//
        RelativeLayout.LayoutParams title_Params;
        title = new TextView(context);
        title.setTextColor(0xff333333);
        title.getPaint().setFakeBoldText(true);
        // Long product names wrap onto at most two lines.
        title.setMaxLines(2);
        title.setTextSize(Axis.scaleTextSize(40));
        title.setText("");
        title_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        title_Params.setMargins(Axis.scaleX(30), Axis.scaleY(30), 0, 0);
        infoLayout.addView(title, title_Params);
        //*************************************************************************************************//
        LinearLayout pricelayout;
        pricelayout = new LinearLayout(context);
        pricelayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams pricelayout_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Left margin 0 here because the price view carries its own 30 left margin.
        pricelayout_Params.setMargins(Axis.scaleX(0), Axis.scaleY(128), 0, 0);
        infoLayout.addView(pricelayout, pricelayout_Params);
        //**************************************************************************************************//
        RelativeLayout.LayoutParams price_Params;
        price = new TextView(context);
        price.setTextColor(0xffE60012);
        price.getPaint().setFakeBoldText(true);
        price.setTextSize(Axis.scaleTextSize(58));
        price.setText("");
        price_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        price_Params.setMargins(Axis.scaleX(30), Axis.scaleY(0), 0, 0);//左 上 右 底部
        pricelayout.addView(price, price_Params);
        //**************************************************************************************************//
        RelativeLayout.LayoutParams marker_price_Params;
        marker_price = new TextView(context);
        marker_price.setTextColor(0xff999999);
        marker_price.setTextSize(Axis.scaleTextSize(34));
        //中间横线
        marker_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        marker_price.setText("");
        marker_price_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        marker_price_Params.setMargins(Axis.scaleX(5), Axis.scaleY(0), 0, 0);//左 上 右 底部
        pricelayout.addView(marker_price, marker_price_Params);
        //**************************************************************************************************//
        RelativeLayout.LayoutParams area_info_Params;
        area_info = new TextView(context);
        area_info.setTextColor(0xff999999);
        area_info.setTextSize(Axis.scaleTextSize(34));
        // This text and the fixed shipping, sold and stock texts below are only shown until
        // getGoodsDetail overwrites them with the server values.
        area_info.setText("浙江嘉善");
        area_info_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        area_info_Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        area_info_Params.setMargins(0, Axis.scaleY(135), Axis.scaleX(30), 0);//左 上 右 底部
        infoLayout.addView(area_info, area_info_Params);
        //*********************************************************************************************************//
        RelativeLayout.LayoutParams shipping_fee_Params;
        shipping_fee = new TextView(context);
        shipping_fee.setTextColor(0xff666666);
        shipping_fee.setTextSize(Axis.scaleTextSize(34));
        shipping_fee.setText("运费￥7.00");
        shipping_fee_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        shipping_fee_Params.setMargins(Axis.scaleX(30), Axis.scaleY(216), 0, 0);//左 上 右 底部
        infoLayout.addView(shipping_fee, shipping_fee_Params);
        //*******************************************************************************************************//
        RelativeLayout.LayoutParams sell_number_Params;
        sell_number = new TextView(context);
        sell_number.setTextColor(0xff666666);
        sell_number.setTextSize(Axis.scaleTextSize(34));
        sell_number.setText("已售2356");
        sell_number_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Sold count is centred and stock is right-aligned at the same top margin as the
        // left-aligned shipping fee, so the three form one row.
        sell_number_Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        sell_number_Params.setMargins(Axis.scaleX(0), Axis.scaleY(216), 0, 0);//左 上 右 底部
        infoLayout.addView(sell_number, sell_number_Params);
        //***************************************************************************************************************//
        RelativeLayout.LayoutParams stock_number_Params;
        stock_number = new TextView(context);
        stock_number.setTextColor(0xff666666);
        stock_number.setTextSize(Axis.scaleTextSize(34));
        stock_number.setText("库存2356");
        stock_number_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        stock_number_Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        stock_number_Params.setMargins(Axis.scaleX(0), Axis.scaleY(216), Axis.scaleX(30), 0);//左 上 右 底部
        infoLayout.addView(stock_number, stock_number_Params);
        //***********************************************line*************************************************************
        LinearLayout.LayoutParams line_Params;
        View line = new View(context);
        line.setBackgroundColor(0xffeeeeee);
        line_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Axis.scaleY(1));
        parent.addView(line, line_Params);
        //*************************************************************************************************//
        LinearLayout.LayoutParams chooseLayout_Params;
        RelativeLayout chooseLayout = new RelativeLayout(context);
        chooseLayout.setBackgroundColor(Color.WHITE);
        // onClick matches this tag; the row is the only view here that uses this activity as its
        // OnClickListener.
        chooseLayout.setTag("chooseLayout");
        chooseLayout_Params = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, Axis.scaleY(156));
        parent.addView(chooseLayout, chooseLayout_Params);
        chooseLayout.setOnClickListener(this);
        //************************************************************************************************//
        RelativeLayout.LayoutParams tv1_Params;
        TextView tv1 = new TextView(context);
        //加粗
        tv1.getPaint().setFakeBoldText(true);
        tv1.setTextColor(0xff333333);
        tv1.setTextSize(Axis.scaleTextSize(44));
        tv1.setText("选择商品规格");
        tv1_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tv1_Params.addRule(RelativeLayout.CENTER_VERTICAL);
        tv1_Params.setMargins(Axis.scaleX(30), Axis.scaleY(0), Axis.scaleX(0), 0);//左 上 右 底部
        chooseLayout.addView(tv1, tv1_Params);
        //*********************************************go*************************************************
        RelativeLayout.LayoutParams img_Params;
        ImageView img = new ImageView(context);
        img.setBackgroundResource(R.drawable.right_go);
        img_Params = new RelativeLayout.LayoutParams(Axis.scaleY(18), Axis.scaleY(36));
        img_Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img_Params.addRule(RelativeLayout.CENTER_VERTICAL);
        img_Params.setMargins(0, Axis.scaleY(0), Axis.scaleX(30), 0);//左 上 右 底部
        chooseLayout.addView(img, img_Params);
        //***********************************************line*************************************************************
        LinearLayout.LayoutParams line_Params1;
        View line1 = new View(context);
        line1.setBackgroundColor(0xffeeeeee);
        line_Params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Axis.scaleY(1));
        parent.addView(line1, line_Params1);
        //*************************************************************************************************//
        LinearLayout.LayoutParams mIndicator_Params;
        mIndicator = new ViewPagerBelowIndicator(context);
        // Two visible tabs, matching the two titles set in initData.
        mIndicator.setVisibleTabCount(2);
        mIndicator.setIndicatorColor(0xffE60012);
        mIndicator.setCOLOR_TEXT_NORMAL(0xff333333);
        mIndicator.setCOLOR_TEXT_HIGHLIGHTCOLOR(0xffE60012);
        mIndicator.setBackgroundColor(Color.WHITE);
        mIndicator_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Axis.scaleY(132));
        parent.addView(mIndicator, mIndicator_Params);
        //*************************************************************************************************//
        mViewPager = new NViewPager(context);
        // The pager needs a view id before a fragment adapter can attach its fragments to it.
        mViewPager.setId(R.id.control_viewpager);
        parent.addView(mViewPager);

        // All three callbacks are empty; tab highlighting comes from the indicator's own binding
        // in initData.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


            }
        });

    }


    /**
     * Called from getGoodsDetail, so each detail response builds a new adapter. The first tab gets
     * the content string from the response, and the second gets the product id for its own
     * loading.
     */
    private void initData(String content) {

        // Title order must match the fragment order below: index 0 is the detail page and index 1
        // is the evaluation page.
        List<String> mTitles = Arrays.asList(new String[]{"详情", "评价"});

        ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();

                DetailFragment detailFragment = new DetailFragment();

                detailFragment.setContent(content);

                EvaluationFragment evaluationFragment = new EvaluationFragment();
                evaluationFragment.setProductId(product_id);

                fragmentList.add(detailFragment);
                fragmentList.add(evaluationFragment);

                NFragmentPagerAdapter pagerAdapter = new NFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
                mViewPager.setAdapter(pagerAdapter);
                mViewPager.setNoScroll(false);
                // A limit of 2 keeps both pages alive, so switching tabs does not recreate either
                // fragment.
                mViewPager.setOffscreenPageLimit(2);
                mViewPager.setCurrentItem(0, true);

                mIndicator.setTabItemTitles(mTitles);
                // Bound after the adapter is set, with tab 0 selected to match setCurrentItem(0).
                mIndicator.setViewPager(mViewPager, 0);


            }


    /**
     * Only the spec-choice row reaches here. Logged-out users go to sign-in with request code 1,
     * and logged-in users get the SKU dialog in "cart" mode.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag().toString().equals("chooseLayout")) {
            String islogin = manager.getPreferenceHelper().getString("islogin");
            if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                Class<SignInActivity> c = SignInActivity.class;
                Intent intent = new Intent();
                super.goActivityForResult(c, intent, 1);
            } else {
                showSkuDialog("cart");
            }
        }
    }

    /**
     * The detail request uses the sessionid cached in beforeShow; the share request needs only the
     * product id.
     */
    @Override
    public void doProcess() {
        super.doProcess();
        presenter.getGoodsDetail(sessionid, product_id);

        //用于请求分享相关信息
        presenter.shareConfig(product_id);
    }

    /**
     * Runs on every resume, so the badge refreshes after returning from the cart page or sign-in,
     * still with the cached sessionid.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("sessionid----", "" + sessionid);
        presenter.getCartNumebr(sessionid);

    }

    @BindView(R.id.img_shopcar)
    ImageView img_shopcar;
    @BindView(R.id.tv_car_num)
    TextView tv_car_num;
    @BindView(R.id.soucang)
    ImageView soucang;

    /**
     * Does nothing until getGoodsDetail has built product. buytype is "cart" or "buynow"; the
     * dialog hands it back in onAdded, where it picks the branch.
     */
    private void showSkuDialog(String buytype) {
        if (product == null) {
            return;
        }

        dialog = new ProductSkuDialog(this, buytype);
        dialog.setData(product, new ProductSkuDialog.Callback() {
            @Override
            public void onAdded(Sku sku, int num, String buytype) {
                Log.e("JsonHelp=s====", JsonHelp.toJson(sku) + "   " + num);
                // Reads the preference again instead of the cached field, so a login that happened
                // after beforeShow is used for the cart update.
                String sessionid = manager.getPreferenceHelper().getString("sessionid");
                String product_sku_id = sku.getId();
                // Count sent as text, e.g. 3 becomes "3".
                String number = "" + num;
                // Any buytype other than "cart" or "buynow" makes this callback do nothing.
                if (buytype.equals("cart")) {
                    presenter.updateCart(sessionid, product_id, product_sku_id, number, "add");//添加购物车
                } else if (buytype.equals("buynow")) {
                    //立即购买
                    ArrayList<CartListBean.CartBean> list = new ArrayList<>();
                    CartListBean.CartBean bean = new CartListBean.CartBean();
                    bean.setNumber("" + num);
                    bean.setProduct_sku_id(product_sku_id);
                    bean.setProduct_id(product_id);
                    list.add(bean);

                    UIHelper.toActivityCommon2(context, OrderConfirmActivity.class,JsonHelp.toJson(list));



                }
            }
        });
        dialog.show();
    }

    /**
     * islogin is read once per tap. Back and share work without login, while the other four
     * actions send a logged-out user to SignInActivity and return.
     */
    @OnClick({R.id.add_car, R.id.buy_now, R.id.iv_back, R.id.iv_right2, R.id.rl_go_cart, R.id.soucang})
    public void onViewClicked(View v) {
        String islogin = manager.getPreferenceHelper().getString("islogin");
        switch (v.getId()) {
            case R.id.add_car:
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    Class<SignInActivity> c = SignInActivity.class;
                    Intent intent = new Intent();
                    super.goActivityForResult(c, intent, 1);
                    return;
                }
                showSkuDialog("cart");
                break;
            case R.id.buy_now:
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    Class<SignInActivity> c = SignInActivity.class;
                    Intent intent = new Intent();
                    super.goActivityForResult(c, intent, 1);
                    return;
                }
                showSkuDialog("buynow");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right2:
                //分享
                showShareDialog(share);
                break;
            case R.id.rl_go_cart:
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    Class<SignInActivity> c = SignInActivity.class;
                    Intent intent = new Intent();
                    super.goActivityForResult(c, intent, 1);
                    return;
                }
                UIHelper.toActivityCommon(context, ShopCartActivity.class);
                break;
            case R.id.soucang:
                //收藏商品
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    Class<SignInActivity> c = SignInActivity.class;
                    Intent intent = new Intent();
                    super.goActivityForResult(c, intent, 1);
                    return;
                }
                // The flag and icon change before the server replies, and updateCollect ignores
                // the reply, so the local toggle is what stays shown. Two quick taps send
                // "collect" and then "cancel".
                if (is_collect == 1) {
                    is_collect = 0;
                    presenter.update_collect(manager.getPreferenceHelper().getString("sessionid"), product_id, "cancel");
                    soucang.setBackgroundResource(R.drawable.collect_collect);
                } else {
                    is_collect = 1;
                    presenter.update_collect(manager.getPreferenceHelper().getString("sessionid"), product_id, "collect");
                    soucang.setBackgroundResource(R.drawable.collect_collect_select);
                }

                break;
        }
    }

//    调取分享
    private void showShareDialog(ShareBean.Share share) {
        // Returns when no share data has arrived yet from onDataShare.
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

    Product product;

    /**
     * Assumes getData() is non-null. Each call rebuilds product, so a later response replaces the
     * SKUs the dialog uses.
     */
    @Override
    public void getGoodsDetail(GoodDetailBean goodDetailBean) {
        // With a null image list the banner keeps whatever pages it had, which on the first load
        // means none.
        if (goodDetailBean.getData().getImages() != null) {
            showBanner(goodDetailBean.getData().getImages());
        }


        GoodDetailBean.DataBean bean = goodDetailBean.getData();
        title.setText(bean.getProduct_name());
        shipping_fee.setText("运费￥" + bean.getShipping_fee());
        price.setText("￥" + bean.getPrice());
        marker_price.setText("￥" + bean.getMarker_price());
        sell_number.setText("已售" + bean.getSell_number());
        stock_number.setText("库存" + bean.getStock_number());
        area_info.setText(bean.getArea_info());


        product = new Product();
        List<Sku> skus = new ArrayList<>();

        // Each product option becomes one Sku. Its stock comes from Integer.parseInt, e.g. "12"
        // gives 12, and a non-numeric string throws NumberFormatException. The option price is
        // used as both origin and selling price, and every Sku shares the product's main image.
        ArrayList<GoodDetailBean.DataBean.productOptionBean> productList = goodDetailBean.getData().getProduct_option();
        product.setMainImage(goodDetailBean.getData().getProduct_image());
        product.setSellingPrice(goodDetailBean.getData().getPrice());
        for (GoodDetailBean.DataBean.productOptionBean productOptionBean1 : productList) {
            Sku sku = new Sku();
            sku.setStockQuantity(Integer.parseInt(productOptionBean1.getStock_number()));
            sku.setOriginPrice(productOptionBean1.getPrice());
            sku.setSellingPrice(productOptionBean1.getPrice());
            sku.setId(productOptionBean1.getProduct_sku_id());
            sku.setMainImage(goodDetailBean.getData().getProduct_image());
            ArrayList<GoodDetailBean.DataBean.productOptionBean.SkuBean> sku_optionList = productOptionBean1.getSku_option();
            List<SkuAttribute> attributes = new ArrayList<>();


            // Each sku_option entry becomes one key/value attribute, attribute name to value name,
            // in server order.
            for (GoodDetailBean.DataBean.productOptionBean.SkuBean skuBean : sku_optionList) {
                SkuAttribute attribute = new SkuAttribute();
                attribute.setKey(skuBean.getAttr_name());
                attribute.setValue(skuBean.getAttr_value_name());
                attributes.add(attribute);
            }
            sku.setAttributes(attributes);
            skus.add(sku);

        }

        product.setSkus(skus);
        // The server value sets the collect icon here, and later taps flip from this value.
        is_collect = goodDetailBean.getData().getIs_collect();
        LogUtils.e("is_collect===", "" + is_collect);
        if (is_collect == 1) {
            soucang.setBackgroundResource(R.drawable.collect_collect_select);
        } else {
            soucang.setBackgroundResource(R.drawable.collect_collect);
        }


        // Done last, so the tabs are built only once the rest of the detail has been applied.
        initData(goodDetailBean.getData().getContent());
    }

    @Override
    public void getGoodsList(GoodListBean goodList) {

    }

    /**
     * A count of exactly "0" hides the badge and shows the plain cart icon; any other string is
     * shown as-is. The count is then posted on EventBus with result code 308, which this
     * activity's own recieveMsg also receives.
     */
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
        EventBus.getDefault().post(new EventCenter<>(bean,308));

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

    /**
     * Stores the share data used by the share icon; until this arrives, showShareDialog returns
     * early.
     */
    @Override
    public void onDataShare(ShareBean shareBean) {
        share = shareBean.getData();

    }

    @Override
    public void onPasswordDecodeBean(PasswordDecodeBean passwordDecodeBean) {

    }

    /**
     * Code 0 counts as success and triggers a fresh cart-count request with the current session.
     * Any other code shows the server message as a toast.
     */
    @Override
    public void CartSuccess(CartSuccessBean cartSuccessBean) {
        if (cartSuccessBean.getCode() == 0) {
            String sessionid = manager.getPreferenceHelper().getString("sessionid");
            LogUtils.e("sessionid----", "" + sessionid);
            presenter.getCartNumebr(sessionid);
        } else {
            UIHelper.ToastMessage(context, cartSuccessBean.getMessage());
        }
    }

    /**
     * Receives every EventCenter post on the main thread, including this activity's own cart-count
     * post, but does not act on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveMsg(EventCenter msg) {
        msg.getResultCode();

    }

    /**
     * Inner class so each banner page can be built for this activity's banner; initView finds the
     * image inside item_banner, and updateUI loads one URL into it.
     */
    public class BannerHolderView extends Holder<String> {
        private ImageView imageView;

        public BannerHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.iv_image);
        }

        @Override
        public void updateUI(String data) {
            //圆角设置
            RoundedCorners roundedCorners = new RoundedCorners(1);
            //通过RequestOptions扩展功能
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.test);
            Glide.with(imageView.getContext()).load(data).apply(options).into(imageView);
        }
    }


    /**
     * Unregisters to match the register in beforeShow, so EventBus stops posting to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除注册eventbus
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onCollectListFail() {

    }
}
