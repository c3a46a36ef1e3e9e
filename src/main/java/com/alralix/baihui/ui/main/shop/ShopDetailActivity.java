/*
 * Shows one shop's detail screen. It reads a shop object from the launching intent, asks the
 * injected presenter for shop info one page at a time, and fills the banner, header labels, goods
 * list and comment list from the success callback. The refresh layout drives paging through the
 * shared page counter: refresh resets it to 1, load-more raises it, and a failed load-more steps
 * it back. Clicks open goods detail, order confirmation, map, booking, ordering, dialing and
 * member screens, many of them behind the stored login flag. The favourite star is debounced
 * through the base handler, and an event bus subscription held from beforeShow to onDestroy lets
 * another screen close this one.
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
import android.widget.RelativeLayout;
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
import com.alralix.baihui.bean.CommentItemBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.GoodBean;
import com.alralix.baihui.bean.GoodInfoBean;
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.bean.ShopInfoBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.coupon.AgentCouponActivity;
import com.alralix.baihui.ui.dailiren.FenrunActivity;
import com.alralix.baihui.ui.dailiren.GudongActivity;
import com.alralix.baihui.ui.dailiren.HehuorenActivity;
import com.alralix.baihui.ui.dailiren.MendianXiaoShouActivity;
import com.alralix.baihui.ui.location.MapActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.phone.PhoneFragment;
import com.alralix.baihui.ui.main.phone.PhoneListSelectDialog;
import com.alralix.baihui.ui.main.shop.goods.BuyLogActivity;
import com.alralix.baihui.ui.main.shop.goods.HuiYuanXiangMuActivity;
import com.alralix.baihui.ui.main.shop.goods.ShopGoodLsitActivity;
import com.alralix.baihui.ui.main.shop.goods.WoHuiYuanKaActivity;
import com.alralix.baihui.ui.me.reservation.ReservationAddActivity;
import com.alralix.baihui.ui.photo.PhotoActivity;
import com.alralix.baihui.ui.scan.CustomScanActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.UIHelper;
import com.alralix.baihui.web.WebActivity;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 商家详情页
 * 一些基本信息
 * 商品列表
 * */
public class ShopDetailActivity extends ParentActivity implements ShopMvpView {

