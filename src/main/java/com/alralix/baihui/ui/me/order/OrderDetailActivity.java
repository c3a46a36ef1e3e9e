/*
 * Shows one order's details and drives its payment. The list entry passed in the "data" extra
 * supplies the order id, the injected presenter loads the full order, and the presenter calls back
 * into the OrderMvpView methods, where showLabels fills the status panels, coupon rows, stars,
 * item views and shop views. Payment runs in steps: ensureOrder opens PayMethodSelectActivity for
 * a result, onActivityResult asks the presenter for pay info in the chosen method, and
 * onOrderPayInfoSuccess hands that info to the WeChat, Alipay, bank card or finance handler.
 * Payment outcomes and other app messages arrive through EventBus in onMessage, which reloads the
 * order or closes the screen. haschangeOrderState records a completed payment and is returned to
 * the caller on back press.
 */
package com.alralix.baihui.ui.me.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alralix.baihui.App;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.GoodInfoBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.OrderEnsureBean;
import com.alralix.baihui.bean.OrderInfoBean;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.bean.ShopOrder;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.comment.CommentActivity;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.ui.me.setting.PsdSettingActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.ScreenUtil;
import com.alralix.baihui.utils.XulUtils;
import com.alralix.baihui.web.WebActivity;
import com.alralix.baihui.wxapi.WechatUtil;
import com.zhy.android.percent.support.PercentLinearLayout;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailActivity extends ParentActivity implements OrderMvpView{
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_detail)
    PercentRelativeLayout rlDetail;
    @BindView(R.id.rl_content)
    PercentRelativeLayout rlContent;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * These five status panels are switched by showLabels from the order's o_status. Statuses 0 to
     * 4 each show exactly one panel, and status 6 hides all five.
     */
    @BindView(R.id.rl_status_pay)
    PercentLinearLayout rlStatusPay;
    @BindView(R.id.rl_status_use)
    PercentRelativeLayout rlStatusUse;
    @BindView(R.id.rl_status_comment)
    PercentRelativeLayout rlStatusComment;
    @BindView(R.id.rl_status_canceled)
    PercentLinearLayout rlStatusCanceled;
    @BindView(R.id.rl_status_commentted)
    PercentRelativeLayout rlStatusCommentted;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.ll_star_container)
    LinearLayout llStarContainer;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.web_detail)
    WebView webDetail;
    @BindView(R.id.tv_detail_label)
    TextView tvDetailLabel;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_label_detail)
    TextView tvLabelDetail;
    @BindView(R.id.tv_look_detail)
    TextView tvLookDetail;
    @BindView(R.id.tv_detail_intro)
    TextView tvDetailIntro;
    @BindView(R.id.rl_order)
    PercentRelativeLayout rlOrder;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_avg)
    TextView tvAvg;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_buy_phone)
    TextView tvBuyPhone;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.btn_refund)
    Button btnRefund;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @BindView(R.id.btn_action)
    Button btnAction;
    @BindView(R.id.rl_order_detial)
    PercentLinearLayout rlOrderDetial;
    /**
     * This container is emptied and rebuilt on every showLabels call, with one item_order_coupon
     * row per coupon.
     */
    @BindView(R.id.rl_coupon_container)
    PercentLinearLayout rlCouponContainer;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.rl_shop)
    PercentRelativeLayout rlShop;
    @BindView(R.id.iv_shop_image)
    ImageView ivShopImage;
    @BindView(R.id.tv_shop_discount)
    TextView tvShopDiscount;
    @BindView(R.id.btn_canceled)
    Button btnCanceled;
    @BindView(R.id.tv_mPrice)
    TextView tvmPrice;

    /**
     * Holds the last order info that was loaded. It is null until the first onOrderInfoSuccess,
     * and the click handlers read it. showDetail checks it for null before using it.
     */
    private OrderInfoBean infoBean;
    /**
     * Holds the list entry from the launching intent. Only its id is used, to reload the order,
     * cancel it and open the comment screen.
     */
    private OrderListBean.ListBean data;
    /**
     * showLabels sets this to the same bean as infoBean. The shop row click reads it.
     */
    private OrderInfoBean orderInfo;
    /**
     * Becomes true once a payment is reported done (finance, bank card, WeChat "success" or Alipay
     * "9000"). onBackPressed returns it to the caller as change_state.
     */
    private boolean haschangeOrderState=false;

    /**
     * Injected in beforeShow only when an ActivityComponent exists. refresh calls it straight
     * after injection, so it must be present by then.
     */
    @Inject
    OrderPresenter presenter;


    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        // The order of steps matters. Injection and attachView must come before refresh, which
        // uses the presenter. data must be read from the intent before refresh, because refresh
        // passes data.getId(). The EventBus registration here is undone in onDestroy.
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        EventBus.getDefault().register(this);

        data = (OrderListBean.ListBean) getIntent().getSerializableExtra("data");

        refresh();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        // Pulling down reloads the order. Disabling the content while refreshing blocks taps until
        // onOrderInfoSuccess or onDataFail calls finishRefresh.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setDisableContentWhenRefresh(true);
    }



    public void refresh() {
        // Reads the stored session id and requests this order's info. The answer comes back later
        // through the presenter's view callbacks, not as a return value.
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.requestOrderInfo(sessionid, data.getId());
    }

    @OnClick({R.id.btn_ensure, R.id.btn_refund, R.id.iv_back, R.id.iv_phone, R.id.tv_cancel_order, R.id.rl_shop
    ,R.id.tv_look_detail,R.id.rl_status_comment})
    public void onViewClicked(View view) {
        // All bound clicks go through this one handler. The intent is created up front and is
        // filled only by the branches that navigate.
        Intent intent=new Intent();
        switch (view.getId()) {

            case R.id.btn_ensure:
                ensureOrder();
                break;
            case R.id.btn_refund:
                refund();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_phone:
                try {
                    // The number comes from the tag that showLabels sets on ivPhone. An empty tag
                    // does nothing. ACTION_DIAL opens the dialer with the number filled in and
                    // does not place the call.
                    String phone = (String) ivPhone.getTag();
                    if (!TextUtils.isEmpty(phone)) {
                        Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                        startActivity(dialIntent);
                    }
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case R.id.rl_shop:
                // Passes the loaded shop bean to the shop detail screen under the "data" extra.
                ShopBean shop = orderInfo.getShop();
                intent.putExtra("data",shop);
                goActivity(ShopDetailActivity.class,intent);
                break;
            case R.id.rl_status_comment:
                intent.putExtra("order_id",data.getId());
                // Both branches of the order_type check put the same item_id, so the comment
                // screen gets the order id and the order's item_id for every order type.
                String order_type = infoBean.getOrder().getOrder_type();
                if ("3".equals(order_type)){
                    intent.putExtra("item_id",infoBean.getOrder().getItem_id());
                }else{
                    intent.putExtra("item_id",infoBean.getOrder().getItem_id());
                }
                goActivity(CommentActivity.class,intent);
                break;
            case R.id.tv_cancel_order:
                // The result arrives in onOrderCancelSuccess, which reloads the order so the
                // status panels change.
                String sessionid = manager.getPreferenceHelper().getString("sessionid");
                presenter.requestOrderCancel(sessionid, data.getId());
                break;
            case R.id.tv_look_detail:
                showDetail();
                break;
        }
    }

    private void refund() {


    }

    /**
     * 优惠券详情
     */
    private void showDetail() {
        // Opens WebActivity with the item name as title and the item intro as content. Nothing
        // happens until an order that has an item has loaded.
        if (infoBean != null) {
            GoodInfoBean.ItemBean item = infoBean.getItem();
            if (item!=null){
                Intent intent=new Intent();
                intent.putExtra("title",infoBean.getItem().getName());
                intent.putExtra("content",infoBean.getItem().getIntro());
                goActivity(WebActivity.class,intent);
            }
        }
    }

    private void ensureOrder() {
        // Starts payment by letting the user pick a method. It passes order_sn under "order_id"
        // and uses request code 1. The choice comes back in onActivityResult.
        Intent intent=new Intent();
        intent.putExtra("order_id",infoBean.getOrder().getOrder_sn());
        goActivityForResult(PayMethodSelectActivity.class,intent,1);

    }


    @Override
    public void onDataSuccess(OrderListBean smsBean) {

    }

    @Override
    public void onDataFail(Throwable e) {
        showToast(e.getMessage());
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onCouponSuccess(CouponBean smsBean) {

    }


    @Override
    public void onOrderEnsureSuccess(OrderEnsureBean smsBean) {
        // Does the same hand-off as ensureOrder, but takes the order id from the ensure response.
        LogUtil.e("sms " + smsBean.getOrder_id());
        Intent intent = new Intent();
        intent.putExtra("order_id", smsBean.getOrder_id());
        goActivityForResult(PayMethodSelectActivity.class, intent, 1);
    }

    @Override
    public void onOrderEnsureFail(Throwable e) {
        showToast(e.getMessage());
    }

    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean,String payment_type) {

        // Maps the payment type string to an index and then dispatches on that index. For example,
        // "bankcard" gives 3, which calls doBankCardPay with the pay info. An unknown type gives
        // -1, which matches no case, so nothing happens.
        int i_type;
        switch (payment_type){
            case "alipay":
                i_type=1;
                break;
            case "wechat":
                i_type=0;
                break;
            case "bankcard":
                i_type=3;
                break;
            case "finance":
                i_type=2;
                break;
                default:
                    i_type=-1;
        }
        switch (i_type){
            case 0:
                doWechatPay(smsBean);
                break;
            case 1:
                doAlipay(smsBean);
                break;
            case 2:
                doFinance();
                break;
            case 3:
                doBankCardPay(smsBean);
                break;
        }

    }

    private void doBankCardPay(OrderPayInfoBean smsBean) {
        // Shows a code-entry dialog in non-password mode, because setIsPsd(false) is set. The
        // entered code and the server's data_str go to requestBankPay, and the outcome arrives in
        // onBankPaySuccess. The forget link opens PsdSettingActivity.
        String data_str = smsBean.getData_str();
        InputPsdDialog.newInstance().setMsg("请输入短信验证码").setShowNav(true).setIsPsd(false).setListener(new InputPsdDialog.Listener() {
            @Override
            public void listen(boolean nav, String psd) {
                presenter.requestBankPay(data_str,psd);
            }
            @Override
            public void forgetPsd() {
                Intent intent=new Intent();
                intent.putExtra("action_name","忘记交易密码");
                goActivity(PsdSettingActivity.class,intent);
            }
        }).show(getSupportFragmentManager());
    }

    private void doFinance() {
        // Makes no further request. It shows a success toast, reloads the order, marks the state
        // changed and broadcasts MESSAGE_FINANCE_PAY to other subscribers.
        showToast("支付成功");
        refresh();
        haschangeOrderState=true;
        EventBus.getDefault().post(new EventCenter("", Constant.MESSAGE_FINANCE_PAY));
    }

    private void doWechatPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();
        LogUtil.e("data_str"+data_str);
        // data_str is a query-style string. Each &-separated pair is split at = into the map, so
        // "appid=a&sign=s" yields appid→a and sign→s, and a repeated key keeps its last value. The
        // fields then go to WechatUtil along with the fixed Sign=WXPay argument. The outcome
        // returns later as a MESSAGE_WECHAT_PAY event.
        String[] split = data_str.split("&");
        HashMap<String, String> map=new HashMap<>();
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("=");
            map.put(split1[0],split1[1]);
        }
        WechatUtil.getInstance().wxPay(map.get("appid"),map.get("partnerid"),map.get("prepayid"),"Sign=WXPay"
                ,map.get("noncestr"),map.get("timestamp"),map.get("sign"));
    }

    private void doAlipay(OrderPayInfoBean smsBean) {
        // PayTask.payV2 blocks until the payment flow ends, so it runs on a new thread. The
        // resultStatus it returns is posted as a MESSAGE_ALIPAY_PAY event, which onMessage handles
        // on the main thread.
        Runnable payRunnable = () -> {
            PayTask task = new PayTask(this);
            Map<String, String> map = task.payV2(smsBean.getData_str(), true);
            LogUtil.e("map"+map.toString());
            EventBus.getDefault().post(new EventCenter(map.get("resultStatus"), Constant.MESSAGE_ALIPAY_PAY));
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }




    /**
     * finishRefresh is called here on success. A failed load goes through onDataFail, which shows
     * the error message and also finishes the refresh.
     */
    @Override
    public void onOrderInfoSuccess(OrderInfoBean smsBean) {
        showLabels(smsBean);
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onOrderCancelSuccess(ExeBean smsBean) {
        // Reloads the order so the panels show its new status.
        showToast("订单取消成功");
        refresh();
    }

    @Override
    public void onOrderRefundSuccess(ExeBean smsBean) {

    }

    @Override
    public void onShopOrderInfoSuccess(ShopOrder shopInfoBean) {

    }

    @Override
    public void onShopOrderInfoFail(Throwable e) {

    }

    @Override
    public void onOrderRefresh(IntegralOrderBean integralOrderBean) {

    }

    @Override
    public void onOrderDeleteSuccess(ExeBean smsBean) {

    }

    @Override
    public void onBankPaySuccess(ExeBean shopOrder) {
        // Runs the same steps as doFinance: a success toast, a reload, the changed flag and a
        // MESSAGE_FINANCE_PAY broadcast.
        showToast("支付成功");
        refresh();
        haschangeOrderState=true;
        EventBus.getDefault().post(new EventCenter("", Constant.MESSAGE_FINANCE_PAY));
    }

    @Override
    public void onBankPayFail(Throwable e) {

    }

    @Override
    public void onBankBind() {
        goActivity(BankListActivity.class);
    }

    private void showLabels(OrderInfoBean smsBean) {
        // Stores the bean, switches the status panels and then fills every view. A missing item or
        // shop is replaced by a placeholder bean, so each reload overwrites all the texts.
        orderInfo = smsBean;

        int status = smsBean.getOrder().getO_status();
        LogUtil.e("status>>"+status);
        // Status 5, and any value outside 0 to 6, matches no case and leaves the panels as they
        // were.
        switch (status) {
            case 0:
                rlStatusPay.setVisibility(View.VISIBLE);
                rlStatusCanceled.setVisibility(View.GONE);
                rlStatusComment.setVisibility(View.GONE);
                rlStatusUse.setVisibility(View.GONE);
                rlStatusCommentted.setVisibility(View.GONE);
                break;
            case 1:
                rlStatusComment.setVisibility(View.GONE);
                rlStatusUse.setVisibility(View.VISIBLE);
                rlStatusPay.setVisibility(View.GONE);
                rlStatusCanceled.setVisibility(View.GONE);
                rlStatusCommentted.setVisibility(View.GONE);
                break;
            case 2:
                rlStatusUse.setVisibility(View.GONE);
                rlStatusPay.setVisibility(View.GONE);
                rlStatusCanceled.setVisibility(View.GONE);
                rlStatusComment.setVisibility(View.VISIBLE);
                rlStatusCommentted.setVisibility(View.GONE);
                break;
            case 3:
                rlStatusUse.setVisibility(View.GONE);
                rlStatusPay.setVisibility(View.GONE);
                rlStatusCanceled.setVisibility(View.GONE);
                rlStatusComment.setVisibility(View.GONE);
                rlStatusCommentted.setVisibility(View.VISIBLE);
                break;
            case 4:
                rlStatusUse.setVisibility(View.GONE);
                rlStatusPay.setVisibility(View.GONE);
                rlStatusCanceled.setVisibility(View.VISIBLE);
                rlStatusComment.setVisibility(View.GONE);
                rlStatusCommentted.setVisibility(View.GONE);
                break;
            case 6:
                rlStatusUse.setVisibility(View.GONE);
                rlStatusPay.setVisibility(View.GONE);
                rlStatusCanceled.setVisibility(View.GONE);
                rlStatusComment.setVisibility(View.GONE);
                rlStatusCommentted.setVisibility(View.GONE);
                break;
        }
        // The click handlers read infoBean. From here on it is the same object as orderInfo.
        infoBean = smsBean;

        // A single rounded-corner option with a 10 px radius is shared by the item image and the
        // shop image.
        RoundedCorners roundedCorners = new RoundedCorners(10);
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners);

        OrderInfoBean.OrderBean order = smsBean.getOrder();
        // The confirm button starts with the total, so a total of 25.00 shows ￥25.00 followed by
        // the confirm label.
        btnEnsure.setText("￥"+order.getTotal_amount()+"确认付款");
        tvOrderNum.setText("订单号："+order.getOrder_sn());
        tvBuyPhone.setText("购买手机号："+order.getMobile());
        tvBuyNum.setText("数量："+order.getTotal_quantity());
        String payment_time = order.getPayment_time();
        tvPayTime.setText("付款时间："+payment_time);
        tvTotalPrice.setText("总价："+order.getTotal_amount());
        tvUseTime.setText("有效期："+order.getCoupon_time());

        List<OrderInfoBean.OrderBean.Coupon> coupon = order.getCoupon();

        // Old rows are removed before rebuilding, so a refresh does not duplicate them. A null or
        // empty list hides the container.
        if (coupon!=null && coupon.size()!=0){
            int childCount = rlCouponContainer.getChildCount();
            LogUtil.e("childCount"+childCount);
            rlCouponContainer.removeAllViews();
            rlCouponContainer.setVisibility(View.VISIBLE);
            for (int i = 0; i < coupon.size(); i++) {
                // The row is inflated with no parent, so its root layout params from XML are
                // dropped, and addView gives it the container's default params.
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_order_coupon, null, false);
                TextView tvCodeNum = inflate.findViewById(R.id.tv_code_num);
                TextView tvCodeState = inflate.findViewById(R.id.tv_code_state);
                OrderInfoBean.OrderBean.Coupon coupon1 = coupon.get(i);
                tvCodeNum.setText(coupon1.getCoupon_number());

                // Coupon status picks the label and the button. Status 0 keeps the button active
                // with a refund label. Statuses 1, 2 and 4 disable the button, grey it out and
                // repeat the label on it. Any other value clears the label and leaves the button
                // as inflated.
                int status1 = coupon1.getStatus();
                Button btn_action = inflate.findViewById(R.id.btn_action);
                String sta;

                LogUtil.e("status "+status1);
                if (status1==0){//未消费
                    sta="未消费";
                    btn_action.setText("退款");
                }else if (status1==1){//已消费
                    sta="已消费";
                    btn_action.setText("已消费");
                    btn_action.setEnabled(false);
                    btn_action.setTextColor(getResources().getColor(R.color.main_default));
                    btn_action.setBackground(getResources().getDrawable(R.drawable.shape_gray_line));
                }else if (status1==2){//退款中
                    sta="退款中";
                    btn_action.setText("退款中");
                    btn_action.setEnabled(false);
                    btn_action.setTextColor(getResources().getColor(R.color.main_default));
                    btn_action.setBackground(getResources().getDrawable(R.drawable.shape_gray_line));
                }else if (status1==4){//已退款
                    sta="已退款";
                    btn_action.setText("已退款");
                    btn_action.setEnabled(false);
                    btn_action.setTextColor(getResources().getColor(R.color.main_default));
                    btn_action.setBackground(getResources().getDrawable(R.drawable.shape_gray_line));
                }else{
                    sta="";
                }
                tvCodeState.setText(sta);
                // Every row gets this listener, but a disabled button receives no clicks. So only
                // rows whose button stays enabled open RefundActivity with that coupon.
                btn_action.setOnClickListener(v->{
                    Intent intent=new Intent();
                    intent.putExtra("data",coupon1);
                    goActivity(RefundActivity.class,intent);
                });
                rlCouponContainer.addView(inflate);
            }
        }else{
            rlCouponContainer.setVisibility(View.GONE);
        }


        // Draws five stars and fills the first cnt of them. For example, star_amount "3" gives
        // three filled stars and two grey ones. A count of 0 or less leaves all five grey, and 5
        // or more fills all five.
        if (status==3){//已点评
            String count = smsBean.getOrder().getStar_amount();
            int cnt = XulUtils.tryParseInt(count);
            llStarContainer.removeAllViews();
            for (int i=0;i<5;i++){
                ImageView imageView = new ImageView(this);
                // Each star's size and right margin are one thirtieth of the screen width, which
                // is 36 px on a 1080 px wide screen.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth() / 30,ScreenUtil.getScreenWidth() / 30);
                params.rightMargin = ScreenUtil.getScreenWidth() / 30;
                imageView.setLayoutParams(params);
                llStarContainer.addView(imageView);

                if (i<cnt){
                    Glide.with(this).load(R.drawable.scorex16).into(imageView);
                }else{
                    Glide.with(this).load(R.drawable.scorex16_hui).into(imageView);
                }

            }
        }

        GoodInfoBean.ItemBean item = smsBean.getItem();
        // The placeholder item gives the views empty text and prices of 0.00 when the order has no
        // item.
        if (item==null){
            item=new GoodInfoBean.ItemBean();
            item.setName("");
            item.setName("");
            item.setPrice("0.00");
            item.setMprice("0.00");
            item.setIntro("");
            item.setThumb("");
        }
        tvTitle.setText(""+item.getName());
        tvOrderName.setText(""+item.getName());
        tvPrice.setText("￥"+item.getPrice());
        tvmPrice.setText("门店价:￥"+item.getMprice());
        Glide.with(this).load(item.getThumb()).apply(options).into(ivImage);
        tvDetailIntro.setText(""+item.getIntro());


        ShopBean shop = smsBean.getShop();
        // The placeholder shop has empty strings, so the name check and the text views below have
        // values to work with.
        if (shop==null){
            shop=new ShopBean();
            shop.setName("");
            shop.setScore("");
            shop.setAddress("");
            shop.setDiscount("");
            shop.setPrice("");
            shop.setTel("");
        }
        Glide.with(this).load(shop.getLogo()).apply(options).into(ivShopImage);
        String name = shop.getName();
        // Names longer than six characters are cut to six and followed by "...". A nine-character
        // name therefore shows its first six characters plus the dots.
        if (name.length()>6){
            name=name.substring(0,6).concat("...");
        }
        tvShopName.setText(name);
        tvScore.setText("评分"+shop.getScore());
        tvAvg.setText("人均"+shop.getPrice()+"元");
        tvLocation.setText(""+shop.getAddress());
        tvShopDiscount.setText(shop.getDiscount()+"折");
        // The phone number is kept in the view's tag and read back by the iv_phone click.
        ivPhone.setTag(""+shop.getTel());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of -3 from the method picker carries the method and order_id extras. Other
        // codes, including a cancelled picker, are ignored, and the request code is not checked.
        if (resultCode==-3){
            String method = data.getStringExtra("method");
            String order_id = data.getStringExtra("order_id");
            requestOrderPayInfo(method,order_id);
        }
    }
    private void requestOrderPayInfo(String method, String order_id) {
        // wechat, alipay and bankcard are sent with an empty fourth argument. Any other method,
        // including null, is sent as finance with App.psd. onOrderPayInfoSuccess then dispatches
        // on the payment type it receives.
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        if ("wechat".equals(method)){
            presenter.requestOrderPay(sessionid, order_id, "wechat","");
        }else if ("alipay".equals(method)){
            presenter.requestOrderPay(sessionid, order_id, "alipay","");
        }else if ("bankcard".equals(method)){
            presenter.requestOrderPay(sessionid, order_id, "bankcard","");
        }
        else{
            presenter.requestOrderPay(sessionid, order_id, "finance", App.psd);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter center){
        // ThreadMode.MAIN delivers every event on the main thread, including the Alipay event
        // posted from the worker thread. The code checks are independent of each other, and a code
        // that matches none is ignored.
        int resultCode = center.getResultCode();
        LogUtil.e("onMessage come in");
        if (resultCode == Constant.MESSAGE_WECHAT_PAY) {
            String msg = (String) center.getMsg();
            LogUtil.e("success state "+msg);
            // "success" reloads the order and marks the state changed. "fail" and "cancel" only
            // show a toast. Any other string does nothing.
            switch (msg) {
                case "success":
                    refresh();
                    haschangeOrderState=true;
                    break;
                case "fail":
                    showToast("支付失败");
                    break;
                case "cancel":
                    showToast("取消支付");
                    break;
            }
        }
        if (resultCode == Constant.MESSAGE_ALIPAY_PAY) {
            String msg = (String) center.getMsg();
            // "9000" marks the state changed and shows a success toast. "6001" shows a cancel
            // toast. Any other value, including null, shows a failure toast.
            if ("9000".equals(msg)) {
                showToast("支付成功");
                haschangeOrderState=true;
            } else if ("6001".equals(msg)) {
                showToast("取消支付");
            } else {
                showToast( "支付失败");
            }
        }
        // Event code 278 closes this screen, and code 280 reloads the order.
        if (resultCode == 278) {
            finish();
        }
        if (resultCode == 280) {
            refresh();
        }
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive change_state. Leaving through iv_back calls finish directly and sets
        // no result.
        Intent intent=new Intent();
        intent.putExtra("change_state",haschangeOrderState);
        setResult(RESULT_OK,intent);
        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber that was registered in beforeShow, so EventBus stops
        // delivering events to this destroyed activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
