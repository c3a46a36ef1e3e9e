/*
 * Shows a welfare product's detail page and starts its cart, buy-now, pickup, share and favourite
 * actions. The "obj" intent extra gives a product id and a shop id. Two injected presenters fetch
 * the goods detail, share config, pickup shops and cart count, and each result comes back through
 * one of the view callbacks. Those callbacks fill the views that stepViews builds in code. They
 * also store state that the click handlers read later: the SKU Product, the share config, the
 * pickup shop list and the favourite flag. Actions that need a login check the "islogin"
 * preference first and open SignInActivity with request code 1 when the user is logged out.
 */
package com.alralix.baihui.ui.welfare;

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
import com.alralix.baihui.bean.PickedUpShopBean;
import com.alralix.baihui.bean.Product;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.ShareBean;
import com.alralix.baihui.bean.WelfareBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.dialog.ChooseShopDialog;
import com.alralix.baihui.ui.dialog.ShareDialog;
import com.alralix.baihui.ui.goods.DetailFragment;
import com.alralix.baihui.ui.goods.EvaluationFragment;
import com.alralix.baihui.ui.goods.GoodsDetailMvpView;
import com.alralix.baihui.ui.goods.GoodsDetailPresenter;
import com.alralix.baihui.ui.goods.OrderConfirmActivity;
import com.alralix.baihui.ui.goods.ProductSkuDialog;
import com.alralix.baihui.ui.goods.ShopCartActivity;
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

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Implements both MVP view interfaces, so each presenter reports its responses straight into this
 * activity. The activity also listens for clicks on the spec row it builds in code.
 */
