/*
 * Shows the details of the shop behind a coupon passed in the intent: banner pictures, name,
 * address, rating, a goods list and paged user comments, with buttons to order, book, scan-pay,
 * call, view the map and mark as favourite. On start the injected presenter is attached and
 * loadPage asks it for shop info. Its callbacks onShopDataSuccess and onShopDataFail fill the
 * views, close the pull-to-refresh and keep the page counter in step. Tapping a good's buy button
 * fetches that good's info and, on success, opens the order confirmation. Favourite taps are
 * debounced through the base handler, and an EventBus event with result code 278 closes the
 * screen.
 */
package com.alralix.baihui.ui.main.shop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.AgentCouponListBean;
import com.alralix.baihui.bean.CommentItemBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.GoodBean;
import com.alralix.baihui.bean.GoodInfoBean;
import com.alralix.baihui.bean.ShopInfoBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.location.MapActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.phone.PhoneFragment;
import com.alralix.baihui.ui.main.phone.PhoneListSelectDialog;
import com.alralix.baihui.ui.me.reservation.ReservationAddActivity;
import com.alralix.baihui.ui.photo.PhotoActivity;
import com.alralix.baihui.ui.scan.CustomScanActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.utils.EventCenter;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 399优惠卷 商家信息
 */

public class Shop399DetailActivity extends ParentActivity implements ShopMvpView{

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.cb_main)
    ConvenientBanner cbMain;

    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.btn_phone_appointment)
    Button btnPhoneAppointment;
    @BindView(R.id.btn_scan_buy)
    Button btnScanBuy;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_comment)
    RecyclerView rlComment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_discount)
    TextView tvShopDiscount;
    @BindView(R.id.tv_appointment_tip)
    TextView tvAppointmentTip;
    @BindView(R.id.tv_avg)
    TextView tvAvg;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    @BindView(R.id.rl_comment_title_1)
    PercentRelativeLayout rlCommentTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_shop_order)
    Button btnShopOrder;
    @BindView(R.id.rl_shop_list_title)
    PercentRelativeLayout rl_shop_list_title;

    /**
     * Latest presenter response, set in onShopDataSuccess and read by showLabels, updateCollection
     * and the appointment button, so those need a successful load first.
     */
    private ShopInfoBean shopInfo;
    private CommentAdapter commentAdapter;
    private GoodAdapter adapter;
    private String tel;
    @Inject
    ShopPresenter presenter;
    private String longitude;
    private String address;
    /**
     * Coupon entry from the "data" extra; loadPage takes the shop id from it, so it must be
     * present before doProcess runs.
     */
    private AgentCouponListBean.DataBean data;
    /**
     * Good whose buy button was tapped last, kept so onGoodDataSuccess can pass it on along with
     * the fetched good info.
     */
    private GoodBean goodBean;
    /**
     * Gates the order, appointment and scan-buy buttons: set true on each successful load and
     * false on a failed one.
     */
    private boolean clickAble = true;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        data = (AgentCouponListBean.DataBean) intent.getSerializableExtra("data");
        isMoney = intent.getBooleanExtra("isMoney", true);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void stepViews() {

        initShop();
        initComment();
    }
    @Override
    public void doProcess() {
        super.doProcess();
        loadPage(page);
    }

    /**
     * A row tap opens the good's detail screen. The buy button records the good and asks the
     * presenter for its info with type "1" when isMoney is true and "2" otherwise; the answer
     * arrives in onGoodDataSuccess.
     */
    private void initShop() {
        adapter = new GoodAdapter();
        adapter.addItemClickListener(new ParentAdapter.onItemClickListener<GoodBean>() {
            @Override
            public void itemClick(View v, GoodBean data) {
                Intent intent = new Intent();
                switch (v.getId()) {
                    case R.id.shop_item:
                        intent.putExtra("data",data);
                        intent.putExtra("isMoney", isMoney);
                        goActivity(GoodDetailActivity.class,intent);
                        //跳转到商品详情
                        break;
                    case R.id.btn_rush_buy:
                        String uid = manager.getPreferenceHelper().getString("uid");
                        String item_id = data.getItem_id();
                        String type = isMoney?"1":"2";
                        goodBean = data;
                        presenter.getGoodInfo(item_id,uid+"",type,1);
                        break;
                }
            }
        });
        // Pull-down resets to page 1 and reloads. Pull-up increments page first, and
        // onShopDataFail steps it back if that page fails, so the next pull retries the same page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadPage(page);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadPage(page);
            }
        });
        rvList.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layout);
        // Nested scrolling is off so the goods list moves with the enclosing scroll view.
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
    }
    private void initComment() {
        commentAdapter = new CommentAdapter();
        rlComment.setAdapter(commentAdapter);
        // The comment list's layout manager refuses vertical scrolling, so the list never scrolls
        // on its own and relies on the enclosing layout.
        LinearLayoutManager layout = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layout.setOrientation(RecyclerView.VERTICAL);
        rlComment.setLayoutManager(layout);
        rlComment.setNestedScrollingEnabled(false);
        rlComment.setHasFixedSize(true);
    }

    /**
     * Each star tap bumps checkCount and restarts a 500 ms timer on message -1, so
     * updateCollection runs only once taps pause for 500 ms. For example, three quick taps give an
     * odd count and one request, while two give an even count and none.
     */
    private void checkCollection() {
        handler.removeMessages(-1);
        checkCount++;
        handler.sendEmptyMessageDelayed(-1,500);
    }

    @Override
    protected void handleChildMsg(Message msg) {
        super.handleChildMsg(msg);
        if(msg.what == -1){
            updateCollection();//更新收藏信息
        }
    }

    /**
     * Acts only on an odd tap count, then resets the count; an even count is kept, so its parity
     * carries into later taps. A user whose "islogin" is "false" or empty is sent to sign-in with
     * request code 1, and nothing reaches the presenter.
     */
    private void updateCollection() {
        int collect = shopInfo.getData().getCollect();
        boolean c = checkCount % 2 == 1;
        LogUtil.e("change ? "+c+"collect " +collect);
        if(c){
            checkCount = 0;
            String uid = manager.getPreferenceHelper().getString("uid");
            String islogin = manager.getPreferenceHelper().getString("islogin");
            if("false".equals(islogin) || TextUtils.isEmpty(islogin)){
                Class<SignInActivity> clazz = SignInActivity.class;
                Intent intent = new Intent();
                goActivityForResult(clazz,intent,1);
                return;
            }
            if("true".equals(collect)){//取消
                presenter.addCollect(shopInfo.getData().getId(), uid, "2");

            }else{
                presenter.addCollect(shopInfo.getData().getId(), uid, "2");
            }
        }
    }
    /**
     * Requests shop info for the given page, using the coupon's shop id and the stored uid. The
     * result comes back through onShopDataSuccess or onShopDataFail, and content touches are
     * blocked while a refresh or load-more is running.
     */
    private void loadPage(int page) {
        String uid = manager.getPreferenceHelper().getString("uid");
        String shop_id = data.getShop_id();
        presenter.shopInfo(shop_id,page+"",uid);

        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }
    /**
     * Fills the header views from shopInfo; it reruns on each successful load, later pages
     * included.
     */
    public void showLabels(){
        ShopInfoBean.DataBean shopData = shopInfo.getData();
        longitude = shopData.getLongitude();
        LogUtil.e("longitude "+longitude);
        String is_scan = shopData.getIs_scan();
        // Only the exact string "0" hides scan-buy; any other value, null included, shows it.
        if("0".equals(is_scan)){
            btnScanBuy.setVisibility(View.GONE);
        }else{
            btnScanBuy.setVisibility(View.VISIBLE);
        }
        if(shopData.getCollect() == 1){
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.scorex16);//已收藏
        }else{
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.scorex16_hui);
        }
        int bespeak = shopData.getBespeak();//0 不支持  1支持
        if(bespeak == 1){
            tvAppointmentTip.setText("该门店支持在线预约");
            btnPhoneAppointment.setVisibility(View.VISIBLE);
        }else{
            tvAppointmentTip.setText("该门店暂不支持在线预约");
            btnPhoneAppointment.setVisibility(View.GONE);
        }
        String name = shopData.getName();
        // Names longer than 15 characters keep the first 10 and the last 5 around "...". For
        // example, a 20-character name displays as 18 characters.
        if (name.length() > 15) {
            name = name.substring(0, 10)+"..."+name.substring(name.length() - 5) ;
        }
        tvShopName.setText(name);
        tvTitle.setText(name);
        tvAvg.setText( "人均" +shopData.getPrice() + "元");
        tvScore.setText("评分" + shopData.getScore());

        address = shopData.getAddress();
        // Addresses over 20 characters are cut the same way to 18 characters, and this shortened
        // text is also what the map screen receives.
        if(address.length()>20){
            String substring = address.substring(0, 10);
            address = substring +"..."+address.substring(address.length() - 5);
        }
        tvStore.setText(address);
        tel = shopData.getTel();
        String string = getResources().getString(R.string.app_pay_discount);
        tvShopDiscount.setText(String.format(string,shopData.getDiscount()));
        List<String> pic = shopData.getPic();
        showBanner(pic);

        String count = shopInfo.getCount();
        // A count of exactly "0" hides the comment header. An empty count leaves the comment title
        // text unchanged below.
        if("0".equals(count)){
            rlCommentTitle.setVisibility(View.GONE);
        }

        List<GoodBean> item = shopInfo.getData().getItem();
        if(item == null || item.size() == 0){
            rl_shop_list_title.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(count)){
            tvComment.setText("用户评价("+count+")");
        }
    }

    private void showEmpty() {
    }

    int page = 1;
    int checkCount = 0;
    private boolean isMoney;

    /**
     * Page 1 replaces the goods list and, when comments came back, the comments. Later pages
     * append comments only and mark no more data when a page brings none. The refresh or load-more
     * indicator is closed according to the current page.
     */
    @Override
    public void onShopDataSuccess(ShopInfoBean shop) {
        clickAble = true;
        this.shopInfo = shop;
        showLabels();
        if(page == 1){
            refreshLayout.finishRefresh(true);
        }else{
            refreshLayout.finishLoadMore(true);
        }
        List<GoodBean> list = shop.getData().getItem();
        List<CommentItemBean> comment = shop.getData().getComment();
        if(page == 1){
            if (list == null || list.size() == 0) {
                showEmpty();
                adapter.clearData();
            }else{
                adapter.setList(list);
            }

            if(comment == null || comment.size() == 0){//没有评论
                LogUtil.e("没有评论");
            }else {
                commentAdapter.setList(comment);
            }
        }else{
            if (comment == null || comment.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                commentAdapter.addList(comment);
            }
        }
    }
    @Override
    public void onDataFail(Throwable e) {
    }

    /**
     * Opens the order confirmation with the fetched info and the good recorded when its buy button
     * was tapped.
     */
    @Override
    public void onGoodDataSuccess(GoodInfoBean goodInfoBean) {
        LogUtil.e("goodInfoBean>> " + goodInfoBean);
        Intent intent = new Intent();
        intent.putExtra("data",goodInfoBean);
        intent.putExtra("good",goodBean);
        goActivity(OrderEnsureActivity.class,intent);
    }

    /**
     * Shows the error and blocks the three purchase buttons through clickAble. It then closes the
     * matching indicator as failed.
     */
    @Override
    public void onShopDataFail(Throwable e) {
        clickAble = false;
        showToast(e.getMessage());
        if(page == 1){
            refreshLayout.finishRefresh(false);
        }else{
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }


    /**
     * Picks the star icon from the reply text: a message containing 取消 shows the grey star, and
     * anything else shows the filled one.
     */
    @Override
    public void addCollectionSuccess(ExeBean exeBean) {
        showToast(exeBean.getMessage());
        if(exeBean.getMessage().contains("取消")){
            ivRight.setImageResource(R.drawable.scorex16_hui);
        }else{
            ivRight.setImageResource(R.drawable.scorex16);
        }
    }
    /**
     * Sets the banner pages from the picture URLs and turns them every 5000 ms. A tap on any page
     * opens PhotoActivity with all the URLs, copied into an ArrayList so they can travel in the
     * intent.
     */
    private void showBanner(List<String> banner){
        cbMain.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        },banner)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .startTurning(5000)
                .setOnItemClickListener((index)->{
                    Intent intent = new Intent();
                    ArrayList<String> urls = new ArrayList<>();
                    urls.addAll(banner);
                    intent.putExtra("urls",urls);
                    goActivity(PhotoActivity.class,intent);
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    }
    /**
     * Banner page view: initView finds the image, and updateUI loads the URL with Glide, rounding
     * the corners by 10 and showing a placeholder until it loads.
     */
    public class LocalImageHolderView extends Holder<String> {
        private ImageView imageView;
        public LocalImageHolderView(View itemView) {
            super(itemView);
        }
        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.iv_image);
        }
        @Override
        public void updateUI(String data) {
            RoundedCorners roundedCorners= new RoundedCorners(10);
            RequestOptions requestOptions = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.test);
            Glide.with(getBaseContext()).load(data).apply(requestOptions).into(imageView);
        }
    }

    /**
     * Order and scan-buy both open the 399 order screen with the coupon. Appointment passes the
     * loaded shop data, so it needs shopInfo set. All three are refused with a toast after a
     * failed load.
     */
    @OnClick({R.id.btn_shop_order ,R.id.btn_phone_appointment, R.id.btn_scan_buy, R.id.iv_back, R.id.iv_phone, R.id.iv_right,R.id.tv_store})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.btn_shop_order:
                if(!clickAble){
                    showToast("暂不能使用");
                    return;
                }
                intent.putExtra("data",data);
                goActivity(ShopOrder399Activity.class,intent);
                break;
            case R.id.btn_phone_appointment://门店预约
                if(!clickAble){
                    showToast("暂不能使用");
                    return;
                }
                intent.putExtra("data",shopInfo.getData());
                goActivity(ReservationAddActivity.class,intent);
                break;
            case R.id.btn_scan_buy://扫码买单
                if(!clickAble){
                    showToast("暂不能使用");
                    return;
                }

                intent.putExtra("data",data);
                goActivity(ShopOrder399Activity.class,intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            // With a phone number, a dialog offers the app's own calling screen (phone plus action
            // "dial") or the system dialer through a tel: URI. With no number, the tap does
            // nothing.
            case R.id.iv_phone://拨打商家电话
                if(!TextUtils.isEmpty(tel)) {
                    List<String> select = new ArrayList<>();
                    select.add("用惠笑电话拨打");
                    select.add("用系统电话拨打");
                    PhoneListSelectDialog.newInstance()
                            .setMsg("选择拨打方式")
                            .setShowPos(false)
                            .setList(select)
                            .setOnDismissListener(new PhoneListSelectDialog.Listener() {
                                @Override
                                public void listen(boolean nav, String s) {
                                    switch (s) {
                                        case "用惠笑电话拨打":
                                            Intent i = new Intent();

                                            //为Intent设置参数
                                            i.putExtra("phone", tel);
                                            i.putExtra("action","dial");

                                            goActivity(PhoneFragment.class,i);
                                            break;
                                        case "用系统电话拨打":
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                                            startActivity(intent);
                                            break;
                                    }
                                }
                            })
                            .show(getSupportFragmentManager());
                }
                break;
            case R.id.iv_right://收藏商家
                checkCollection();
                break;
            case R.id.tv_store:
                // The "latlng" extra carries the shop's longitude field.
                intent.putExtra("latlng",longitude);
                intent.putExtra("address",address);
                goActivity(MapActivity.class,intent);
                break;
        }
    }
    /**
     * Starts a scan for all barcode formats with the custom capture screen and unlocked
     * orientation; the result returns to onActivityResult.
     */
    private void openQR() {
        IntentIntegrator intentIntegrator = new IntentIntegrator(this);
        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
                .setPrompt("将商家二维码图片移到取景框内即可自动扫描")
                .setOrientationLocked(false)
                .setCaptureActivity(CustomScanActivity.class).initiateScan();
    }
    /**
     * Handles a scan only when parseActivityResult returns a result whose text contains the
     * merchant address. The text after the first "?" is split on "&" and "=" into a map, and
     * shop_id is read from it. With no "?", indexOf gives -1 and the whole text is used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if(intentResult!=null) {
            String contents = intentResult.getContents();
            LogUtil.e("contents");
            if (!TextUtils.isEmpty(contents) && contents.contains("http://www.merchant.example")) {
                int start = contents.indexOf("?");
                String result = contents.substring(start + 1);
                if(!TextUtils.isEmpty(result)){
                    String[] split = result.split("&");
                    HashMap<String, String> prms = new HashMap<>();
                    if(split.length>0){
                        for (int i = 0; i < split.length; i++) {
                            String o = split[0];
                            String key = o.split("=")[0];
                            String value = o.split("=")[1];
                            prms.put(key,value);
                        }
                    }
                    String shop_id = prms.get("shop_id");
                    if(!TextUtils.isEmpty(shop_id)){

                        return;
                    }
                }
            }
        }
    }


    /**
     * A posted event with result code 278 closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCome(EventCenter ce) {
        if(ce.getResultCode() == 278){
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
