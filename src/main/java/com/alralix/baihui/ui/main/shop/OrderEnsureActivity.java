/*
 * Drives a single-item checkout screen. It shows the good passed in the launching intent, lets the
 * user change the quantity within a quota and pick a coupon, then asks the presenter to create the
 * order. The resulting order id goes through a payment-method screen to one of four payment paths.
 * The presenter answers through the OrderMvpView callbacks, while WeChat and Alipay outcomes come
 * back as EventBus messages handled in onMessage. Count, unit price, discount and payable total
 * are shared fields that setPay recomputes after every change, and hasPaySuccess decides what
 * happens when pushed screens return.
 */
package com.alralix.baihui.ui.main.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alralix.baihui.App;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.GoodBean;
import com.alralix.baihui.bean.GoodInfoBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.OrderEnsureBean;
import com.alralix.baihui.bean.OrderInfoBean;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.PayMethod;
import com.alralix.baihui.bean.ShopOrder;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.me.coupon.CouponActivity;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.ui.me.order.OrderDetailActivity;
import com.alralix.baihui.ui.me.order.OrderMvpView;
import com.alralix.baihui.ui.me.order.OrderPresenter;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.ui.me.setting.PsdSettingActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.ui.widget.GlideRoundTransform;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.XulUtils;
import com.alralix.baihui.wxapi.WechatUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderEnsureActivity extends ParentActivity implements OrderMvpView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.price_all)
    TextView priceAll;
    @BindView(R.id.price_discount)
    TextView priceDiscount;

    @BindView(R.id.ll_add_reduce)
    LinearLayout llAddReduce;
    @BindView(R.id.price_pay)
    TextView pricePay;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @BindView(R.id.count_reduce)
    ImageView countReduce;
    @BindView(R.id.count_add)
    ImageView countAdd;
    @BindView(R.id.iv_price_dis_select)
    ImageView ivPriceDisSelect;

    @Inject
    OrderPresenter presenter;


    /**
     * Quantity being ordered; add and reduce keep it between 1 and maxCount, which stepViews reads
     * from the item's quota.
     */
    private int curCount = 1;
    private int maxCount = 1;


    /**
     * Unit price parsed from the good in stepViews; it falls back to 0 when the text does not
     * parse.
     */
    private double price;
    /**
     * Payable total sent with the order: it starts as the item price from the intent, then setPay
     * rewrites it as price times count minus the coupon amount, floored at 0.
     */
    private double pricePayDouble;

    private OrderEnsureBean orderEnsureBean;
    private AlertDialog alertDialog;
    /**
     * hasDisCount and mDiscountNum are set together when a coupon comes back and are cleared
     * together by resetPayLabel.
     */
    private boolean hasDisCount = false;
    private int mDiscountNum = 0;
    /**
     * Set by every payment success path; on return from a pushed screen it chooses between the
     * pending-order dialog and relabelling the button.
     */
    private boolean hasPaySuccess;
    /**
     * Coupon picked on the coupon screen; it is handed back to that screen for preselection, and
     * its id is sent with the order.
     */
    private CouponBean.ListBean selected;
    private GoodBean good;
    private GoodInfoBean data;

    @Override
    public int getLayout() {
        return R.layout.activity_order_ensure;
    }

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // Must be registered before any payment starts, because WeChat and Alipay results only
        // reach this screen through onMessage; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ActivityComponent component = getActivityComponent();
        // Injection fills presenter, and the view is attached to it only when a component exists.
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }

        Intent intent = getIntent();
        if (intent == null) {
            LogUtil.e("error intent");
            finish();
            return;
        }
        // The payable total starts at the price from the data extra until the first setPay call
        // replaces it.
        data = (GoodInfoBean) intent.getSerializableExtra("data");
        pricePayDouble = XulUtils.tryParseDouble(data.getItem().getPrice(), 0);
        good = (GoodBean) intent.getSerializableExtra("good");

    }

    @Override
    public void stepViews() {
        super.stepViews();
        if (good != null) {
            tvTitle.setText("" + good.getName());
            tvGoodName.setText("" + good.getName());
        }


        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(6))
                .placeholder(R.drawable.test)
                .error(R.drawable.test);
        Glide.with(this).load(good.getImg()).thumbnail(0.5f).apply(options).into(ivImage);


        String tag = data.getItem().getTag();
        // Guards against concatenating null, which would otherwise display the text "null".
        if (TextUtils.isEmpty(tag)) tag = "";
        tvTag.setText("" + tag);
        tvNum.setText(curCount + "");


        // A price that fails to parse yields 0, so totals show zero instead of throwing.
        price = XulUtils.tryParseDouble(good.getPrice(), 0);
        priceAll.setText("￥" + good.getPrice());
        pricePay.setText("￥" + good.getPrice());

        // Upper bound used by add when the plus button is tapped.
        maxCount = XulUtils.tryParseInt(data.getItem().getQuota_num());

    }


    @Override
    @Deprecated
    public void onDataSuccess(OrderListBean smsBean) {
    }

    @Override
    public void onDataFail(Throwable e) {

        // The discount label is overwritten with the error text only when the cause message is
        // "1". In every case resetPayLabel then drops the coupon and recomputes the total.
        Throwable cause = e.getCause();
        if (cause != null) {
            String message = cause.getMessage();
            if ("1".equals(message)) {
                hasDisCount = false;
                priceDiscount.setText(e.getMessage());
            }
        }
        resetPayLabel();
        showToast(e.getMessage());
    }

    @Override
    public void onCouponSuccess(CouponBean couponBean) {
        LogUtil.e("sms " + couponBean.getList().size());
        Intent intent = new Intent();
        // Opens the coupon list in select mode with request code 0; the choice comes back in
        // onActivityResult with result code -2.
        intent.putExtra("action", "select");
        intent.putExtra("coupon", couponBean);
        if (null != selected) intent.putExtra("selected", selected);
        goActivityForResult(CouponActivity.class, intent, 0);
    }

    @Override
    public void onOrderEnsureSuccess(OrderEnsureBean info) {
        // Kept so the payment callbacks and the pending-order dialog can use the order id.
        this.orderEnsureBean = info;
        LogUtil.e("sms " + orderEnsureBean.getOrder_id());
        Intent intent = new Intent();
        intent.putExtra("order_id", orderEnsureBean.getOrder_id());
        // The method picker replies with result code -3, carrying the method and order id that
        // requestOrderPayInfo uses.
        goActivityForResult(PayMethodSelectActivity.class, intent, 1);
    }


    @Override
    public void onOrderEnsureFail(Throwable e) {
        showToast(e.getMessage());
    }

    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String payment_type) {
        // Maps the method name to an index, then dispatches on it; an unknown name leaves -1, so
        // nothing runs.
        int i = -1;
        switch (payment_type) {
            case "wechat":
                i = 0;
                break;
            case "alipay":
                i = 1;
                break;
            case "finance":
                i = 2;
                break;
            case "bankcard":
                i = 3;
                break;

        }


        switch (i) {
            case 0:
                doWechatPay(smsBean);
                break;
            case 1:
                doAlipay(smsBean);
                break;
            case 2:
                doFinancePay(smsBean);
                break;
            case 3:
                doBankCardPay(smsBean);
                break;
        }
    }

    private void doBankCardPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();


        // Bank card payment asks for an SMS code rather than a password and sends it with data_str
        // to requestBankPay; success arrives in onBankPaySuccess.
        InputPsdDialog.newInstance()
                .setMsg("请输入短信验证码")
                .setShowNav(true)
                .setIsPsd(false)
                .setListener(new InputPsdDialog.Listener() {
                    @Override
                    public void listen(boolean nav, String psd) {
                        presenter.requestBankPay(data_str, psd);
                    }

                    @Override
                    public void forgetPsd() {
                        Intent intent = new Intent();
                        intent.putExtra("action_name", "忘记交易密码");
                        goActivity(PsdSettingActivity.class, intent);
                    }
                }).show(getSupportFragmentManager());

    }

    private void doFinancePay(OrderPayInfoBean smsBean) {
        // Finance payment counts as complete once pay info arrives: it reports success, fetches
        // order details for the success screen and posts the finance-pay event.
        showToast("支付成功");
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.requestOrderInfo(sessionid, orderEnsureBean.getOrder_id());
        EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_FINANCE_PAY));
        hasPaySuccess = true;
    }

    @Override
    public void onOrderInfoSuccess(OrderInfoBean smsBean) {
        // Reached after each successful payment. It opens the success screen with request code 1,
        // then clears the coupon so the form is ready for another purchase.
        Intent intent = new Intent();

        intent.putExtra("msg", "支付成功");
        intent.putExtra("title", "支付成功");
        intent.putExtra("action", "back_to_index");
        intent.putExtra("action_name", "返回首页");
        intent.putExtra("type", "order");
        intent.putExtra("data", smsBean);

        goActivityForResult(CommittedSuccessActivity.class, intent, 1);
        resetPayLabel();

    }

    @Override
    public void onOrderCancelSuccess(ExeBean info) {

    }

    @Override
    public void onOrderRefundSuccess(ExeBean info) {

    }


    @Override
    @Deprecated
    public void onShopOrderInfoSuccess(ShopOrder info) {

    }

    @Override
    public void onShopOrderInfoFail(Throwable e) {

    }

    @Override
    public void onOrderRefresh(IntegralOrderBean info) {

    }


    @Override
    public void onOrderDeleteSuccess(ExeBean exeBean) {

    }

    @Override
    public void onBankPaySuccess(ExeBean shopOrder) {
        // Same steps as doFinancePay, run once the bank charge with the SMS code succeeds.
        showToast("支付成功");
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.requestOrderInfo(sessionid, orderEnsureBean.getOrder_id());
        EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_FINANCE_PAY));
        hasPaySuccess = true;
    }

    @Override
    public void onBankPayFail(Throwable e) {
    }

    @Override
    public void onBankBind() {
        goActivity(BankListActivity.class);
    }

    private void doWechatPay(OrderPayInfoBean info) {

        String data_str = info.getData_str();


        LogUtil.e("data_str" + data_str);
        // data_str is a query-style string of key=value pairs joined by "&". For example,
        // "appid=a&sign=s" yields {appid=a, sign=s}, and the WeChat fields are read from that map.
        String[] split = data_str.split("&");
        HashMap<String, String> hashMap = new HashMap<>();
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("=");
            hashMap.put(split1[0], split1[1]);
        }
        // The package argument is the fixed "Sign=WXPay"; the outcome arrives later as a
        // MESSAGE_WECHAT_PAY event.
        WechatUtil.getInstance().wxPay(hashMap.get("appid"), hashMap.get("partnerid"), hashMap.get("prepayid")
                , "Sign=WXPay", hashMap.get("noncestr"), hashMap.get("timestamp"), hashMap.get("sign"));
    }

    private void doAlipay(OrderPayInfoBean info) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result is
        // posted as an event and handled on the main thread.
        new Thread(() -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(info.getData_str(), true);
            LogUtil.e("map" + result.toString());

            // Only resultStatus is forwarded; onMessage treats "9000" as success and "6001" as
            // cancel.
            EventBus.getDefault().post(new EventCenter<>(result.get("resultStatus"), Constant.MESSAGE_ALIPAY_PAY));

        }).start();
    }


    @OnClick({R.id.iv_back, R.id.count_reduce, R.id.count_add, R.id.price_discount, R.id.iv_price_dis_select, R.id.btn_ensure})
    public void onClick(View view) {
        // Read on every click; a missing or "false" value sends the coupon and order actions to
        // sign-in instead.
        String islogin = manager.getPreferenceHelper().getString("islogin");
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.count_reduce:
                refreshPay();
                reduce();
                break;
            case R.id.count_add:
                refreshPay();
                add();
                break;
            case R.id.iv_price_dis_select:
            case R.id.price_discount:
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    goActivity(SignInActivity.class);
                    return;
                }
                String sessionid = manager.getPreferenceHelper().getString("sessionid");
                // Coupons are requested for the current item and quantity, and the list arrives in
                // onCouponSuccess.
                presenter.requestOrderCoupon(sessionid, good.getItem_id(), curCount + "");

                break;
            case R.id.btn_ensure:
                if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
                    goActivity(SignInActivity.class);
                    return;
                }

                refreshPay();
                ensureOrder();
                break;
        }
    }

    private void refreshPay() {

    }

    private void ensureOrder() {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        // With no coupon chosen, an empty coupon id is sent; the reply comes to
        // onOrderEnsureSuccess or onOrderEnsureFail.
        String couponID = selected == null ? "" : selected.getCoupon_id();
        presenter.requestOrderEnsure(sessionid, "1", "", good.getItem_id(), pricePayDouble + "", curCount + "", couponID);
    }

    private void add() {
        // With maxCount 2, taps take the count from 1 to 2, and the next tap shows the limit toast
        // instead.
        if (curCount == maxCount) {
            showToast("该商品只能买" + maxCount + "个");
            return;
        }
        curCount += 1;
        tvNum.setText(curCount + "");
        // Shows the undiscounted subtotal; price 9.5 with count 2 shows 19.0.
        priceAll.setText("￥" + (price * curCount));
        setPay();
    }

    private void reduce() {
        // The count never drops below 1.
        if (curCount == 1) return;
        curCount -= 1;
        tvNum.setText(curCount + "");
        priceAll.setText("￥" + (price * curCount));
        setPay();
    }

    private void setPay() {
        if (hasDisCount) {
            // Example: price 10, count 3 and coupon 35 give 30 - 35 = -5, which the floor below
            // turns into 0.
            pricePayDouble = price * curCount - mDiscountNum;
        } else {
            pricePayDouble = price * curCount;
        }
        if (pricePayDouble < 0) pricePayDouble = 0;
        pricePay.setText("￥" + pricePayDouble);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null selection clears the discount; otherwise the coupon amount, parsed as an int,
        // becomes the discount and the total is recomputed.
        if (resultCode == -2) {//优惠券返回
            selected = (CouponBean.ListBean) data.getSerializableExtra("selected");
            if (null != selected) {
                LogUtil.e("selected getCoupon_id is " + selected.getCoupon_id() + " norm " + selected.getNorm());
                priceDiscount.setText("-￥" + selected.getAmount());
                mDiscountNum = XulUtils.tryParseInt(selected.getAmount());
                hasDisCount = true;
                setPay();
            } else {
                priceDiscount.setText("-￥" + 0);
                mDiscountNum = 0;
                hasDisCount = false;
                setPay();
            }

        }
        if (resultCode == -3) {//支付方式
            String method = data.getStringExtra("method");
            String order_id = data.getStringExtra("order_id");
            LogUtil.e("order_id >> " + order_id);
            // The method goes through PayMethod before the pay request; the presenter's answer
            // lands in onOrderPayInfoSuccess with the method name.
            PayMethod pm = new PayMethod(method, order_id);
            requestOrderPayInfo(pm.payMethod, order_id);
        }

        // Result code 0 after an order exists means the user came back. If unpaid, the
        // pending-order dialog appears and the coupon is reset; if paid, the button is relabelled
        // for another purchase.
        if (resultCode == 0 && orderEnsureBean != null) {
            if (!hasPaySuccess) {
                initExchangeDialog();
                resetPayLabel();
            } else {
                btnEnsure.setText("再次买单");
            }
        }
    }

    /**
     * Maps the method name to a pay request: bankcard sends an empty password, while the other
     * three send App.psd.
     */
    private void requestOrderPayInfo(String wechat, String order_id) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        int i = -1;
        switch (wechat) {
            case "wechat":
                i = 0;
                break;
            case "alipay":
                i = 1;
                break;
            case "finance":
                i = 2;
                break;
            case "bankcard":
                i = 3;
                break;

        }

        switch (i) {
            case 0:
                presenter.requestOrderPay(sessionid, order_id, "wechat", App.psd);
                break;
            case 1:
                presenter.requestOrderPay(sessionid, order_id, "alipay", App.psd);
                break;
            case 2:
                presenter.requestOrderPay(sessionid, order_id, "finance", App.psd);
                break;
            case 3:
                presenter.requestOrderPay(sessionid, order_id, "bankcard", "");
                break;
        }
    }

    /**
     * Shows a dialog for an unpaid order: the positive button only closes it, and the negative
     * button opens order detail for the current order id, wrapped in a list bean.
     */
    public void initExchangeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        //通过AlertDialog.Builder这个类来实例化我们的一个AlertDialog的对象
        builder.setTitle("提示");
        builder.setMessage("您的订单已经生成，请尽快处理");
        //设置Content来显示一个信息
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // alertDialog is assigned before show, so it is already set when this runs.
                alertDialog.dismiss();
            }
        });
        builder.setNegativeButton("查看详情", (dialog, which) -> {
            Intent intent = new Intent();
            OrderListBean.ListBean bean = new OrderListBean.ListBean();
            bean.setId(orderEnsureBean.getOrder_id());
            intent.putExtra("data", bean);
            goActivity(OrderDetailActivity.class, intent);
        });
        alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Runs on the main thread, so the event posted from the Alipay worker thread can update views
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter eventCenter) {
        int code = eventCenter.getResultCode();

        // A WeChat status of success fetches order info and refreshes the user, fail only shows a
        // toast, and cancel shows the pending-order dialog.
        if (code == Constant.MESSAGE_WECHAT_PAY) {
            String o = (String) eventCenter.getMsg();
            LogUtil.e("success state " + o);
            switch (o) {
                case "success":
                    showToast("支付成功");
                    String sessionid = manager.getPreferenceHelper().getString("sessionid");
                    presenter.requestOrderInfo(sessionid, orderEnsureBean.getOrder_id());
                    hasPaySuccess = true;
                    EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_REFRESH_USR));
                    break;
                case "fail":
                    showToast("支付失败");
                    break;
                case "cancel":
                    initExchangeDialog();
                    break;
                default:
                    break;
            }
        }
        if (code == Constant.MESSAGE_ALIPAY_PAY) {
            String o = (String) eventCenter.getMsg();
            if ("9000".equals(o)) {
                showToast("支付成功");
                String sessionid = manager.getPreferenceHelper().getString("sessionid");
                presenter.requestOrderInfo(sessionid, orderEnsureBean.getOrder_id());
                EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_REFRESH_USR));
                hasPaySuccess = true;
            } else if ("6001".equals(o)) {
                showToast("取消支付");
                initExchangeDialog();
            } else {
                showToast("支付失败");
            }
        }
        if (code == 278) {
            finish();
        }
    }

    /**
     * Clears all coupon state and recomputes the total. It is called after a failure, after the
     * success screen opens, and when the user returns without paying.
     */
    public void resetPayLabel() {
        selected = null;
        priceDiscount.setText("-￥0");
        mDiscountNum = 0;
        hasDisCount = false;
        setPay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in beforeShow, so a destroyed screen no longer receives
        // payment events.
        EventBus.getDefault().unregister(this);
    }
}
