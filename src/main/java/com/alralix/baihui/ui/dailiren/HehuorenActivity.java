/*
 * Shows a shop's partner-join introduction and then creates and pays for a "copartner" order.
 * beforeShow injects two presenters, attaches this activity to both, and reads the shop id from
 * the "obj" extra. doProcess asks DooPresenter for the introduction HTML, which
 * getCopartnerIntroduce renders in the WebView. A join tap with an 11-character referrer phone
 * creates an order, and its id goes to PayMethodSelectActivity. The chosen method returns through
 * onActivityResult, OrderPresenter fetches pay info for it, and onOrderPayInfoSuccess hands that
 * to the WeChat, Alipay, finance-account or bank-card handler.
 */
package com.alralix.baihui.ui.dailiren;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.smtt.sdk.WebView;
import com.alralix.baihui.App;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CopartnerBean;
import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.CreateOrderBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.JoinBean;
import com.alralix.baihui.bean.OrderEnsureBean;
import com.alralix.baihui.bean.OrderInfoBean;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.RecommendListBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.SaleBean;
import com.alralix.baihui.bean.ShareListBean;
import com.alralix.baihui.bean.ShopOrder;
import com.alralix.baihui.bean.financeListBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.me.order.OrderMvpView;
import com.alralix.baihui.ui.me.order.OrderPresenter;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.ui.me.setting.PsdSettingActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.UIHelper;
import com.alralix.baihui.wxapi.WechatUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