    @BindView(R.id.cb_main)
    ConvenientBanner cbMain;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_discount)
    TextView tvShopDiscount;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_comment)
    RecyclerView rlComment;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_avg)
    TextView tvAvg;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_shop_list_title)
    PercentRelativeLayout rl_shop_list_title;

    @BindView(R.id.rl_comment_title_1)
    PercentRelativeLayout rlCommentTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.btn_shop_order)
    Button btnShopOrder;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_phone_appointment)
    Button btnPhoneAppointment;

    @BindView(R.id.tv_appointment_tip)
    TextView tvAppointmentTip;
    @BindView(R.id.btn_scan_buy)
    Button btnScanBuy;
    @BindView(R.id.gudong)
    ImageView gudong;
    @BindView(R.id.hehuoren)
    ImageView hehuoren;
    @BindView(R.id.fenrunMoney)
    TextView fenrunMoney;
    @BindView(R.id.dayMoney)
    TextView dayMoney;
    @BindView(R.id.rl_right3)
    RelativeLayout rl_right3;
    @BindView(R.id.choujiang)
    RelativeLayout choujiang;

    @BindView(R.id.iv_right3)
    ImageView iv_right3;


    /**
     * Shop passed in the intent under "data". Its id keys every shop info request and most
     * sub-screens, and the whole object is forwarded to the order screen.
     */
    private ShopBean data;
    /**
     * Copied from the latest shop info in showLabels and handed to the map screen under "latlng".
     */
    private String longitude;
    /**
     * Latest successful shop info response. It is null until the first success, yet showLabels,
     * updateCollection, booking and the prize branch all read it.
     */
    private ShopInfoBean shopInfo;
    /**
     * Holds the shortened address text from showLabels, so the map screen receives the same cut
     * text that is displayed.
     */
    private String address;
    /**
     * Phone number from the latest shop info; the phone icon does nothing while it is empty.
     */
    private String tel;
    /**
     * Goods row whose rush-buy button was last pressed. It is kept so onGoodDataSuccess can send
     * it to order confirmation together with the fetched goods info.
     */
    private GoodBean goodBean;
    /**
     * Starts true, set true on each shop data success and false on each failure. While false, the
     * booking, order and scan-buy buttons only show a toast.
     */
    private boolean clickAble = true;
    /**
     * Intent flag that defaults to true; it becomes "1" or "2" in goods info requests and is
     * forwarded to goods detail.
     */
    private boolean isMoney;

    private CommentAdapter commentAdapter;


    @Inject
    ShopPresenter presenter;
    private GoodAdapter adapter;

    /**
     * Current page, shared by loadPage, the refresh listener and both shop callbacks. The
     * callbacks read it to decide whether to finish a refresh (page 1) or a load-more (any other
     * page).
     */
    int page = 1;


    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        // Injection and presenter attachment happen only when a component exists. They must happen
        // before doProcess issues the first request.
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        // Registration here pairs with the unregister in onDestroy, so events reach this screen
        // only while it exists.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        data = (ShopBean) intent.getSerializableExtra("data");
        // When the extra is missing, this defaults to true, which later maps to money type "1".
        isMoney = intent.getBooleanExtra("isMoney", true);


    }


    @Override
    public int getLayout() {
        return R.layout.activity_shop_detail;
    }

    @Override
    public void stepViews() {
        // Shows the third right-hand icon, which opens the purchase log through the rl_right3
        // click case.
        rl_right3.setVisibility(View.VISIBLE);
        iv_right3.setBackgroundResource(R.drawable.ic_xfjl);
        // Adapters and layout managers are set up here, before doProcess triggers the first load,
        // because the success callback writes into both adapters.
        initShop();
        initComment();

    }

    @Override
    public void doProcess() {
        super.doProcess();
        // The first request uses page 1, so the success callback replaces list contents instead of
        // appending.
        loadPage(page);
    }

    /**
     * Builds the goods list adapter and its two click targets, hooks pull-to-refresh and load-more
     * to the page counter, and sets up the goods RecyclerView.
     */
    private void initShop() {
        adapter = new GoodAdapter();
        adapter.addItemClickListener(new ParentAdapter.onItemClickListener<GoodBean>() {
            @Override
            public void itemClick(View view, GoodBean data) {
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.shop_item:
                        intent.putExtra("data", data);
                        intent.putExtra("isMoney", isMoney);
                        goActivity(GoodDetailActivity.class, intent);
                        break;
                    case R.id.btn_rush_buy:
                        // Rush-buy is a two-step flow: this requests goods info for the row, and
                        // onGoodDataSuccess then opens order confirmation.
                        String uid = manager.getPreferenceHelper().getString("uid");
                        String goodId = data.getItem_id();

                        // isMoney true gives money type "1", false gives "2". The row is stored in
                        // goodBean before the request, so the callback can pair it with the
                        // response.
                        String money = isMoney ? "1" : "2";
                        goodBean = data;
                        presenter.getGoodInfo(goodId, uid + "", money, 1);


                        break;
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If it fails, onShopDataFail lowers it
                // again, so the next load-more asks for the same page.
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback replace goods and comments rather than
                // append them.
                page = 1;
                loadPage(page);
            }
        });

        rvList.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
        // Nested scrolling is turned off so the goods list moves with the outer page instead of
        // scrolling on its own.
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
    }

    private void initComment() {

        commentAdapter = new CommentAdapter();
        rlComment.setAdapter(commentAdapter);
        // A layout manager that refuses vertical scrolling makes the comment list lay out all its
        // rows inside the outer scroll.
        LinearLayoutManager layout = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //评论列表不单独滚动
                return false;
            }
        };

        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rlComment.setLayoutManager(layout);
        rlComment.setNestedScrollingEnabled(false);
        rlComment.setHasFixedSize(true);
    }

    /**
     * Counts star taps since the last request path was taken; only its parity matters in
     * updateCollection.
     */
    int checkCount = 0;

    /**
     * Debounces star taps. Each tap drops any pending message -1 and posts a new one 500 ms later,
     * so a burst of taps less than 500 ms apart yields one updateCollection call. For example,
     * three quick taps leave checkCount at 3 and one message.
     */
    private void checkCollection() {
        handler.removeMessages(-1);
        checkCount += 1;
        handler.sendEmptyMessageDelayed(-1, 500);
    }

    @Override
    protected void handleChildMsg(Message msg) {
        // Message -1 is the debounced star tap posted by checkCollection. Other codes are left to
        // the base class.
        super.handleChildMsg(msg);
        switch (msg.what) {
            case -1:
                updateCollection();
                break;
        }

    }

    /**
     * Acts only on an odd tap count, because an even number of taps returns the star to where it
     * began. The count is reset only on the odd path, so two quick taps followed later by one more
     * give 3 and send a request. Needs shopInfo from a successful load.
     */
    private void updateCollection() {
        int collect = shopInfo.getData().getCollect();
        boolean change = checkCount % 2 == 1;
        LogUtil.e("change ? " + change + "collect " + collect);
        if (change) {
            checkCount = 0;
            String uid = manager.getPreferenceHelper().getString("uid");
            String islogin = manager.getPreferenceHelper().getString("islogin");
            // The user counts as logged out when the stored flag is "false" or empty. Then sign-in
            // opens for result with request code 1 and no request is sent.
            if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                goActivityForResult(SignInActivity.class, new Intent(), 1);
                return;
            }
            if ("true".equals(collect)) {
                // The request carries shop id, uid and type "2". The new star state is read back
                // from the response message in addCollectionSuccess.
                presenter.addCollect(shopInfo.getData().getId(), uid, "2");
            } else {
                presenter.addCollect(shopInfo.getData().getId(), uid, "2");
            }
        }
    }

    private void loadPage(int page) {
        String uid = manager.getPreferenceHelper().getString("uid");
        String shopId = data.getId();
        // The page number goes to the presenter as a string, together with the stored uid, which
        // may be empty for a logged-out user.
        presenter.shopInfo(shopId, page + "", uid);
        // Content touches are disabled while a refresh or load-more runs, so taps cannot act on a
        // list that is being replaced.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }

    /**
     * Fills the header from shopInfo. It runs on every successful page, so the labels, banner and
     * phone number are refreshed each time.
     */
    public void showLabels() {

        ShopInfoBean.DataBean item = shopInfo.getData();
        longitude = item.getLongitude();
        LogUtil.e("longitude " + longitude);
        String is_scan = item.getIs_scan();
        // The scan button is hidden only for the exact string "0"; any other value, including
        // null, shows it.
        if ("0".equals(is_scan)) {
            btnScanBuy.setVisibility(View.GONE);
        } else {
            btnScanBuy.setVisibility(View.VISIBLE);
        }
        // The star stays visible either way; collect equal to 1 picks the filled icon.
        if (item.getCollect() == 1) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.scorex16);
        } else {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.scorex16_hui);
        }

        int bespeak = item.getBespeak();
        // The booking button appears only when bespeak is 1, and the tip text says whether online
        // booking is offered.
        if (bespeak == 1) {
            tvAppointmentTip.setText("该门店支持在线预约");
            btnPhoneAppointment.setVisibility(View.VISIBLE);
        } else {
            tvAppointmentTip.setText("该门店暂不支持在线预约");
            btnPhoneAppointment.setVisibility(View.GONE);
        }

        String name = item.getName();
        // Names longer than 15 characters keep their first 10 and last 5 characters around "...".
        // For example, a 20-character name shows as 18 characters.
        if (name.length() > 15) {
            name = name.substring(0, 10) + "..." + name.substring(name.length() - 5);
        }
        tvShopName.setText(name);
        tvTitle.setText(name);
        tvAvg.setText("人均" + item.getPrice() + "元");
        tvScore.setText("评分" + item.getScore());
        address = item.getAddress();
        // The same 10 plus 5 cut applies to addresses over 20 characters. A 30-character address
        // shows as 18 characters, and that cut text is what the map screen receives.
        if (address.length() > 20) {
            address = address.substring(0, 10) + "..." + address.substring(address.length() - 5);
        }
        tvStore.setText(address);


        tel = item.getTel();
        String format = getResources().getString(R.string.app_pay_discount);
        // The discount value is formatted into the app_pay_discount string resource.
        String discount = String.format(format, item.getDiscount());
        tvShopDiscount.setText(discount);

        List<String> pic = item.getPic();
        showBanner(pic);
        String count = shopInfo.getCount();
        // The comment title is hidden when the count is "0". Nothing here shows it again on later
        // loads.
        if ("0".equals(count)) {
            rlCommentTitle.setVisibility(View.GONE);
        }
        List<GoodBean> itemList = shopInfo.getData().getItem();
        // The goods section title is hidden when the shop has no goods.
        if (itemList == null || itemList.size() == 0) {
            rl_shop_list_title.setVisibility(View.GONE);
        }

        // The comment heading is updated only when a count is present; otherwise it keeps its
        // earlier text.
        if (!TextUtils.isEmpty(count)) {
            tvComment.setText("用户评价(" + count + ")");
        }
    }


    @Override
    public void onShopDataSuccess(ShopInfoBean shopInfoBean) {
        clickAble = true;
        shopInfo = shopInfoBean;

        if (shopInfoBean.getData().getIs_shop_member() == 1) {
            gudong.setVisibility(View.VISIBLE);
            hehuoren.setVisibility(View.VISIBLE);
        } else {
            gudong.setVisibility(View.GONE);
            hehuoren.setVisibility(View.GONE);
        }
        dayMoney.setText("日交易：¥" + shopInfoBean.getData().getToday_amount());
        fenrunMoney.setText("分润所得：¥" + shopInfoBean.getData().getShare_amount());
        showLabels();
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        List<GoodBean> list = shopInfoBean.getData().getItem();

        List<CommentItemBean> comment = shopInfoBean.getData().getComment();

        // Page 1 replaces the goods list and clears it when empty. It sets comments only when some
        // are present; an empty comment page leaves the old comments as they are.
        if (page == 1) {
            if (list == null || list.size() == 0) {
                //show empty
                showEmpty();
                adapter.clearData();
            } else {
                adapter.setList(list);

            }
            if (comment == null || comment.size() == 0) {
                LogUtil.e("没有评论");
            } else {
                commentAdapter.setList(comment);
            }

        } else {
            // Later pages add only comments; their goods are not shown. An empty comment page
            // marks the end of the data, so load-more stops.
            if (comment == null || comment.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                commentAdapter.addList(comment);
            }
        }
    }

    private void showEmpty() {

    }

    @Override
    public void onDataFail(Throwable e) {
    }

    @Override
    public void onGoodDataSuccess(GoodInfoBean goodInfoBean) {
        LogUtil.e("goodInfoBean>> " + goodInfoBean);
        Intent intent = new Intent();
        intent.putExtra("data", goodInfoBean);
        intent.putExtra("good", goodBean);
        goActivity(OrderEnsureActivity.class, intent);
    }

    @Override
    public void onShopDataFail(Throwable e) {
        // Disables the gated buttons until the next success. On a load-more failure the page is
        // stepped back, so the next load-more retries it. The exception message is shown as a
        // toast.
        clickAble = false;
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
        showToast(e.getMessage());
    }

    @Override
    public void addCollectionSuccess(ExeBean exeBean) {
        showToast(exeBean.getMessage());
        if (exeBean.getMessage().contains("取消")) {
            ivRight.setImageResource(R.drawable.scorex16_hui);
        } else {
            ivRight.setImageResource(R.drawable.scorex16);
        }
    }

    /**
     * Scratch field for the login checks in onClick; each case reads the preference again before
     * using it.
     */
    String islogin;

    @OnClick({
            R.id.rl_right3,
            R.id.gudong,
            R.id.hehuoren,
            R.id.btn_phone_appointment,
            R.id.btn_shop_order,
            R.id.btn_scan_buy,
            R.id.dayMoney,
            R.id.iv_phone,
            R.id.fenrunMoney,
            R.id.iv_back,
            R.id.iv_right,
            R.id.wdhyk,
            R.id.choujiang,
            R.id.splb,
            R.id.hyxm,
            R.id.hyfl,
            R.id.tv_store,
    })
    public void onClick(View view) {
        // One intent is shared by the cases that use goActivity; the gated cases go through
        // UIHelper with the shop id instead.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_store:
                intent.putExtra("latlng", longitude);
                intent.putExtra("address", address);
                goActivity(MapActivity.class, intent);
                break;
            case R.id.btn_phone_appointment:
                // Booking needs the last load to have succeeded, since it sends shopInfo's data
                // object.
                if (!clickAble) {
                    showToast("暂不能使用");
                    return;
                }
                intent.putExtra("data", shopInfo.getData());
                goActivity(ReservationAddActivity.class, intent);
                break;
            case R.id.btn_shop_order:
            case R.id.btn_scan_buy:
                // Order and scan-buy share one path, opening the order screen with the original
                // shop object from the intent.
                if (!clickAble) {
                    showToast("暂不能使用");
                    return;
                }
                intent.putExtra("data", data);
                goActivity(ShopOrderActivity.class, intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_phone:
                //call phone
                if (!TextUtils.isEmpty(tel)) {
                    List<String> item = new ArrayList<>();
                    item.add("用惠笑电话拨打");
                    item.add("用系统电话拨打");
                    PhoneListSelectDialog.newInstance().setMsg("选择拨打方式")
                            .setShowPos(false)
                            .setList(item)
                            .setOnDismissListener(new PhoneListSelectDialog.Listener() {
                                @Override
                                public void listen(boolean nav, String phone) {
                                    switch (phone) {
                                        case "用惠笑电话拨打":
                                            Intent intent = new Intent();
                                            intent.putExtra("phone", tel);
                                            intent.putExtra("action", "dial");
                                            // The first option dials inside the app by opening the
                                            // phone screen with the number and the "dial" action.
                                            goActivity(PhoneFragment.class, intent);
                                            break;
                                        case "用系统电话拨打":
                                            // ACTION_DIAL with a tel: URI opens the system dialer
                                            // with the number filled in; it does not place the
                                            // call by itself.
                                            Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                                            startActivity(intent1);
                                            break;
                                    }
                                }
                            }).show(getSupportFragmentManager());
                }
                break;
            case R.id.iv_right:
                checkCollection();
                break;
            case R.id.wdhyk:
                // Same login gate as most cases below: a "false" or empty flag opens sign-in and
                // stops, otherwise the screen opens with the shop id.
                islogin = manager.getPreferenceHelper().getString("islogin");
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    UIHelper.toActivityCommon(context, SignInActivity.class);
                    return;
                }
                UIHelper.toActivityCommon(context, WoHuiYuanKaActivity.class, data.getId());
                break;
            case R.id.choujiang:


                islogin = manager.getPreferenceHelper().getString("islogin");
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    UIHelper.toActivityCommon(context, SignInActivity.class);
                    return;
                }

                // When is_prize is 1, a web page is opened with the session id and shop id.
                // Otherwise control falls through to the goods list case below, which repeats the
                // login check.
                if (shopInfo.getData().getIs_prize() == 1) {
                    String sessionid = manager.getPreferenceHelper().getString("sessionid");
                    String url = "https://dev.shop-host.example/home/prize/index?sessionid=" + sessionid + "&shop_id=" + data.getId();


                    Intent intent2 = new Intent();
                    intent2.putExtra("title", "活动详情");
                    intent2.putExtra("finish", "");
                    intent2.putExtra("url", url);
                    intent2.putExtra("enable_refresh", false);
                    goActivity(WebActivity.class, intent2);
                    break;
                }
                //没有抽奖活动时转到商品列表
            case R.id.splb:

                islogin = manager.getPreferenceHelper().getString("islogin");
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    UIHelper.toActivityCommon(context, SignInActivity.class);
                    return;
                }
                UIHelper.toActivityCommon(context, ShopGoodLsitActivity.class, data.getId());
                break;
            case R.id.hyxm:

                islogin = manager.getPreferenceHelper().getString("islogin");
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    UIHelper.toActivityCommon(context, SignInActivity.class);
                    return;
                }
                UIHelper.toActivityCommon(context, HuiYuanXiangMuActivity.class, data.getId());

                break;

            case R.id.hyfl:
                islogin = manager.getPreferenceHelper().getString("islogin");
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    UIHelper.toActivityCommon(context, SignInActivity.class);
                    return;
                }
                // The coupon screen is opened without the shop id, unlike the other gated screens.
                goActivity(AgentCouponActivity.class);
                break;
            case R.id.gudong: {
                islogin = manager.getPreferenceHelper().getString("islogin");
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    UIHelper.toActivityCommon(context, SignInActivity.class);
                    return;
                }
                UIHelper.toActivityCommon(context, GudongActivity.class, data.getId());
            }
            break;

            case R.id.hehuoren: {
                islogin = manager.getPreferenceHelper().getString("islogin");
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    UIHelper.toActivityCommon(context, SignInActivity.class);
                    return;
                }
                UIHelper.toActivityCommon(context, HehuorenActivity.class, data.getId());
            }
            break;
            case R.id.dayMoney: {
                islogin = manager.getPreferenceHelper().getString("islogin");
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    UIHelper.toActivityCommon(context, SignInActivity.class);
                    return;
                }
                UIHelper.toActivityCommon(context, MendianXiaoShouActivity.class, data.getId());
            }
            break;

            case R.id.fenrunMoney: {
                islogin = manager.getPreferenceHelper().getString("islogin");
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    UIHelper.toActivityCommon(context, SignInActivity.class);
                    return;
                }
                UIHelper.toActivityCommon(context, FenrunActivity.class, data.getId());
            }
            break;

            case R.id.rl_right3:
                islogin = manager.getPreferenceHelper().getString("islogin");
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    UIHelper.toActivityCommon(context, SignInActivity.class);
                    return;
                }
                UIHelper.toActivityCommon(context, BuyLogActivity.class, data.getId());
                break;
        }
    }

    private void openQR() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setPrompt("将商家二维码图片移到取景框内即可自动扫描");
        integrator.setOrientationLocked(false);
        integrator.setCaptureActivity(CustomScanActivity.class);
        integrator.initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // parseActivityResult returns null for results that were not started by the scanner, so
        // other requests such as sign-in (request code 1) skip this block.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            String contents = result.getContents();
            LogUtil.e("contents");
            if (!TextUtils.isEmpty(contents)) {
                if (contents.contains("http://www.shop-host.example")) {
                    // Takes the text after the first "?" as a query string. When there is no "?",
                    // indexOf returns -1 and the whole text is taken.
                    String sub = contents.substring(contents.indexOf("?") + 1);
                    if (!TextUtils.isEmpty(sub)) {
                        String[] split = sub.split("&");
                        HashMap<String, String> map = new HashMap<String, String>();
                        if (split.length > 0) {
                            for (int i = 0; i < split.length; i++) {
                                String tmp = split[0];
                                String[] tmpArr = tmp.split("=");
                                map.put(tmpArr[0], tmpArr[1]);
                            }
                        }
                        String shop_id = map.get("shop_id");
                        if (!TextUtils.isEmpty(shop_id)) {

                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every successful load, so the banner pages are rebuilt from the latest picture list.
     * Pages turn every 5000 ms, and tapping any page opens the photo viewer with the whole list
     * copied into an ArrayList for the intent extra.
     */
    private void showBanner(List<String> banner) {
        cbMain.setPages(new CBViewHolderCreator() {
            @Override
            public LocalImageHolderView createHolder(View itemView) {
                return new LocalImageHolderView(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.item_banner;
            }
        }, banner).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .startTurning(5000)
                .setOnItemClickListener(position -> {
                    Intent intent = new Intent();
                    ArrayList<String> urls = new ArrayList<>();
                    urls.addAll(banner);
                    intent.putExtra("urls", urls);
                    goActivity(PhotoActivity.class, intent);
                })
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCome(EventCenter ce) {
        int resultCode = ce.getResultCode();

        switch (resultCode) {
            case 278:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the registration in beforeShow.
        EventBus.getDefault().unregister(this);
    }


    /**
     * Banner page holder: initView finds the image view once per page view, and updateUI loads
     * each picture URL through Glide with 10-pixel rounded corners and a placeholder drawable.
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
            // 网络图片
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.test);
            Glide.with(getBaseContext())
                    .load(data)
                    .apply(options)
                    .into(imageView);
        }
    }
}
