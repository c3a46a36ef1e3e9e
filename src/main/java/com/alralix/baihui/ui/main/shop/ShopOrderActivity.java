/*
 * Lets a signed-in user pay a shop an amount they type. The shop's discount is fetched first, and
 * the amount field stays disabled until it arrives; each edit then recomputes the payable total
 * from the amount, the shop discount and a stored shared-coupon deduction. Confirming creates an
 * order through the presenter. A pay-method screen returns the chosen method, which is sent back
 * to get payment parameters for WeChat, Alipay, a bank-card SMS dialog or the finance method.
 * Outcomes arrive through presenter callbacks or EventBus messages, and each success path fetches
 * order info to open a result screen.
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
import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.OrderEnsureBean;
import com.alralix.baihui.bean.OrderInfoBean;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.PayMethod;
import com.alralix.baihui.bean.ShopBean;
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

public class ShopOrderActivity extends ParentActivity implements OrderMvpView {

    @Inject
    OrderPresenter presenter;

    @BindView(R.id.tv_share_discount)
    AppCompatTextView tvShareDiscount;

    @BindView(R.id.et_money)
    AppCompatEditText etMoney;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_pay)
    AppCompatTextView tvPay;

    @BindView(R.id.btn_ensure)
    Button btnEnsure;

    @BindView(R.id.tv_action)
    TextView tvAction;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_clear_num)
    ImageView ivClearNum;

    @BindView(R.id.tv_discount)
    AppCompatTextView tvDiscount;

    /**
     * Multiplier applied to the entered amount; it stays 1.0 (no discount) until
     * onShopOrderInfoSuccess replaces it.
     */
    private double discount = 1.0;

    /**
     * Last parsed amount from the field; check() sends it as the order amount, not payMoney.
     */
    private double money;
    /**
     * Flat deduction subtracted after the shop discount. It is parsed from the stored
     * share-discount string with 0 as the fallback, and zeroed once an order is created.
     */
    private double shareDiscount;

    @BindView(R.id.tv_shop_discount)
    TextView tvShopDiscount;

    @BindView(R.id.tv_name)
    AppCompatTextView tvName;

    private ShopBean data;
    /**
     * Payable total shown to the user; check() refuses to create an order while it is zero or
     * negative.
     */
    private double payMoney;

    private AlertDialog alertDialog;

    /**
     * Set only in onOrderEnsureSuccess. Every payment-success path and the pending-order dialog
     * read its order id, so they rely on an order having been created first.
     */
    private OrderEnsureBean orderBean;

    /**
     * Holds -1 when nothing is stored; passed as the last argument of the order request.
     */
    private int share_coupon_user_id;
    private String share_discount;
    /**
     * Decides what happens when the result screen or pay screen returns with code 0: show the
     * pending-order dialog, or relabel the confirm button.
     */
    private boolean hasPaySuccess;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent componentPage = getActivityComponent();
        if (componentPage != null) {
            componentPage.inject(this);
            presenter.attachView(this);
        }

        // Registration is needed for onMessage to receive payment results; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(ShopOrderActivity.this);

        Intent intent = getIntent();
        data = (ShopBean) intent.getSerializableExtra("data");

        // The shared-coupon values are read once here and cleared from preferences after an order
        // is created, so they apply to a single order.
        share_coupon_user_id = SharedPreferenceUtils.getInt(this, StringConstant.SHARE_COUPON_USER_ID, -1);

        share_discount = SharedPreferenceUtils.getString(this, StringConstant.SHARE_DISCOUNT, "");

        shareDiscount = XulUtils.tryParseDouble(share_discount, 0);

    }

    @Override
    public int getLayout() {
        return R.layout.activity_shop_order;
    }

    @Override
    public void stepViews() {
        if (data != null) {
            tvTitle.setText(data.getName() + "");
            tvShopDiscount.setText(data.getDiscount() + "折");
            tvName.setText(data.getName());
        }
        // Stays disabled until onShopOrderInfoSuccess enables it, so no amount is entered before
        // the shop discount is known.
        etMoney.setEnabled(false);
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Truncates to two decimals. For "12.345" the dot is at index 2 and 6-1-2=3>2, so
                // the text becomes subSequence(0,5)="12.34". The setText call re-runs this watcher
                // on the shorter text.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        etMoney.setText(s);
                        etMoney.setSelection(s.length());
                    }
                }
                // A lone "." is rewritten as "0." with the cursor placed after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    etMoney.setText(s);
                    etMoney.setSelection(2);
                }

                // A leading zero not followed by "." collapses the text to "0", so "05" becomes
                // "0". The return skips nothing further here, since this is the last check.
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
                String s1 = s.toString();
                // Parsed with 0 as the fallback, so text that does not parse yields a payable of
                // minus the share deduction.
                money = XulUtils.tryParseDouble(s1, 0);
                if (money < 0) {
                    showToast("请输入合法金额");
                } else {
                    // Example: money 100, discount 0.85, shareDiscount 5 gives 100*0.85-5=80 to
                    // pay, and the discount label shows 100-85=15. A share deduction larger than
                    // the discounted amount makes payMoney negative, which check() rejects.
                    payMoney = DoubleFormatUtil.doubleFormat3(money * discount - shareDiscount);
                    tvPay.setText("￥" + payMoney);
                    tvDiscount.setText("-￥" + DoubleFormatUtil.doubleFormat3(money - money * discount));
                    LogUtil.e("payMoney is " + payMoney + " money is " + money);
                }
            }
        });

        // Shows the stored string as is, so an empty value displays just the currency prefix.
        tvShareDiscount.setText("-￥ " + share_discount);
    }

    @Override
    public void doProcess() {
        super.doProcess();

        // Without a ShopBean no request is made, and the amount field stays disabled.
        if (data != null) {
            String shop_id = data.getId();
            presenter.shopOrderInfo(shop_id);
        }
    }

    @Override
    public void onOrderEnsureSuccess(OrderEnsureBean smsBean) {
        // Clearing both preference entries and the fields keeps the coupon from applying to a
        // later order. The button disabled in check() is re-enabled, and the pay-method screen's
        // result returns to onActivityResult under request code 1.
        SharedPreferenceUtils.clearDatas(this, StringConstant.SHARE_COUPON_USER_ID);
        SharedPreferenceUtils.clearDatas(this, StringConstant.SHARE_DISCOUNT);
        share_coupon_user_id = -1;
        shareDiscount = 0;
        btnEnsure.setEnabled(true);
        LogUtil.e("sms " + smsBean.getOrder_id());
        this.orderBean = smsBean;
        Intent intent = new Intent();
        intent.putExtra("order_id", smsBean.getOrder_id());
        goActivityForResult(PayMethodSelectActivity.class, intent, 1);
    }

    @Override
    public void onOrderEnsureFail(Throwable e) {
        // Re-enables the button disabled in check() so the user can retry.
        btnEnsure.setEnabled(true);
        showToast(e.getMessage());
    }

    @Deprecated
    @Override
    public void onDataSuccess(OrderListBean smsBean) {

    }

    @Override
    public void onDataFail(Throwable e) {
        btnEnsure.setEnabled(true);
    }

    @Deprecated
    @Override
    public void onCouponSuccess(CouponBean smsBean) {

    }

    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String payment_type) {
        // Maps the method name to a code and dispatches on it. Unknown names map to -1 and match
        // no case, so nothing happens.
        int paymentType;

        switch (payment_type) {
            case "wechat":
                paymentType = 0;
                break;
            case "finance":
                paymentType = 2;
                break;
            case "alipay":
                paymentType = 1;
                break;
            case "bankcard":
                paymentType = 3;
                break;

            default:
                paymentType = -1;
                break;
        }
        switch (paymentType) {
            case 0:
                doWechatPay(smsBean);
                break;
            case 2:
                doFinancePay(smsBean);
                break;
            case 1:
                doAlipay(smsBean);
                break;

            case 3:
                doBankCardPay(smsBean);
                break;
        }

    }

    private void doBankCardPay(OrderPayInfoBean smsBean) {
        // Shows a dialog for the SMS code; the code and data_str go to requestBankPay, which
        // answers through onBankPaySuccess, onBankPayFail or onBankBind.
        String data_str = smsBean.getData_str();
        InputPsdDialog.newInstance().setMsg("请输入短信验证码").setShowNav(true).setIsPsd(false).setListener(new InputPsdDialog.Listener() {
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
        // The finance method counts as paid as soon as its pay info arrives. The order-info
        // request then opens the result screen via onOrderInfoSuccess, and the posted
        // MESSAGE_FINANCE_PAY event is not handled by this class's onMessage.
        showToast("支付成功");
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.requestOrderInfo(sessionid, orderBean.getOrder_id());

        EventBus.getDefault().post(new EventCenter<String>("", Constant.MESSAGE_FINANCE_PAY));

    }

    @Override
    public void onOrderInfoSuccess(OrderInfoBean smsBean) {
        // Opens the result screen under request code 1. hasPaySuccess makes a later return with
        // code 0 relabel the button instead of showing the pending-order dialog.
        Intent intent = new Intent();
        intent.putExtra("msg", "支付成功");
        intent.putExtra("title", "支付成功");
        intent.putExtra("action", "back_to_index");
        intent.putExtra("action_name", "返回首页");
        intent.putExtra("type", "order");
        intent.putExtra("data", smsBean);
        goActivityForResult(CommittedSuccessActivity.class, intent, 1);

        hasPaySuccess = true;

    }

    @Deprecated
    @Override
    public void onOrderCancelSuccess(ExeBean smsBean) {

    }

    @Deprecated
    @Override
    public void onOrderRefundSuccess(ExeBean smsBean) {

    }

    @Override
    public void onShopOrderInfoSuccess(ShopOrder shopOrder) {
        // The discount string is also shown unchanged in the label below.
        String discount = shopOrder.getDiscount();
        // The server sends the discount in tenths, so "8.5" becomes 0.85. A missing or unparsable
        // value defaults to 10, which gives 1.0 (no discount).
        this.discount = XulUtils.tryParseDouble(discount, 10) * 10 / 100;
        tvShopDiscount.setText(discount + "折");
        tvTitle.setText(shopOrder.getName());
        tvName.setText(shopOrder.getName());
        tvTitle.setText(shopOrder.getName());
        etMoney.requestFocus();
        // Enabled only now, after this.discount holds the shop's value.
        etMoney.setEnabled(true);
    }

    @Override
    public void onShopOrderInfoFail(Throwable e) {
        showToast(e.getMessage());
        // Closes the screen because no discount is available to compute a payable amount.
        finish();
    }

    @Override
    public void onOrderRefresh(IntegralOrderBean integralOrderBean) {

    }

    @Override
    public void onOrderDeleteSuccess(ExeBean smsBean) {

    }

    @Override
    public void onBankPaySuccess(ExeBean shopOrder) {
        // Same success path as the finance method: toast, order-info request, then the
        // MESSAGE_FINANCE_PAY event.
        showToast("支付成功");
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.requestOrderInfo(sessionid, orderBean.getOrder_id());

        EventBus.getDefault().post(new EventCenter<String>("", Constant.MESSAGE_FINANCE_PAY));

    }

    @Override
    public void onBankPayFail(Throwable e) {

    }

    @Override
    public void onBankBind() {
        goActivity(BankListActivity.class);
    }

    private void doWechatPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();
        LogUtil.e("data_str" + data_str);
        // data_str is read as "&"-separated key=value pairs. For example, "appid=a&sign=b" gives
        // {appid=a, sign=b}. The named keys are passed to wxPay together with the fixed
        // "Sign=WXPay" value, and onMessage handles the MESSAGE_WECHAT_PAY outcome.
        String[] split = data_str.split("&");

        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("=");
            map.put(split1[0], split1[1]);
        }

        WechatUtil.getInstance().wxPay(map.get("appid"), map.get("partnerid"), map.get("prepayid"),
                "Sign=WXPay", map.get("noncestr"), map.get("timestamp"), map.get("sign"));
    }

    private void doAlipay(OrderPayInfoBean smsBean) {
        // payV2 runs on a new thread. Its resultStatus is posted through EventBus, and onMessage
        // receives it on the main thread because of ThreadMode.MAIN.
        new Thread(() -> {
            PayTask alipay = new PayTask(ShopOrderActivity.this);
            Map<String, String> result = alipay.payV2(smsBean.getData_str(), true);
            LogUtil.e("map" + result.toString());
            EventBus.getDefault().post(new EventCenter<String>(result.get("resultStatus"), Constant.MESSAGE_ALIPAY_PAY));
        }).start();
    }

    @OnClick({R.id.iv_back, R.id.btn_ensure, R.id.iv_clear_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_ensure:

                check();
                break;
            case R.id.iv_clear_num:
                etMoney.setText("");
                break;
        }
    }

    /**
     * Order creation runs only if the session counts as logged in ("islogin" is neither "false"
     * nor empty) and payMoney is positive; otherwise the user is sent to sign-in or shown a toast.
     */
    private void check() {
        String islogin = manager.getPreferenceHelper().getString("islogin");
        if ("false".equals(islogin) || TextUtils.isEmpty(islogin)) {
            goActivity(SignInActivity.class, new Intent());
            return;
        }

        if (payMoney <= 0) {
            showToast("请输入合法金额");
            return;
        }

        // Disabled until onOrderEnsureSuccess, onOrderEnsureFail or onDataFail re-enables it,
        // which blocks duplicate order requests.
        btnEnsure.setEnabled(false);
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.requestOrderEnsure(sessionid, "3",
                data.getId(), "", "" + money, "1", "0", "" + share_coupon_user_id);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code -3 carries the chosen method and order id from the pay-method screen. They
        // drive the pay-info request, which is answered in onOrderPayInfoSuccess.
        if (resultCode == -3) {
            String method = data.getStringExtra("method");
            String order_id = data.getStringExtra("order_id");
            LogUtil.e("order_id >> " + order_id);
            PayMethod payMethod = new PayMethod(method, order_id);

            requestOrderPayInfo(payMethod.payMethod, order_id);

        }

        // Code 0 is Activity.RESULT_CANCELED. Without a recorded success the pending-order dialog
        // appears; after one, the confirm button is relabelled.
        if (resultCode == 0) {
            //未支付
            if (!hasPaySuccess) {
                initExchangeDialog();
            } else {
                btnEnsure.setText("再次买单");
            }
        }

    }

    /**
     * The parameter holds any method name, not only WeChat. Only the finance method sends App.psd
     * as the password argument, and unknown names send no request.
     */
    private void requestOrderPayInfo(String wechat, String order_id) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        int paymentType;
        switch (wechat) {
            case "wechat":
                paymentType = 0;
                break;
            case "finance":
                paymentType = 2;
                break;
            case "alipay":
                paymentType = 1;
                break;

            case "bankcard":
                paymentType = 3;
                break;

            default:
                paymentType = -1;
                break;
        }
        switch (paymentType) {
            case 0:
                presenter.requestOrderPay(sessionid, order_id, "wechat", "");
                break;
            case 2:
                presenter.requestOrderPay(sessionid, order_id, "finance", App.psd);
                break;
            case 1:
                presenter.requestOrderPay(sessionid, order_id, "alipay", "");
                break;
            case 3:
                presenter.requestOrderPay(sessionid, order_id, "bankcard", "");
                break;

        }
    }

    /**
     * Receives payment outcomes on the main thread. Each success path fetches order info, which
     * opens the result screen, and sets hasPaySuccess.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter eventCenter) {
        int rstCode = eventCenter.getResultCode();
        LogUtil.e("onMessage come in");
        if (rstCode == Constant.MESSAGE_WECHAT_PAY) {
            String state = (String) eventCenter.getMsg();
            LogUtil.e("success state " + state);
            switch (state) {
                case "success":
                    showToast("支付成功");
                    String sessionid = manager.getPreferenceHelper().getString("sessionid");
                    presenter.requestOrderInfo(sessionid, orderBean.getOrder_id());
                    hasPaySuccess = true;
                    break;

                case "cancel":
                    initExchangeDialog();
                    break;

                case "fail":
                    showToast("支付失败");
                    break;
            }
        }

        // Alipay status "9000" is treated as paid and "6001" reopens the pending-order dialog; any
        // other status, including null, shows the failure toast.
        if (rstCode == Constant.MESSAGE_ALIPAY_PAY) {
            String state = (String) eventCenter.getMsg();
            if ("9000".equals(state)) {
                showToast("支付成功");
                String sessionid = manager.getPreferenceHelper().getString("sessionid");
                presenter.requestOrderInfo(sessionid, orderBean.getOrder_id());
                hasPaySuccess = true;
            } else if ("6001".equals(state)) {
                initExchangeDialog();
            } else {
                showToast("支付失败");
            }
        }

        // Any event with result code 278 closes this screen.
        if (rstCode == 278) {
            finish();
        }
    }

    /**
     * Built anew on each call and stored in alertDialog so the positive button can dismiss it. The
     * details button builds a list item from the shop name, the created order id and the shop
     * price (stored as total_quantity), so it needs both data and orderBean set.
     */
    public void initExchangeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您的订单已经生成，请尽快处理");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        builder.setNegativeButton("查看详情", (dialog, which) -> {
            Intent intent = new Intent();
            OrderListBean.ListBean bean = new OrderListBean.ListBean();
            bean.setName(ShopOrderActivity.this.data.getName());
            bean.setId(orderBean.getOrder_id());
            bean.setTotal_quantity(ShopOrderActivity.this.data.getPrice());
            intent.putExtra("data", bean);
            goActivity(OrderDetailActivity.class, intent);
        });

        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in beforeShow so EventBus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