//合伙人
public class HehuorenActivity extends ParentActivity implements DooMvpView, OrderMvpView {
    /**
     * Set by component.inject in beforeShow. It stays null if no ActivityComponent is available,
     * so it must not be used before beforeShow runs.
     */
    @Inject
    DooPresenter presenter;
    /**
     * Handles the payment half of the flow. Its replies arrive through the OrderMvpView callbacks
     * below, such as onOrderPayInfoSuccess and onBankPaySuccess.
     */
    @Inject
    OrderPresenter orderPresenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.content)
    WebView content;
    @BindView(R.id.tv_join)
    TextView tv_join;
    @BindView(R.id.et_phone)
    EditText et_phone;
    /**
     * Read from the "obj" extra. It is used both for the introduction request and as the userId
     * argument of create_order. It stays null if the extra is absent.
     */
    String shop_id;
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        // Injection and attachView happen together, so both presenters have this view before
        // doProcess sends the first request.
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
            orderPresenter.attachView(this);
        }
        Intent intent = getIntent();
        if(intent!=null){
            shop_id = (String) intent.getSerializableExtra("obj");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_hehuoren;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("加入合伙人");

        // Fully transparent ARGB, so the layout's own background shows behind the HTML.
        content.setBackgroundColor(Color.parseColor("#00000000"));
        // The watcher only recolours the join button. It does not enable or disable it.
        et_phone.addTextChangedListener(textWatcher);
    }
    @Override
    public void doProcess() {
        presenter.copartner_introduce(shop_id);
    }
    @OnClick({R.id.iv_back, R.id.tv_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_join:
                // Only the length is checked, so any 11 characters pass. For example, a 10-digit
                // entry is rejected with a toast and no order is created.
                if(et_phone.getText().length()!=11){
                    UIHelper.ToastMessage(context,"请输入推荐人手机号");
                    return;
                }
                String sessionid = manager.getPreferenceHelper().getString("sessionid");
                // "copartner" is the goods name that marks this order type. The referrer phone is
                // sent as the parent mobile.
                create_order(sessionid,shop_id,"copartner",et_phone.getText().toString());
                break;
            default:
                break;
        }
    }
    /**
     * The reply comes back asynchronously in getCreateOrderBean.
     */
    private void create_order(String sessionId, String userId,  String good_name,String parent_mobile) {
        presenter.create_order(sessionId, userId,  good_name,parent_mobile);
    }
    /**
     * Only the finance path sends a password, taken from App.psd. The other three send an empty
     * string. A method outside these four strings sends no request at all.
     */
    private void requestOrderPayInfo(String payment_type, String order_id) {
        String sessionId = manager.getPreferenceHelper().getString("sessionid");
        switch (payment_type) {
            case "wechat":
                //微信支付
                orderPresenter.requestOrderPay(sessionId, order_id, "wechat", "");
                break;
            case "alipay":
                //支付宝支付
                orderPresenter.requestOrderPay(sessionId, order_id, "alipay", "");
                break;
            case "finance":
                //理财账户支付
                orderPresenter.requestOrderPay(sessionId, order_id, "finance", App.psd);
                break;
            case "bankcard":
                //银行卡支付
                orderPresenter.requestOrderPay(sessionId, order_id, "bankcard", "");
                break;
        }
    }

    @Override
    public void getCopartnerIntroduce(CopartnerBean CopartnerIntroduce) {
        // A null base URL means relative links in the HTML have no page to resolve against.
        content.loadDataWithBaseURL(null, getHtmlData(CopartnerIntroduce.getData().getStr()), "text/html", "utf-8", null);
    }

    /**
     * Wraps the server's body fragment in a full page. The viewport is locked to device width with
     * user scaling off. Images are stretched to the container width with height auto, so they keep
     * their aspect ratio. Body margin and padding are zeroed.
     */
    private String getHtmlData(String content) {
        String head = "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}" + "</style>" +
                "</head>";
        return "<html>" + head + "<body  style=\"margin: 0; padding: 0\">" + content + "</body></html>";
    }

    @Override
    public void getCreateOrderBean(final CreateOrderBean createOrderBean) {
        // Code 0 is treated as success. Any other code shows the server's message as a toast.
        if (createOrderBean.getCode() == 0) {
            String orderId = createOrderBean.getData().getOrder_id();
            Intent intent = new Intent();
            // Concatenating with "" makes the extra a String. A null id would become the text
            // "null".
            intent.putExtra("order_id", "" + orderId);
            LogUtil.e("orderId:" + orderId);
            // Uses request code 1. onActivityResult checks only the result code, not this request
            // code.
            goActivityForResult(PayMethodSelectActivity.class, intent, 1);
        } else {
            UIHelper.ToastMessage(context, createOrderBean.getMessage());
        }
    }

    @Override
    public void getfinanceListBean(financeListBean bean) {

    }

    @Override
    public void getSaleBean(SaleBean saleBean) {

    }

    @Override
    public void getShareListBean(ShareListBean shareListBean) {

    }

    @Override
    public void getRecommendListBean(RecommendListBean recommendListBean) {

    }

    @Override
    public void getJoinBean(JoinBean joinBean) {

    }

    @Override
    public void getResponseBean(ResponseBean bean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -3: a payment method was chosen
        if (resultCode == -3) {
            // When resultCode is -3, data is dereferenced without a null check, so the picker must
            // return an Intent.
            String order_id = "";
            // Expected to be one of "wechat", "alipay", "finance" or "bankcard", the four cases
            // requestOrderPayInfo handles.
            String method = data.getStringExtra("method");
            order_id = data.getStringExtra("order_id");
            requestOrderPayInfo(method, order_id);
        }
    }

    /**
     * data_str is read as key=value pairs joined by '&'. For example, "appid=a1&sign=s9" becomes
     * the map {appid=a1, sign=s9}. Each pair is split on '=' and takes the first two pieces. The
     * package argument is the fixed "Sign=WXPay" rather than a map entry.
     */
    private void doWechatPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();
        LogUtil.e("data_str" + data_str);
        String[] split = data_str.split("&");
        HashMap<String, String> maps = new HashMap<>();
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("=");
            maps.put(split1[0], split1[1]);
        }
        //weixin Pay
        WechatUtil.getInstance().wxPay(maps.get("appid"), maps.get("partnerid"), maps.get("prepayid"), "Sign=WXPay",
                maps.get("noncestr"), maps.get("timestamp"), maps.get("sign"));
    }

    private void doAlipay(OrderPayInfoBean smsBean) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its resultStatus is
        // posted through EventBus under MESSAGE_ALIPAY_PAY, for subscribers to handle off this
        // activity.
        new Thread(() -> {
            // 构造PayTask 对象
            PayTask alipay = new PayTask(HehuorenActivity.this);
            // 调用支付接口，获取支付结果
            Map<String, String> result = alipay.payV2(smsBean.getData_str(), true);
            LogUtil.e("map" + result.toString());
            EventBus.getDefault().post(new EventCenter(result.get("resultStatus"), Constant.MESSAGE_ALIPAY_PAY));
        }).start();
    }

    /**
     * There is no SDK step here, because the pay-info request already carried the password. This
     * only toasts and posts MESSAGE_FINANCE_PAY with an empty result.
     */
    private void doFinance() {
        showToast("支付成功");
        EventBus.getDefault().post(new EventCenter("", Constant.MESSAGE_FINANCE_PAY));
    }

    /**
     * Keeps the server's data_str and sends it together with the SMS code typed into the dialog.
     * The dialog's forgot-password link opens PsdSettingActivity with the "忘记交易密码" action name.
     */
    private void doBankCardPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();
        InputPsdDialog.newInstance()
                .setMsg("请输入短信验证码")
                .setShowNav(true)
                .setIsPsd(false)
                .setListener(new InputPsdDialog.Listener() {
                    @Override
                    public void listen(boolean nav, String psd) {
                        // The outcome arrives in onBankPaySuccess or onBankPayFail.
                        orderPresenter.requestBankPay(data_str, psd);
                    }

                    @Override
                    public void forgetPsd() {
                        Intent intent = new Intent();
                        intent.putExtra("action_name", "忘记交易密码");
                        goActivity(PsdSettingActivity.class, intent);
                    }
                }).show(getSupportFragmentManager());
    }

    @Override
    public void onDataSuccess(OrderListBean smsBean) {

    }

    @Override
    public void onDataFail(Throwable e) {

    }

    @Override
    public void onCouponSuccess(CouponBean smsBean) {

    }

    @Override
    public void onOrderEnsureSuccess(OrderEnsureBean smsBean) {

    }

    @Override
    public void onOrderEnsureFail(Throwable e) {

    }

    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String method) {
        // Uses the same four method strings as requestOrderPayInfo. Any other value is silently
        // ignored.
        switch (method) {
            case "wechat":
                doWechatPay(smsBean);
                break;
            case "alipay":
                doAlipay(smsBean);
                break;
            case "finance":
                doFinance();
                break;
            case "bankcard":
                doBankCardPay(smsBean);
                break;
        }
    }

    @Override
    public void onOrderInfoSuccess(OrderInfoBean smsBean) {

    }

    @Override
    public void onOrderCancelSuccess(ExeBean smsBean) {
        showToast("订单取消成功");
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
        showToast("支付成功");
    }

    @Override
    public void onBankPayFail(Throwable e) {

    }

    @Override
    public void onBankBind() {
        // Opens the bank list screen whenever the presenter signals onBankBind.
        goActivity(BankListActivity.class);
    }

    /**
     * Built as a field initialiser, so it already exists when stepViews attaches it to et_phone.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            //验证是否填写完整
            if (et_phone.getText().toString().trim().length() > 0) {
                tv_join.setBackgroundResource(R.drawable.shape_conner_red_16);
            } else {
                tv_join.setBackgroundResource(R.drawable.shape_conner_gray_16);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void onListFail() {

    }
}