public class GoodsDetailWelfareActivity extends ParentActivity implements GoodsDetailMvpView, WelfareMvpView, View.OnClickListener {
    @BindView(R.id.cb_main)
    ConvenientBanner cbMain;
    /**
     * The tab indicator and the pager are both created in stepViews, but they only get their tabs
     * and adapter in initData, once the detail response has arrived.
     */
    private NViewPager mViewPager;
    private ViewPagerBelowIndicator mIndicator;
    @BindView(R.id.parent)
    PercentLinearLayout parent;
    /**
     * Stays null until getGoodsDetail builds it; showSkuDialog returns early while it is null.
     */
    Product product;
    /**
     * Both ids are parsed from the "obj" extra in beforeShow and reused by every request and by
     * every order this screen starts.
     */
    private String product_id,shop_id;
    private ProductSkuDialog dialog;
    /**
     * Created in stepViews and written by getGoodsDetail, so stepViews must have run before a
     * detail response is handled.
     */
    TextView title,   price, marker_price, sell_number, stock_number, area_info, shipping_fee;
    /**
     * 1 means the product is in the favourites; any other value means it is not. It is set from
     * the detail response and flipped locally on each favourite tap.
     */
    private int is_collect;
    private ShareDialog shareDialog;
    /**
     * Null until onDataShare stores the share config from the server.
     */
    private ShareBean.Share share;
    @BindView(R.id.iv_right2)
    ImageView iv_right2;
    @BindView(R.id.rl_right2)
    RelativeLayout rl_right2;
    @Inject
    GoodsDetailPresenter presenter;
    @Inject
    WelfarePresenter welfarePresenter;
    String sessionid;
    @BindView(R.id.tv_car_num)
    TextView tv_car_num;
    @BindView(R.id.img_shopcar)
    ImageView img_shopcar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.soucang)
    ImageView soucang;
    ChooseShopDialog chooseShopDialog;
    /**
     * Null until a pickup-shop response with code 0 arrives; until then the add_car button shows
     * nothing.
     */
    ArrayList<PickedUpShopBean.DataBean> PickedUpShopList;
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // Registering needs at least one @Subscribe method on this class, which recieveMsg
        // provides; onDestroy unregisters.
        EventBus.getDefault().register(this);
        ActivityComponent activityComponent = getActivityComponent();
        // Injection and presenter attachment happen only when a component is available; the
        // presenters are used later by doProcess and onResume.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
            welfarePresenter.attachView(this);
        }
        //获取Intent和Bundle
        Intent intent = getIntent();
        if (intent != null) {
            // The extra is a String of the form "productId*shopId"; the star is escaped because
            // split takes a regex. For example, "12*5" gives product_id "12" and shop_id "5".
            String value = (String) intent.getSerializableExtra("obj");
            product_id=value.split("\\*")[0];
            shop_id=value.split("\\*")[1];
            LogUtils.e("product_id===",product_id+"    shop_id    "+shop_id);
        }
       // The session is read once here, and the detail, share and pickup requests reuse it.
       // onAdded, CartSuccess and the collect toggle read it again from preferences, so a login
       // made after this point is seen only by those three.
       sessionid=manager.getPreferenceHelper().getString("sessionid");

    }

    @Override
    public int getLayout() {
        return R.layout.activity_good_detail_welfare;
    }
    /**
     * Fills the banner with one page per image URL, adds the two indicator drawables and turns
     * pages every 5000 ms; taps on a page do nothing.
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
        }, images).setPageIndicator(new int[]{
                R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .startTurning(5000)
                .setOnItemClickListener(position -> {

                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }
    /**
     * Holder for one banner page; it binds one image URL string to the page's ImageView.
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
            // Rounds the image corners with a radius of 1 pixel and shows the placeholder drawable
            // while Glide loads the URL.
            RoundedCorners roundedCorners= new RoundedCorners(1);
            RequestOptions options=RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.test);
            Glide.with(imageView.getContext()).load(data).apply(options).into(imageView);
        }
    }

    /**
     * Required by WelfareMvpView; this screen ignores welfare list responses.
     */
    @Override
    public void getWelfareList(WelfareBean welfareBean) {

    }

    @Override
    public void getPickedUpShopList(PickedUpShopBean pickedUpShopBean) {
        // Only a response with code 0 replaces the stored list; any other code keeps the previous
        // value, which is null at first.
        if (pickedUpShopBean.getCode()==0){
            PickedUpShopList=pickedUpShopBean.getData();
        }
    }

    /**
     * Appends to parent, in order: the white info block, a divider, the spec chooser row, a second
     * divider, the tab indicator and the pager. The texts set here are placeholders that
     * getGoodsDetail overwrites.
     */
    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("商品详情");
        rl_right2.setVisibility(View.VISIBLE);

        iv_right2.setBackgroundResource(R.drawable.share_b);
        RelativeLayout infoLayout = new RelativeLayout(context);
        infoLayout.setBackgroundColor(0xffffffff);
        RelativeLayout.LayoutParams infoLayout_Params = new RelativeLayout.LayoutParams(
                MATCH_PARENT, WRAP_CONTENT);
        parent.addView(infoLayout, infoLayout_Params);

         title = new TextView(context);
        title.setTextColor(0xff333333);
        title.getPaint().setFakeBoldText(true);
        title.setMaxLines(2);

        title.setTextSize(Axis.scaleTextSize(40));
        title.setText("");
        RelativeLayout.LayoutParams title_Params = new RelativeLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT);
        title_Params.setMargins(Axis.scaleX(30), Axis.scaleY(30), 0, 0);
        infoLayout.addView(title, title_Params);

        LinearLayout pricelayout = new LinearLayout(context);
        pricelayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams pricelayout_Params = new RelativeLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT);
        // Children of the RelativeLayout are positioned mostly by top margins, so this scaled 128
        // offset keeps the price row below the title, which is at most two lines tall.
        pricelayout_Params.setMargins(Axis.scaleX(0), Axis.scaleY(128), 0, 0);
        infoLayout.addView(pricelayout, pricelayout_Params);

         price = new TextView(context);
        price.setTextColor(0xffE60012);
        price.getPaint().setFakeBoldText(true);
        price.setTextSize(Axis.scaleTextSize(58));
        price.setText("");
        RelativeLayout.LayoutParams price_Params = new RelativeLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT);
        price_Params.setMargins(Axis.scaleX(30), Axis.scaleY(0), 0, 0);
        pricelayout.addView(price, price_Params);

         marker_price = new TextView(context);
        marker_price.setTextColor(0xff999999);
        marker_price.setTextSize(Axis.scaleTextSize(34));
        // setFlags replaces every paint flag with strike-through plus anti-aliasing, so the market
        // price is drawn crossed out.
        marker_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG); //给原价加上删除线
        marker_price.setText("");
        RelativeLayout.LayoutParams marker_price_Params = new RelativeLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT);
        marker_price_Params.setMargins(Axis.scaleX(5), Axis.scaleY(0), 0, 0);
        pricelayout.addView(marker_price, marker_price_Params);

         area_info = new TextView(context);
        area_info.setTextColor(0xff999999);
        area_info.setTextSize(Axis.scaleTextSize(34));
        area_info.setText("浙江嘉善");
        RelativeLayout.LayoutParams area_info_Params = new RelativeLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT);
        // area_info and stock_number are both right-aligned in the block, at different top margins
        // of 135 and 216.
        area_info_Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        area_info_Params.setMargins(0, Axis.scaleY(135), Axis.scaleX(30), 0);
        infoLayout.addView(area_info, area_info_Params);

         shipping_fee = new TextView(context);
        shipping_fee.setTextColor(0xff666666);
        shipping_fee.setTextSize(Axis.scaleTextSize(34));
        shipping_fee.setText("运费￥7.00");
        RelativeLayout.LayoutParams shipping_fee_Params = new RelativeLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT);
        shipping_fee_Params.setMargins(Axis.scaleX(30), Axis.scaleY(216), 0, 0);
        infoLayout.addView(shipping_fee, shipping_fee_Params);

         sell_number = new TextView(context);
        sell_number.setTextColor(0xff666666);
        sell_number.setTextSize(Axis.scaleTextSize(34));
        sell_number.setText("已售2356");
        RelativeLayout.LayoutParams sell_number_Params = new RelativeLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT);
        sell_number_Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        sell_number_Params.setMargins(Axis.scaleX(0), Axis.scaleY(216), 0, 0);
        infoLayout.addView(sell_number, sell_number_Params);

         stock_number = new TextView(context);
        stock_number.setTextColor(0xff666666);
        stock_number.setTextSize(Axis.scaleTextSize(34));
        stock_number.setText("库存2356");
        RelativeLayout.LayoutParams stock_number_Params = new RelativeLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT);
        stock_number_Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        stock_number_Params.setMargins(Axis.scaleX(0), Axis.scaleY(216), Axis.scaleX(30), 0);
        infoLayout.addView(stock_number, stock_number_Params);

        //----------little line--------------------
        View line = new View(context);
        line.setBackgroundColor(0xffeeeeee);
        LinearLayout.LayoutParams line_Params = new LinearLayout.LayoutParams(
                MATCH_PARENT, Axis.scaleY(1));
        parent.addView(line, line_Params);

        //---------choose-----------------------
        RelativeLayout chooseLayout = new RelativeLayout(context);
        chooseLayout.setBackgroundColor(0xffffffff);
        // onClick identifies this row by the "chooseLayout" tag, not by an id.
        chooseLayout.setTag("chooseLayout");
        LinearLayout.LayoutParams chooseLayout_Params = new LinearLayout.LayoutParams(
                MATCH_PARENT, Axis.scaleY(156));
        parent.addView(chooseLayout, chooseLayout_Params);
        chooseLayout.setOnClickListener(this);

        TextView tv1 = new TextView(context);
        tv1.getPaint().setFakeBoldText(true);
        tv1.setTextColor(0xff333333);
        tv1.setTextSize(Axis.scaleTextSize(44));
        tv1.setText("选择商品规格");
        RelativeLayout.LayoutParams tv1_Params = new RelativeLayout.LayoutParams(
                WRAP_CONTENT, WRAP_CONTENT);
        tv1_Params.addRule(RelativeLayout.CENTER_VERTICAL);
        tv1_Params.setMargins(Axis.scaleX(30), Axis.scaleY(0), Axis.scaleX(0), 0);
        chooseLayout.addView(tv1, tv1_Params);

        ImageView img = new ImageView(context);
        img.setBackgroundResource(R.drawable.right_go);
        RelativeLayout.LayoutParams img_Params = new RelativeLayout.LayoutParams(
                Axis.scaleY(18), Axis.scaleY(36));
        img_Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img_Params.addRule(RelativeLayout.CENTER_VERTICAL);
        img_Params.setMargins(0, Axis.scaleY(0), Axis.scaleX(30), 0);
        chooseLayout.addView(img, img_Params);

        //----------little line--------------------
        View line1 = new View(context);
        line1.setBackgroundColor(0xffeeeeee);
        LinearLayout.LayoutParams line_Params1 = new LinearLayout.LayoutParams(
                MATCH_PARENT, Axis.scaleY(1));
        parent.addView(line1, line_Params1);

        mIndicator = new ViewPagerBelowIndicator(context);
        // Two visible tabs, matching the two fragments that initData creates.
        mIndicator.setVisibleTabCount(2);
        mIndicator.setIndicatorColor(0xffE60012);
        mIndicator.setCOLOR_TEXT_NORMAL(0xff333333);     //未选中字体颜色
        mIndicator.setCOLOR_TEXT_HIGHLIGHTCOLOR(0xffE60012);
        mIndicator.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams mIndicator_Params = new LinearLayout.LayoutParams(
                MATCH_PARENT, Axis.scaleY(132));
        parent.addView(mIndicator, mIndicator_Params);

        mViewPager = new NViewPager(context);
        // Views built in code have no id, and the fragment manager places page fragments into
        // their container by view id, so the pager gets a resource id here.
        mViewPager.setId(R.id.control_viewpager);
        // Added without layout params, so the pager uses the parent's default params.
        parent.addView(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * Builds the "详情" page from the detail content and the "评价" page from the product id; the
     * titles list and the fragment list must stay in the same order. An offscreen limit of 2 keeps
     * both pages alive.
     */
    private void initData(String content) {
        List<String> mTitles =  Arrays.asList("详情", "评价");
        ArrayList<Fragment> fragmentList = new ArrayList<>();
           DetailFragment detailFragment=new DetailFragment();
           detailFragment.setContent(content);
           EvaluationFragment evaluationFragment=new EvaluationFragment();
           evaluationFragment.setProductId(product_id);
        fragmentList.add(detailFragment);
        fragmentList.add(evaluationFragment);
        NFragmentPagerAdapter mTabsAdapter = new NFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(mTabsAdapter);
        mViewPager.setNoScroll(false);
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0, true);
        mIndicator.setTabItemTitles(mTitles);
        // Binds the indicator only after the adapter is set, starting on tab 0.
        mIndicator.setViewPager(mViewPager, 0);

    }

    /**
     * Only the spec row registers this listener in the shown code. When "islogin" is "false" or
     * empty the user goes to sign-in; otherwise the SKU dialog opens in "cart" mode.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag().toString().equals("chooseLayout")){
            String islogin= manager.getPreferenceHelper().getString("islogin");
            if ("false".equals(islogin)||TextUtils.isEmpty(islogin)){
                goActivityForResult(SignInActivity.class,  new Intent(), 1);
            }else {
                showSkuDialog("cart");
            }

        }
    }


    /**
     * Sends the three start-up requests. Their results arrive in getGoodsDetail, onDataShare and
     * getPickedUpShopList, in whatever order they come back.
     */
    @Override
    public void doProcess() {
        super.doProcess();
        presenter.getGoodsDetail(sessionid,product_id);      //提交参数
        presenter.shareConfig(product_id);
        welfarePresenter.pickedUpShop(sessionid,shop_id,product_id);

    }

    /**
     * Refreshes the cart badge each time the screen returns to the foreground, for example after
     * the cart or sign-in screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getCartNumebr(sessionid);
    }
    /**
     * 显示商品sku选择弹窗
     */
    private void showSkuDialog(String buytype) {
        if (product == null) {
            return;
        }
        dialog = new ProductSkuDialog(GoodsDetailWelfareActivity.this, buytype);
        dialog.setData(product, new ProductSkuDialog.Callback() {
            @Override
            public void onAdded(Sku sku, int quantity, String buytype) {
                Log.e("JsonHelp=s====", JsonHelp.toJson(sku)+"   "+quantity);
                String sessionid= manager.getPreferenceHelper().getString("sessionid");
                 String product_sku_id=  sku.getId();
                 // Quantity is sent as a string; for example, 3 becomes "3".
                 String number=quantity+"";
                if (buytype.equals("cart")){
                    presenter.updateCart(sessionid,product_id,product_sku_id,number,"add");
                }else if (buytype.equals("buynow")){
                    ArrayList<CartListBean.CartBean> list=new ArrayList<CartListBean.CartBean>();
                    CartListBean.CartBean bean =new CartListBean.CartBean();
                    bean.setNumber(quantity+"");
                    bean.setProduct_sku_id(product_sku_id);
                    bean.setProduct_id(product_id);
                    list.add(bean);
                    UIHelper.toActivityCommon2(context, OrderConfirmActivity.class, JsonHelp.toJson(list));
                }
            }
        });
        dialog.show();
    }
    @OnClick({R.id.iv_right2, R.id.iv_back, R.id.rl_go_cart, R.id.add_car, R.id.buy_now,R.id.soucang})
    public void onViewClicked(View v) {
        // Read once per tap and shared by every login check in the switch below.
        String islogin = manager.getPreferenceHelper().getString("islogin");
        switch (v.getId()) {
            case R.id.iv_right2:
                // Does nothing until onDataShare has stored a share config.
                showShareDialog(share);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_go_cart:
                if ("false".equals(islogin)||TextUtils.isEmpty(islogin)) {
                    goActivityForResult(SignInActivity.class, new Intent(), 1);
                } else {
                    UIHelper.toActivityCommon(context, ShopCartActivity.class);
                }
                break;
            case R.id.add_car:
                if ("false".equals(islogin)||TextUtils.isEmpty(islogin)) {
                    goActivityForResult(SignInActivity.class, new Intent(), 1);
                } else {
                  // Opens the pickup shop chooser; nothing shows while the shop list is still
                  // null.
                  showChooseShopDialog(PickedUpShopList);
                }

                break;
            case R.id.buy_now:
                if ("false".equals(islogin)||TextUtils.isEmpty(islogin)) {
                    goActivityForResult(SignInActivity.class, new Intent(), 1);
                } else {
                    // Buy now orders one unit with product_sku_id "0", meaning no SKU is chosen,
                    // and type "youji".
                    ArrayList<CartListBean.CartBean> list=new ArrayList<CartListBean.CartBean>();
                    CartListBean.CartBean bean =new CartListBean.CartBean();
                    bean.setNumber("1");
                    bean.setProduct_sku_id("0");
                    bean.setProduct_id(product_id);
                    list.add(bean);
                    Intent intent = new Intent();
                    intent.setClass(context, OrderConfirmWelfareActivity.class);
                    Bundle bundle=new Bundle();
                    bundle.putString("type", "youji");
                    // The "obj" value is the JSON list, a star, then 0 in place of a shop id; for
                    // example "[{...}]*0". The pickup path uses the same layout with the chosen
                    // shop's id.
                    bundle.putString("obj", JsonHelp.toJson(list)+"*"+0);
                    intent.putExtras(bundle);
                    context.startActivity(intent);// 启动目标activity
                }
                break;
            case R.id.soucang:
                if ("false".equals(islogin)||TextUtils.isEmpty(islogin)) {
                    goActivityForResult(SignInActivity.class, new Intent(), 1);
                    return;
                }
                // The flag and the icon flip before the request completes, and updateCollect
                // leaves them unchanged, so the icon shows the local toggle.
                if (is_collect==1){
                    is_collect=0;
                    presenter.update_collect(manager.getPreferenceHelper().getString("sessionid"),product_id,"cancel");
                    soucang.setBackgroundResource(R.drawable.collect_collect);
                }else {
                    is_collect=1;
                    presenter.update_collect(manager.getPreferenceHelper().getString("sessionid"),product_id,"collect");
                    soucang.setBackgroundResource(R.drawable.collect_collect_select);
                }

                break;
        }
    }
  /**
   * Shows nothing when the list is null; each call builds a new dialog.
   */
  private void  showChooseShopDialog(ArrayList<PickedUpShopBean.DataBean> list){
      if (list==null){
          return;
      }
      chooseShopDialog=new ChooseShopDialog(context);
      chooseShopDialog.setData(list, new ChooseShopDialog.Callback() {
          @Override
          public void choose(PickedUpShopBean.DataBean shop) {
              LogUtils.e("-选中自提点----",""+JsonHelp.toJson(shop));
              ArrayList<CartListBean.CartBean> list=new ArrayList<CartListBean.CartBean>();
              CartListBean.CartBean bean =new CartListBean.CartBean();
              bean.setNumber("1");
              bean.setProduct_sku_id("0");
              bean.setProduct_id(product_id);
              list.add(bean);
              Intent intent = new Intent();
              intent.setClass(context, OrderConfirmWelfareActivity.class);
              Bundle bundle=new Bundle();
              bundle.putString("type", "ziti");
              bundle.putString("obj", JsonHelp.toJson(list)+"*"+shop.getId());
              intent.putExtras(bundle);
              context.startActivity(intent);// 启动目标activity
              chooseShopDialog.dismiss();
          }
      });
      chooseShopDialog.show();
  }

    /**
     * 显示分享弹窗
     */
    private void showShareDialog(ShareBean.Share share) {
        if (share == null) {
            return;
        }
        shareDialog = new ShareDialog(GoodsDetailWelfareActivity.this);
        shareDialog.setData(share, new ShareDialog.Callback() {
            @Override
            public void onShare() {

            }
        });
        shareDialog.show();
    }

    @Override
    public void getGoodsDetail(GoodDetailBean goodDetailBean) {
        if(goodDetailBean.getData()==null){
            return;
        }
        if (goodDetailBean.getData().getImages()!=null){
            showBanner( goodDetailBean.getData().getImages());
        }
        GoodDetailBean.DataBean bean=goodDetailBean.getData();
        title.setText(bean.getProduct_name());
        shipping_fee.setText("运费￥"+bean.getShipping_fee());
        price.setText("￥"+bean.getPrice());
        marker_price.setText("￥"+bean.getMarker_price());
        sell_number.setText("已售"+bean.getSell_number());
        stock_number.setText("库存"+bean.getStock_number());
        area_info.setText(bean.getArea_info());

        product=new Product();
        List<Sku> skus = new ArrayList<>();
        ArrayList<GoodDetailBean.DataBean.productOptionBean> productList=goodDetailBean.getData().getProduct_option();
        product.setMainImage(goodDetailBean.getData().getProduct_image());
        product.setSellingPrice(goodDetailBean.getData().getPrice());
        // Each product option becomes one Sku, with its origin price and selling price both set to
        // the option price, and the product's main image. For example, an option with stock "10"
        // and a sku_option of name "Color" and value "Red" gives a Sku with stock 10 and an
        // attribute Color=Red.
        for (GoodDetailBean.DataBean.productOptionBean productOptionBean: productList){

             Sku sku=  new Sku();
             // The stock string must be numeric, because Integer.parseInt throws
             // NumberFormatException otherwise.
             sku.setStockQuantity(Integer.parseInt(productOptionBean.getStock_number()));
             sku.setOriginPrice(productOptionBean.getPrice());
             sku.setSellingPrice(productOptionBean.getPrice());
             sku.setId(productOptionBean.getProduct_sku_id());      //sku id
             sku.setMainImage(goodDetailBean.getData().getProduct_image());   //默认同一张图片
           ArrayList<GoodDetailBean.DataBean.productOptionBean.SkuBean> sku_optionList= productOptionBean.getSku_option();
           List<SkuAttribute> attributes = new ArrayList<>();
           for (GoodDetailBean.DataBean.productOptionBean.SkuBean  skuBean: sku_optionList){
               SkuAttribute attribute= new SkuAttribute();
               attribute.setKey(skuBean.getAttr_name());
               attribute.setValue(skuBean.getAttr_value_name());
               attributes.add(attribute);
           }
            sku.setAttributes(attributes);
            skus.add(sku);
        }
        product.setSkus(skus);
        // Server value 1 shows the selected favourite icon; any other value shows the plain one.
        is_collect= goodDetailBean.getData().getIs_collect();
        LogUtils.e("is_collect===",""+is_collect);
        if (is_collect==1){
            soucang.setBackgroundResource(R.drawable.collect_collect_select);
        }else {
            soucang.setBackgroundResource(R.drawable.collect_collect);
        }

        // Runs last, after product and the views are ready, and builds the pages from the detail
        // content.
        initData(goodDetailBean.getData().getContent());
    }

    /**
     * Required by GoodsDetailMvpView; this screen ignores goods list responses.
     */
    @Override
    public void getGoodsList(GoodListBean goodList) {

    }

    /**
     * A count of "0" hides the badge with INVISIBLE, which keeps its space in the layout, and
     * shows the plain cart icon. Any other count is shown on the badge next to the highlighted
     * icon.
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
        // Posts the count to EventBus with result code 308; this activity's own recieveMsg also
        // receives it, because it is registered.
        EventBus.getDefault().post(new EventCenter<>(bean, 308));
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
     * Storing the config is what lets the share button open the dialog.
     */
    @Override
    public void onDataShare(ShareBean shareBean) {
        share=shareBean.getData();
    }

    @Override
    public void onPasswordDecodeBean(PasswordDecodeBean passwordDecodeBean) {

    }

    /**
     * Code 0 refreshes the badge using the sessionid read fresh from preferences; any other code
     * shows the server message as a toast.
     */
    @Override
    public void CartSuccess(CartSuccessBean cartSuccessBean) {
        if (cartSuccessBean.getCode()==0){
            String sessionid= manager.getPreferenceHelper().getString("sessionid");
            presenter.getCartNumebr(sessionid);          //重新刷新数据
        }else {
            UIHelper.ToastMessage(context,cartSuccessBean.getMessage());
        }

    }

    /**
     * Only reads the result code and discards it; having this method is what lets the register
     * call in beforeShow succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveMsg(EventCenter msg) {
        msg.getResultCode();
    }

    /**
     * Unregisters to match the register call in beforeShow, so EventBus keeps no reference to this
     * activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Required by the view interface; this screen does nothing when the collect list fails.
     */
    @Override
    public void onCollectListFail() {

    }
}
