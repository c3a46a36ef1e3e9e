/*
 * Shows the detail screen for one goods item. The item comes in the launch intent, the injected
 * presenter fetches it, and the replies come back through the GoodMvpView callbacks. Those
 * callbacks fill the image banner, the price block, the shop block and a paged comment list. The
 * page field is shared by the refresh listener and the success and failure callbacks, which use it
 * to decide whether to replace, append or step back. The isMoney flag is read once from the
 * intent; it picks the request type code and which price block is shown, and collection taps are
 * debounced through the base handler.
 */
package com.alralix.baihui.ui.main.shop;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CommentItemBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.GoodBean;
import com.alralix.baihui.bean.GoodInfoBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.location.MapActivity;
import com.alralix.baihui.ui.main.phone.PhoneFragment;
import com.alralix.baihui.ui.main.phone.PhoneListSelectDialog;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.ui.photo.PhotoActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.XulUtils;
import com.alralix.baihui.web.WebActivity;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodDetailActivity extends ParentActivity implements GoodMvpView {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    ImageView empty_view;
    @BindView(R.id.tv_avg)
    TextView tvAvg;
    @BindView(R.id.tv_appointment_know_detail)
    TextView tvAppointmentKnowDetail;
    @BindView(R.id.tv_appointment_know)
    TextView tvAppointmentKnow;
    @BindView(R.id.tv_use_time_detail)
    TextView tvUseTimeDetail;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_use_label)
    TextView tvUseLabel;
    @BindView(R.id.tv_detail_label)
    TextView tvDetailLabel;
    @BindView(R.id.web_detail)
    WebView webDetail;
    @BindView(R.id.tv_shop_score)
    TextView tvShopScore;
    @BindView(R.id.tv_shop_discount)
    TextView tvShopDiscount;
    @BindView(R.id.tv_shop_price_integral)
    TextView tvShopPriceIntegral;
    @BindView(R.id.tv_shop_price)
    TextView tvShopPrice;
    @BindView(R.id.btn_rush_buy)
    Button btnRushBuy;
    @BindView(R.id.btn_rush_buy_integral)
    Button btnRushBuyIntegral;
    @BindView(R.id.rl_bottom)
    PercentRelativeLayout rlBottom;
    @BindView(R.id.tv_detail_intro)
    TextView tvDetailIntro;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rl_comment)
    RecyclerView rlComment;
    @BindView(R.id.rl_comment_title)
    PercentRelativeLayout rl_comment_title;
    @BindView(R.id.rl_comment_title_c)
    RelativeLayout rl_comment_title_c;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.buy_num)
    TextView buyNum;
    @BindView(R.id.cb_main)
    ConvenientBanner cbMain;

    @Inject
    GoodPresenter presenter;
    @BindView(R.id.tv_look_detail)
    TextView tvLookDetail;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_cur_price)
    TextView tvCurPrice;
    @BindView(R.id.tv_cur_integral)
    TextView tvCurIntegral;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_shop_cur_price)
    TextView tvShopCurPrice;
    @BindView(R.id.tv_addr)
    TextView tvAddr;
    @BindView(R.id.rl_money_price)
    PercentRelativeLayout rlMoneyPrice;
    @BindView(R.id.rl_integral_price)
    PercentRelativeLayout rlIntegralPrice;


    /**
     * Item passed in under the intent key "data". loadPage and the exchange dialog read its item
     * id, so it must be set before doProcess runs.
     */
    private GoodBean data;
    /**
     * The latest full reply, which stays null until the first successful load. The address tap
     * checks it before reading the shop.
     */
    private GoodInfoBean goodInfoBean;
    /**
     * The item part of the latest reply, null until the first success. The buy, detail and
     * collection paths check it before use.
     */
    private GoodInfoBean.ItemBean item;
    private CommentAdapter adapter;
    /**
     * The comment page last requested. It is reset to 1 on refresh, raised on load more and
     * lowered again when a later page fails, so the callbacks can tell a first page from an
     * appended one.
     */
    private int page = 1;
    /**
     * Defaults to true when the intent has no value. True sends type 1 and shows the money block;
     * false sends type 2 and shows the points block.
     */
    private boolean isMoney;
    /**
     * Holds the exchange confirm dialog so its cancel button can dismiss it. It is replaced on
     * each call to initExchangeDialog.
     */
    private AlertDialog alertDialog;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // The presenter is only injected and attached when an activity component is available, and
        // this happens before the intent is read.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        Intent intent = getIntent();
        if (intent != null) {
            data = (GoodBean) intent.getSerializableExtra("data");
            isMoney = intent.getBooleanExtra("isMoney", true);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_good_detail;
    }

    @Override
    public void stepViews() {
        initComment();
    }

    /**
     * Refresh resets page to 1 and load more raises it, and both go through loadPage. The layout
     * manager refuses vertical scrolling and nested scrolling is off, so the comment rows scroll
     * with the outer refresh layout instead of on their own.
     */
    private void initComment() {
        adapter = new CommentAdapter();
        rlComment.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadPage(page);
            }
        });
        LinearLayoutManager layout1 = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layout1.setOrientation(LinearLayoutManager.VERTICAL);
        rlComment.setLayoutManager(layout1);
        rlComment.setNestedScrollingEnabled(false);
        rlComment.setHasFixedSize(true);
    }

    /**
     * The first load asks for page 1. The page field already starts at 1, so the callbacks treat
     * this reply as a first page.
     */
    @Override
    public void doProcess() {
        super.doProcess();
        loadPage(1);

    }

    /**
     * The parameter shadows the page field; every caller except doProcess passes the field itself.
     * For example, isMoney false with page 3 sends type 2 for page 3 with the stored uid. Touches
     * on the content are blocked while a refresh or load more is running.
     */
    private void loadPage(int page) {
        String uid = manager.getPreferenceHelper().getString("uid");
        String item_id = data.getItem_id();
        String type;

        if (isMoney)
            type = "1";
        else
            type = "2";

        presenter.getGoodInfo(item_id, uid + "", type, page);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);

    }

    /**
     * Counts collection icon taps since the last handled debounce message. It is reset to 0 after
     * a toggle or when item is still null.
     */
    int checkCount = 0;

    /**
     * Every reply refreshes item and all labels, even when it only brings a later comment page.
     * The page field decides what happens to the comments, and the reply's comment part is read as
     * present.
     */
    @Override
    public void onGoodDataSuccess(GoodInfoBean goodInfoBean) {
        LogUtil.e("goodInfoBean" + goodInfoBean);
        this.goodInfoBean = goodInfoBean;
        item = goodInfoBean.getItem();
        showlabels();
        // Ends whichever gesture started this request, judged by the page field rather than by the
        // reply.
        if (page == 1)
            refreshLayout.finishRefresh(true);
        else
            refreshLayout.finishLoadMore(true);

        List<CommentItemBean> list = goodInfoBean.getComment().getList();
        // On page 1 the list is replaced, or cleared when there are no comments. On a later page
        // an empty list marks no more data, and a non-empty one is appended and turns load more
        // back on.
        if (page == 1) {
            if (list == null || list.size() == 0)
                adapter.clearData();
            else
                adapter.setList(list);
        } else {
            if (list == null || list.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                adapter.addList(list);
            }
        }
    }

    /**
     * Fills the header, price and shop blocks from item and goodInfoBean, so both must be set
     * first. It expects the reply's comment and shop parts to be present.
     */
    private void showlabels() {
        // The title is set again further down to the shortened shop name, so this value only shows
        // briefly.
        tvTitle.setText(data.getName());
        List<GoodInfoBean.ItemBean.ImagesListBean> images_list = item.getImages_list();
        if (images_list != null) {
            showBanner(images_list);
        }
        String buynum = item.getBuynum();
        if (!TextUtils.isEmpty(buynum))
            buyNum.setText(buynum + "人已经购买");//购买人数

        String subname = item.getSubname();
        if (!TextUtils.isEmpty(subname))
            tvScore.setText(subname);

        String collect = item.getCollect();
        // Any value other than the exact string true shows the grey icon. The icon is made visible
        // in both cases.
        if ("true".equals(collect)) {//是否收藏
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.scorex16);
        } else {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setImageResource(R.drawable.scorex16_hui);
        }


        String tag = item.getTag();
        if (tag == null || TextUtils.isEmpty(tag)) {
            tag = "";
        }
        tvTag.setText(tag + "");

        tvUseTime.setText(item.getExplain() + "");

        //图文详情
        String summary = item.getSummary();
        if (!TextUtils.isEmpty(summary))
            tvDetailIntro.setText(summary);

        //用户评价
        GoodInfoBean.CommentBean comment = goodInfoBean.getComment();
        String count = comment.getCount();

        // Both comment headers are hidden unless the parsed count is above 0. The header text
        // below is still set whenever the count string is non-empty.
        if (XulUtils.tryParseInt(count, 0) <= 0) {
            //隐藏评价
            rl_comment_title.setVisibility(View.GONE);
            rl_comment_title_c.setVisibility(View.GONE);
        } else {
            rl_comment_title.setVisibility(View.VISIBLE);
            rl_comment_title_c.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(count))
            tvComment.setText("用户评价(" + count + ")");

        // In money mode, mprice is shown as the shop price and price as the current price.
        String mprice = item.getMprice();
        tvShopCurPrice.setText("￥" + mprice);
        String price = item.getPrice();
        tvCurPrice.setText("￥" + price);
        tvShopPrice.setText("门店价格:￥" + mprice);
        LogUtil.e("abcd" + isMoney);
        //积分和金额的区别
        if (isMoney) {
            rlMoneyPrice.setVisibility(View.VISIBLE);
            rlIntegralPrice.setVisibility(View.GONE);
        } else {
            rlMoneyPrice.setVisibility(View.GONE);
            rlIntegralPrice.setVisibility(View.VISIBLE);
            tvShopPriceIntegral.setText("￥" + price);
            tvShopCurPrice.setText("门店价格:￥" + mprice);
            tvCurIntegral.setText(item.getInt_num() + "积分");
        }

        //门店信息
        ShopBean shop = goodInfoBean.getShop();//门店信息
        // The shop logo is loaded with 10-pixel rounded corners, the same transform the banner
        // pages use.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);
        Glide.with(GoodDetailActivity.this).load(shop.getLogo()).apply(options).into(ivImage);

        String name = shop.getName();

        // Shop names longer than 6 characters are cut to 6 plus "...", so an 8-character name
        // shows its first 6 then the dots. The same short name goes into both the title and the
        // shop label.
        if (!TextUtils.isEmpty(name) && name.length() > 6)
            name = name.substring(0, 6) + "...";

        tvGoodName.setText(item.getName());
        tvTitle.setText(name);
        tvShopName.setText(name);

        tvShopScore.setText("评分" + shop.getScore());
        tvAddr.setText(shop.getAddress() + "");
        tvShopDiscount.setText(shop.getDiscount() + "折");//折扣比例
        // The phone number is stored on the view tag so the phone tap can read it back without a
        // separate field.
        ivPhone.setTag(shop.getTel());

        tvAvg.setText("人均" + shop.getPrice() + "元");//人均

    }


    /**
     * Only reached when the first page fails. It hides the whole scrollable content and the bottom
     * buy bar.
     */
    private void showEmpty() {
        refreshLayout.setVisibility(View.GONE);
        rlBottom.setVisibility(View.GONE);
    }

    /**
     * Chooses the icon from the message text instead of a flag. A message containing 取消 shows the
     * grey icon, and any other message shows the highlighted one.
     */
    @Override
    public void addCollectionSuccess(ExeBean exeBean) {
        showToast(exeBean.getMessage());
        if (exeBean.getMessage().contains("取消"))
            ivRight.setImageResource(R.drawable.scorex16_hui);
        else
            ivRight.setImageResource(R.drawable.scorex16);
    }

    @Override
    public void removeCollectionSuccess(ExeBean exeBean) {
        showToast(exeBean.getMessage());
    }

    @Override
    public void onGoodDataFail() {
        if (page > 1) {
            refreshLayout.finishLoadMore(false);
            page--;
            return;
        }
        showEmpty();
    }

    /**
     * Opens the shared success screen with extras describing an exchange order and passes the new
     * order id under "data". It then posts a finance pay event on the default EventBus for any
     * subscribers.
     */
    @Override
    public void onIntegralOrderSuccess(IntegralOrderBean orderBean) {
        showToast(orderBean.getMessage());
        Intent intent = new Intent();
        intent.putExtra("msg","兑换结果");
        intent.putExtra("title","兑换成功");
        intent.putExtra("extension","兑换记录");
        intent.putExtra("action","go_order_detail");
        intent.putExtra("type","exchange");
        intent.putExtra("action_name","查看兑换订单");
        intent.putExtra("data",orderBean.getOrder_id());
        goActivity(CommittedSuccessActivity.class,intent);
        EventBus.getDefault().post(new EventCenter("", Constant.MESSAGE_FINANCE_PAY));
    }


    /**
     * Banner page holder. initView finds the image view in item_banner, and then updateUI loads
     * each page's path into it with rounded corners and a placeholder through the activity's base
     * context.
     */
    public class LocalImageHolderView extends Holder<GoodInfoBean.ItemBean.ImagesListBean> {
        private ImageView imageView;

        public LocalImageHolderView(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView(View itemView) {
            imageView = itemView.findViewById(R.id.iv_image);
        }

        @Override
        public void updateUI(GoodInfoBean.ItemBean.ImagesListBean data) {
            RoundedCorners roundedCorners = new RoundedCorners(10);
            RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).placeholder(R.drawable.test);
            Glide.with(getBaseContext()).load(data.getPath()).apply(options).into(imageView);

        }
    }

    /**
     * The banner is rebuilt on each successful reply with the latest image list, and pages turn
     * every 5000 ms. A click opens the photo viewer with every image path in banner order under
     * the "urls" key.
     */
    private void showBanner(final List<GoodInfoBean.ItemBean.ImagesListBean> banner) {
        cbMain.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public LocalImageHolderView createHolder(View itemView) {
                        return new LocalImageHolderView(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_banner;
                    }
                }, banner)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                //设置点击监听
                .startTurning(5000).setOnItemClickListener(position -> {
            String path = banner.get(position).getPath();
            Intent intent = new Intent();
            ArrayList<String> urls = new ArrayList<>();
            for (int i = 0; i < banner.size(); i++)
                urls.add(banner.get(i).getPath());
            intent.putExtra("urls",urls);
            goActivity(PhotoActivity.class,intent);
        }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);

    }


    /**
     * islogin is read once per tap. A missing value or the string false counts as logged out and
     * sends buy and exchange taps to sign-in.
     */
    @OnClick({R.id.btn_rush_buy, R.id.tv_addr, R.id.btn_rush_buy_integral, R.id.iv_back, R.id.iv_phone, R.id.iv_right, R.id.tv_look_detail})
    public void onClick(View view) {
        String islogin = manager.getPreferenceHelper().getString("islogin");
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_rush_buy://立即购买
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    goActivity(SignInActivity.class);
                    break;
                }
                // Before the first successful load, item is null, so the buy tap only shows the
                // no-data toast.
                if (item == null) {
                    showToast(R.string.no_data);
                    break;
                }
                Intent intent = new Intent();
                // Passes both the whole reply and the launch item to the order screen.
                intent.putExtra("data", goodInfoBean);
                intent.putExtra("good", data);
                goActivity(OrderEnsureActivity.class,intent);
                break;
            case R.id.tv_addr:
                if (goodInfoBean == null) {
                    showToast(R.string.no_data);
                    break;
                }
                Intent intent2 = new Intent();
                intent2.putExtra("latlng", goodInfoBean.getShop().getLongitude());
                intent2.putExtra("address", goodInfoBean.getShop().getAddress());

                goActivity(MapActivity.class, intent2);

                break;
            case R.id.btn_rush_buy_integral://兑换积分
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    goActivity(SignInActivity.class);
                    break;
                }
                // The exchange tap only checks login; the order request itself is sent from the
                // dialog's button.
                initExchangeDialog();
                break;
            case R.id.iv_right://收藏
                checkCollection();
                break;

            // The number comes from the tag set in showlabels, so before the first load it is
            // empty and nothing opens. The listener matches the chosen label text exactly. The
            // first label sends the number to PhoneFragment with action dial, and the second opens
            // the system dialer with a tel: URI.
            case R.id.iv_phone://点击打电话
                try {
                    final String tel = (String) ivPhone.getTag();
                    if (!TextUtils.isEmpty(tel)) {
                        List<String> select = new ArrayList<>();
                        select.add("用星云电话拨打");
                        select.add("用系统电话拨打");
                        PhoneListSelectDialog.newInstance().setMsg("选择拨打方式").setShowPos(false).setList(select).setOnDismissListener(new PhoneListSelectDialog.Listener() {
                            @Override
                            public void listen(boolean nav, String phone) {
                                switch (phone) {
                                    case "用星云电话拨打":
                                        Intent intent = new Intent();
                                        intent.putExtra("phone", tel);
                                        intent.putExtra("action", "dial");
                                        goActivity(PhoneFragment.class, intent);
                                        break;
                                    case "用系统电话拨打":
                                        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                                        startActivity(dialIntent);
                                        break;
                                }
                            }
                        }).show(getSupportFragmentManager());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_look_detail:
                showDetail();
                break;
        }
    }

    /**
     * The 取消 button only dismisses the dialog through alertDialog. The 兑换 button sends one unit
     * with type 2 and coupon 0 for the launch item, using the stored sessionid.
     */
    public void initExchangeDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要兑换该商品？");
        builder.setPositiveButton("取消", (dialog, which) -> {
            alertDialog.dismiss();
        });
        builder.setNegativeButton("兑换", (dialog, which) -> {
            String sessionid = manager.getPreferenceHelper().getString("sessionid");
            String type = "2";
            String item_id = data.getItem_id();
            String number = "1";
            String coupon_id = "0";

            presenter.requestOrderAdd(sessionid, type, item_id, number, coupon_id);

        });


        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Each tap cancels any pending message -1, counts the tap and reposts the message 500 ms
     * later. Only the last tap in a burst fires updateCollection, so three taps 200 ms apart give
     * one message with checkCount 3.
     */
    private void checkCollection() {
        handler.removeMessages(-1);
        checkCount++;
        handler.sendEmptyMessageDelayed(-1, 500);
    }

    @Override
    protected void handleChildMsg(Message msg) {
        super.handleChildMsg(msg);
        switch (msg.what) {
            case -1:
                updateCollection();
                break;
        }
    }

    private void updateCollection() {
        // A tap before the first reply is dropped once the delay fires, since item is still null.
        if (item == null) {
            checkCount = 0;
            return;
        }
        String collect = item.getCollect();
        // an odd number of taps within the delay toggles the collection state
        boolean change = checkCount % 2 == 1;
        LogUtil.e("change ? " + change + "collect " + collect);
        // An even count is not reset, so it carries into the next burst. For example, two taps and
        // then one more later reach 3 and toggle.
        if (change) {
            checkCount = 0;
            String uid = manager.getPreferenceHelper().getString("uid");
            String islogin = manager.getPreferenceHelper().getString("islogin");
            if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                // A logged-out user goes to sign-in with request code 1, and no request is sent.
                goActivityForResult(SignInActivity.class, new Intent(), 1);
            } else {
                if ("true".equals(collect)) {
                    presenter.addCollect(item.getId(), uid, "1");
                } else {
                    presenter.addCollect(item.getId(), uid, "1");
                }

            }
        }

    }

    /**
     * Opens the web screen with the item name as title and its intro as content. It needs a loaded
     * item.
     */
    private void showDetail() {
        if (item == null) {
            showToast(R.string.no_data);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("title", item.getName());
        intent.putExtra("content", item.getIntro());
        goActivity(WebActivity.class, intent);
    }

    /**
     * Detaches the view and drops any pending debounce message, so neither runs against the
     * finished screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Runs on the main thread and closes this screen when an event with result code 278 arrives.
     * Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCome(EventCenter ce) {
        switch (ce.getResultCode()) {
            case 278:
                finish();
                break;
            default:
                break;
        }
    }
}
