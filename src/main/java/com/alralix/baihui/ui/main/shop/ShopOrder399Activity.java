/*
 * Lets a signed-in user pay a typed amount at a shop, applying the shop's discount multiplier and
 * a fixed shared-coupon deduction, then creating the order and running the chosen payment. The
 * shop-info request from doProcess sets the discount, and the watched amount field keeps payMoney
 * current. check() creates the order, and PayMethodSelectActivity's answer feeds
 * requestOrderPayInfo, after which onOrderPayInfoSuccess dispatches to one of four payment paths.
 * Results come back through presenter callbacks or EventBus messages handled in onMessage, and
 * each success fetches order info and records hasPaySuccess. The payment handlers read orderBean,
 * so they depend on onOrderEnsureSuccess having run first.
 */
package com.alralix.baihui.ui.main.shop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.alralix.baihui.App;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.StringConstant;
import com.alralix.baihui.bean.AgentCouponListBean;
import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.ExeBean;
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
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.ui.me.order.OrderDetailActivity;
import com.alralix.baihui.ui.me.order.OrderMvpView;
import com.alralix.baihui.ui.me.order.OrderPresenter;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.ui.me.setting.PsdSettingActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.utils.DoubleFormatUtil;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.SharedPreferenceUtils;
import com.alralix.baihui.utils.XulUtils;
import com.alralix.baihui.wxapi.WechatUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopOrder399Activity extends ParentActivity implements OrderMvpView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_clear_num)
    ImageView ivClearNum;
    @BindView(R.id.et_money)
    AppCompatEditText etMoney;
    @BindView(R.id.tv_discount)
    AppCompatTextView tvDiscount;
    @BindView(R.id.tv_pay)
    AppCompatTextView tvPay;
    @BindView(R.id.btn_ensure)
    Button btnEnsure;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_shop_discount)
    TextView tvShopDiscount;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_share_discount)
    AppCompatTextView tvShareDiscount;
    @Inject
    OrderPresenter presenter;
    /**
     * Coupon passed in the launching intent under "data"; supplies the shop id, id, display name
     * and the amount used as the shared deduction.
     */
    private AgentCouponListBean.DataBean data;
    /**
     * Amount typed by the user; this raw value, not payMoney, is sent when the order is created.
     */
    private double money;
    /**
     * Amount after the discount and the shared deduction; check() refuses any value of 0 or below.
     */
    private double payMoney;
    /**
     * Multiplier applied to money; 1 means no discount until onShopOrderInfoSuccess replaces it.
     */
    private double discount = 1;
    private OrderEnsureBean orderBean;
    private AlertDialog alertDialog;
    /**
     * Set once a payment completes; decides whether a cancelled result shows the pending-order
     * dialog or relabels the button.
     */
    private boolean hasPaySuccess;
    /**
     * Read from preferences, -1 when absent; sent with the order and reset to -1 once the order is
     * created.
     */
    private int share_coupon_user_id;
    private String share_discount;
    /**
     * Parsed form of share_discount, 0 when the text is not a number; subtracted after the
     * discount multiplier is applied.
     */
    private double shareDiscount;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        // Pairs with unregister in onDestroy; onMessage receives payment results only while
        // registered.
        EventBus.getDefault().register(this);
        // data is dereferenced right away, so the launching intent must carry a "data" extra.
        data = (AgentCouponListBean.DataBean) getIntent().getSerializableExtra("data");
        share_coupon_user_id = SharedPreferenceUtils.getInt(this, StringConstant.SHARE_COUPON_USER_ID, -1);
        share_discount = data.getAmount();
        shareDiscount = XulUtils.tryParseDouble(share_discount, 0);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_shop_order2;
    }

    @Override
    public void stepViews() {
        if (data != null) {
            tvTitle.setText("" + data.getShow_name());
            tvName.setText(data.getShow_name());
        }
        // Input stays off until shop info arrives, so the discount is known before any amount is
        // typed.
        etMoney.setEnabled(false);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 判断小数点后只能输入两位
                if (s.toString().contains(".")) {
                    // Keeps at most two decimals: "12.345" has three digits after the dot, so it
                    // is cut to "12.34"; setText re-enters this watcher with the corrected text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                        etMoney.setText(s);
                        etMoney.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etMoney.setText(s);
                    etMoney.setSelection(2);
                }
                // A leading zero followed by anything but a dot collapses to "0", so "05" becomes
                // "0" while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etMoney.setText(s.subSequence(0, 1));
                        etMoney.setSelection(1);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String toString = s.toString();
                // Empty or unparseable text yields 0.
                money = XulUtils.tryParseDouble(toString, 0);
                if (money < 0) {
                    showToast("请输入合法金额");
                    return;
                }
                // Example: money 100, discount 0.85, shareDiscount 5 gives 100 × 0.85 − 5 = 80
                // before formatting, while tvDiscount shows 100 − 85 = 15; only the shop discount
                // appears there, the shared deduction is shown separately.
                payMoney = DoubleFormatUtil.doubleFormat3(money * discount - shareDiscount);
                tvPay.setText("￥" + payMoney);
                tvDiscount.setText("-￥" + DoubleFormatUtil.doubleFormat3(money - money * discount));
                LogUtil.e("payMoney is " + payMoney + " money is " + money);
            }
        });
        tvShareDiscount.setText("-￥ " + share_discount);
    }

    @Override
    public void doProcess() {
        super.doProcess();
        if (data != null) {
            String id = data.getShop_id();
            // The answer arrives in onShopOrderInfoSuccess, or in onShopOrderInfoFail, which
            // closes the screen.
            presenter.shopOrderInfo(id);
        }
    }

    @Override
    @Deprecated
    public void onDataSuccess(OrderListBean orderListBean) {

    }

    @Override
    public void onDataFail(Throwable e) {
        // Undoes the disable in check() so the user can submit again.
        btnEnsure.setEnabled(true);
    }

    @Override
    public void onOrderEnsureSuccess(OrderEnsureBean orderBean) {
        // The shared coupon id is dropped from preferences and memory once an order exists, so a
        // later order sends -1.
        SharedPreferenceUtils.clearDatas(this, StringConstant.SHARE_COUPON_USER_ID);
        share_coupon_user_id = -1;
        btnEnsure.setEnabled(true);
        LogUtil.e("sms " + orderBean.getOrder_id());
        this.orderBean = orderBean;
        Intent intent = new Intent();
        intent.putExtra("order_id", orderBean.getOrder_id());
        // PayMethodSelectActivity answers through onActivityResult with result code -3, carrying
        // the method and order id.
        goActivityForResult(PayMethodSelectActivity.class, intent, 1);
    }

    @Override
    public void onOrderEnsureFail(Throwable throwable) {
        btnEnsure.setEnabled(true);
        showToast(throwable.getMessage());
    }

    @Override
    @Deprecated
    public void onCouponSuccess(CouponBean couponBean) {

    }

    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean infoBean, String payment_type) {
        // payment_type is mapped to a code and then dispatched; an unrecognised type stays -1,
        // matches no case, and nothing happens.
        int pay_type = -1;
        switch (payment_type) {
            case "alipay":
                pay_type = 1;
                break;
            case "wechat":
                pay_type = 0;
                break;
            case "bankcard":
                pay_type = 3;
                break;
            case "finance":
                pay_type = 2;
                break;
        }
        switch (pay_type) {
            case 0://微信支付
                doWechatPay(infoBean);
                break;
            case 1://支付宝支付
                doAlipay(infoBean);
                break;
            case 2://金融钱包支付
                doFinancePay(infoBean);
                break;
            case 3://银行卡支付
                doBankCardPay(infoBean);
                break;
        }
    }

    /**
     * Shows a code-entry dialog and sends the entered text with the server-provided trade string
     * to requestBankPay; forgetPsd instead opens the password settings.
     */
    private void doBankCardPay(OrderPayInfoBean infoBean) {
        final String trade = infoBean.getData_str();
        InputPsdDialog.newInstance()
                .setMsg("请输入短信验证码")
                .setShowNav(true)
                .setIsPsd(false)
                .setListener(new InputPsdDialog.Listener() {
                    @Override
                    public void listen(boolean isCancel, String psd) {
                        presenter.requestBankPay(trade, psd);
                    }

                    @Override
                    public void forgetPsd() {
                        Intent intent = new Intent();
                        intent.putExtra("action_name", "忘记交易密码");
                        goActivity(PsdSettingActivity.class, intent);
                    }
                })
                .show(getSupportFragmentManager());
    }

    /**
     * Called from the pay-info success callback, whose request for finance carried App.psd;
     * success is reported at once, order info is fetched for the success screen, and
     * MESSAGE_FINANCE_PAY is posted to other subscribers.
     */
    private void doFinancePay(OrderPayInfoBean infoBean) {
        showToast("支付成功");
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.requestOrderInfo(sessionid, orderBean.getOrder_id());
        EventBus.getDefault().post(new EventCenter<String>("", Constant.MESSAGE_FINANCE_PAY));
    }

    /**
     * Last step of every successful payment path; setting hasPaySuccess makes a later cancelled
     * result relabel the button instead of showing the pending dialog.
     */
    @Override
    public void onOrderInfoSuccess(OrderInfoBean orderInfoBean) {
        Intent intent = new Intent();
        intent.putExtra("msg", "支付成功");
        intent.putExtra("title", "支付成功");
        intent.putExtra("action", "back_to_index");
        intent.putExtra("action_name", "返回首页");
        intent.putExtra("type", "order");
        intent.putExtra("data", orderInfoBean);
        // Uses the same request code 1 as the pay-method screen, so onActivityResult tells them
        // apart only by resultCode.
        goActivityForResult(CommittedSuccessActivity.class, intent, 1);
        hasPaySuccess = true;
    }

    @Override
    @Deprecated
    public void onOrderCancelSuccess(ExeBean exeBean) {

    }

    @Override
    @Deprecated
    public void onOrderRefundSuccess(ExeBean bean) {

    }

    @Override
    public void onShopOrderInfoSuccess(ShopOrder shopOrder) {
        String discount = shopOrder.getDiscount();
        // The shop value is given in 折, so 8.5 means 85%. Dividing by 10 turns it into a
        // multiplier: 8.5 × 10 / 100 = 0.85. A value that cannot be parsed falls back to 10, which
        // yields 1.0 (no discount).
        this.discount = XulUtils.tryParseDouble(discount, 10);
        this.discount = this.discount * 10 / 100;
        tvShopDiscount.setText(discount + "折");
        tvTitle.setText(shopOrder.getName());
        tvName.setText(shopOrder.getName());
        tvTitle.setText(shopOrder.getName());
        etMoney.requestFocus();
        etMoney.setEnabled(true);
    }

    @Override
    public void onShopOrderInfoFail(Throwable e) {
        showToast(e.getMessage());
        finish();
    }

    @Override
    public void onOrderRefresh(IntegralOrderBean orderBean) {

    }

    @Override
    public void onOrderDeleteSuccess(ExeBean exeBean) {

    }

    /**
     * Follows the same steps as doFinancePay; orderBean must already hold the created order.
     */
    @Override
    public void onBankPaySuccess(ExeBean exeBean) {
        showToast("支付成功");
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.requestOrderInfo(sessionid, orderBean.getOrder_id());
        EventBus.getDefault().post(new EventCenter<String>("", Constant.MESSAGE_FINANCE_PAY));
    }

    @Override
    public void onBankPayFail(Throwable throwable) {

    }

    @Override
    public void onBankBind() {
        goActivity(BankListActivity.class);
    }

    @OnClick({R.id.iv_back, R.id.iv_clear_num, R.id.btn_ensure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ensure:
                check();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_clear_num:
                etMoney.setText("");
                break;
        }
    }

    /**
     * A missing or "false" islogin sends the user to sign-in and submits nothing.
     */
    private void check() {
        String islogin = manager.getPreferenceHelper().getString("islogin");
        if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
            Class<SignInActivity> cl = SignInActivity.class;
            Intent intent = new Intent();
            goActivity(cl, intent);
            return;
        }
        // Empty input gives money 0, so payMoney is −shareDiscount and is rejected whenever that
        // deduction is not negative.
        if (payMoney <= 0) {
            showToast("请输入合法金额");
            return;
        }
        // Blocks repeat submissions until onOrderEnsureSuccess, onOrderEnsureFail or onDataFail
        // re-enables it.
        btnEnsure.setEnabled(false);
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        // Sends the raw typed money rather than payMoney, together with the shared coupon id (-1
        // if none).
        presenter.requestOrder399Ensure(sessionid, data.getId()
                , "3", data.getShop_id(), "", money + "", "1",
                "0", share_coupon_user_id + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -3 is how PayMethodSelectActivity returns a chosen method; it starts the pay-info
        // request for that method and order.
        if (resultCode == -3) {
            String method = data.getStringExtra("method");
            String order_id = data.getStringExtra("order_id");
            LogUtil.e("order_id >> " + order_id);
            PayMethod payMethod = new PayMethod(method, order_id);
            requestOrderPayInfo(payMethod.payMethod, order_id);
        }
        // Result 0 (Activity.RESULT_CANCELED) from either screen: before payment the pending-order
        // dialog appears, after payment the button is relabelled.
        if (resultCode == 0) {
            if (!hasPaySuccess) {
                initExchangeDialog();
            } else {
                btnEnsure.setText("再次买单");
            }
        }
    }

    /**
     * Maps the method name to a code and requests payment data for the order; only finance sends
     * App.psd, the other methods send an empty string, and an unknown name sends nothing.
     */
    private void requestOrderPayInfo(String payMethod, String orderId) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        int pay_type = -1;
        switch (payMethod) {
            case "alipay":
                pay_type = 1;
                break;
            case "wechat":
                pay_type = 0;
                break;
            case "bankcard":
                pay_type = 3;
                break;
            case "finance":
                pay_type = 2;
                break;
        }
        switch (pay_type) {
            case 0://微信支付
                presenter.requestOrderPay(sessionid, orderId, "wechat", "");
                break;
            case 1://支付宝支付
                presenter.requestOrderPay(sessionid, orderId, "alipay", "");
                break;
            case 2://金融钱包支付
                presenter.requestOrderPay(sessionid, orderId, "finance", App.psd);
                break;
            case 3://银行卡支付
                presenter.requestOrderPay(sessionid, orderId, "bankcard", "");
                break;
        }

    }

    /**
     * MAIN thread mode matters because the Alipay status is posted from a background thread; both
     * success branches read orderBean and set hasPaySuccess, while a cancel reopens the
     * pending-order dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter center) {
        int resultCode = center.getResultCode();
        LogUtil.e("onMessage come in");
        if (resultCode == Constant.MESSAGE_WECHAT_PAY) {
            String message = (String) center.getMsg();
            LogUtil.e("success state " + message);
            switch (message) {
                case "success":
                    showToast("支付成功");
                    String sessionid = manager.getPreferenceHelper().getString("sessionid");
                    presenter.requestOrderInfo(sessionid, orderBean.getOrder_id());
                    hasPaySuccess = true;
                    break;
                case "fail":
                    showToast("支付失败");
                    break;
                case "cancel":
                    initExchangeDialog();
                    break;
            }
        }
        if (resultCode == Constant.MESSAGE_ALIPAY_PAY) {
            String message = (String) center.getMsg();
            // 9000 is handled as success and 6001 like a cancel; any other status shows a failure
            // toast.
            if ("9000".equals(message)) {
                showToast("支付成功");
                String sessionid = manager.getPreferenceHelper().getString("sessionid");
                presenter.requestOrderInfo(sessionid, orderBean.getOrder_id());
                hasPaySuccess = true;
            } else if ("6001".equals(message)) {
                initExchangeDialog();
            } else {
                showToast("支付失败");
            }
        }
        if (resultCode == 278) {
            finish();
        }
    }

    /**
     * data_str is an &-separated list of key=value pairs, e.g. "appid=a&sign=b" gives {appid=a,
     * sign=b}; each pair must contain '=', and only the text between the first '=' and any next
     * '=' is kept.
     */
    private void doWechatPay(OrderPayInfoBean infoBean) {
        String dataStr = infoBean.getData_str();
        LogUtil.e("data_str" + dataStr);
        String[] split = dataStr.split("&");
        HashMap<String, String> hashMap = new HashMap<>();
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("=");
            hashMap.put(split1[0], split1[1]);
        }
        WechatUtil.getInstance().wxPay(hashMap.get("appid"), hashMap.get("partnerid")
                , hashMap.get("prepayid"), "Sign=WXPay", hashMap.get("noncestr")
                , hashMap.get("timestamp"), hashMap.get("sign"));
    }

    private void doAlipay(OrderPayInfoBean infoBean) {
        // payV2 blocks until the payment UI closes, so it runs on its own thread; its resultStatus
        // is posted as MESSAGE_ALIPAY_PAY and handled in onMessage.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);
            Map<String, String> result = alipay.payV2(infoBean.getData_str(), true);
            LogUtil.e("map" + result.toString());
            EventBus.getDefault().post(new EventCenter<>(result.get("resultStatus"), Constant.MESSAGE_ALIPAY_PAY));
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * The positive button only dismisses; the negative one opens OrderDetailActivity with a list
     * entry built from data and the created order's id, so orderBean must be set.
     */
    public void initExchangeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您的订单已经生成，请尽快处理");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // alertDialog is assigned below before show(), so it is set by the time any button
                // is clicked.
                alertDialog.dismiss();
            }
        });
        builder.setNegativeButton("查看详情", (dialog, which) -> {
            Intent intent = new Intent();
            OrderListBean.ListBean listBean = new OrderListBean.ListBean();
            listBean.setName(data.getShow_name());
            listBean.setId(orderBean.getOrder_id());
            listBean.setTotal_quantity(data.getAmount());
            intent.putExtra("data", listBean);
            goActivity(OrderDetailActivity.class, intent);
        });
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in beforeShow, so no events reach a destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
