/*
 * Confirms and submits a single-product order, then routes it to payment by the method the user
 * picks. The intent extra "obj" supplies a cart JSON and a pickup id. The first cart item's ids
 * drive the confirm-page request. Address and real-name checks gate the createOrder call. For any
 * type other than "ziti", the new order id goes to PayMethodSelectActivity. The chosen method
 * comes back through onActivityResult and is turned into a pay request, whose reply is dispatched
 * to WeChat, Alipay, finance or bank-card handling. The shared flag hasPaySuccess and two EventBus
 * subscribers decide when the screen closes.
 */
package com.alralix.baihui.ui.welfare;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.reflect.TypeToken;
import com.alralix.baihui.App;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.AddressBean;
import com.alralix.baihui.bean.ApplyBean;
import com.alralix.baihui.bean.CartListBean;
import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.DefaultAddressBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.LogisticsInfoBean;
import com.alralix.baihui.bean.OrderEnsureBean;
import com.alralix.baihui.bean.OrderInfoBean;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.bean.OrderPageBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.PayMethod;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.SelectOptionBean;
import com.alralix.baihui.bean.ShopOrder;
import com.alralix.baihui.bean.SubmitorderResponseBean;
import com.alralix.baihui.bean.UploadResult;
import com.alralix.baihui.bean.ZOrderListBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.goods.AddressListActivity;
import com.alralix.baihui.ui.goods.AddressListPresenter;
import com.alralix.baihui.ui.goods.AddressMvpView;
import com.alralix.baihui.ui.goods.OrderConfirmAdapter;
import com.alralix.baihui.ui.goods.ZOrderMvpView;
import com.alralix.baihui.ui.goods.ZOrderPresenter;
import com.alralix.baihui.ui.main.SpaceItemDecoration;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.me.order.OrderMvpView;
import com.alralix.baihui.ui.me.order.OrderPresenter;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.ui.me.setting.PsdSettingActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.JsonHelp;
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.UIHelper;
import com.alralix.baihui.wxapi.WechatUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters at once; most callbacks are empty because only
 * createOrder, the default address, the confirm page and the pay flow are used here.
 */
public class OrderConfirmWelfareActivity extends ParentActivity implements ZOrderMvpView, AddressMvpView, OrderMvpView {
    @BindView(R.id.cart_list)
    RecyclerView cartList;
    /**
     * Raw "obj" extra in the form "<cart JSON array>*<pickup id>", split in beforeShow.
     */
    private String obj;
    String sessionid;
    @BindView(R.id.addr_name)
    TextView addr_name;
    @BindView(R.id.addr_phone)
    TextView addr_phone;
    @BindView(R.id.addr_area)
    TextView addr_area;
    @BindView(R.id.submit_order)
    TextView submit_order;
    @BindView(R.id.totalMoney)
    TextView totalMoney;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The value "ziti" switches off the address section and the address check, and makes a
     * submitted order finish without payment.
     */
    String type;
    /**
     * Stays null until getDefaultAddress finds an address or a code-305 event arrives.
     */
    String address_id;
    @BindView(R.id.addLayout)
    RelativeLayout addLayout;
    @BindView(R.id.addresslayout)
    RelativeLayout addresslayout;
    /**
     * The three product fields stay empty until doProcess copies them from the first cart item.
     */
    String value = "";
    String product_sku_id = "";
    String product_id = "";
    String number = "";
    @BindView(R.id.product_total)
    TextView product_total;
    @BindView(R.id.odertotal)
    TextView odertotal;
    @BindView(R.id.shippingFree)
    TextView shippingFree;
    @BindView(R.id.et_remark)
    EditText et_remark;
    private ArrayList<CartListBean.CartBean> list;
    OrderConfirmAdapter adapter;
    @Inject
    ZOrderPresenter orderPresenter;
    /**
     * Starts as "cart" but is always overwritten with "welfare" just before createOrder.
     */
    String submit_type = "cart"; //welfare(普通)或者cart(购物车)
    @Inject
    AddressListPresenter addressListPresenter;
    String ziti_id; //自提
    @Inject
    OrderPresenter presenter;
    /**
     * Replaced by the confirm-page response; "1" shows the name/ID inputs and makes them mandatory
     * on submit.
     */
    private String is_real_info="0";    //是否填写真实信息
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_ID)
    EditText edit_ID;
    @BindView(R.id.realInfoLayout)
    LinearLayout realInfoLayout;
    @BindView(R.id.dizhiLayout)
    RelativeLayout dizhiLayout;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // Registration lets both @Subscribe methods receive every EventCenter; it is undone in
        // onDestroy.
        EventBus.getDefault().register(this);
        ActivityComponent component = getActivityComponent();
        // Presenters are injected and attached only when a component exists; onDestroy detaches
        // all three.
        if (component != null) {
            component.inject(this);
            orderPresenter.attachView(this);
            addressListPresenter.attachView(this);
            presenter.attachView(this);
        }
        Intent intent = getIntent();
        if (intent != null) {
            type = (String) intent.getSerializableExtra("type");
            Log.e("type===", type + "");
            obj = (String) intent.getSerializableExtra("obj");
            LogUtils.e("obj=ss==", obj + "");
            // The asterisk is escaped because split takes a regex. Part 0 is parsed as the cart
            // list, and part 1 becomes ziti_id, e.g. "[{...}]*7" gives ziti_id "7".
            list = (ArrayList<CartListBean.CartBean>) JsonHelp.json2Bean(obj.split("\\*")[0], new TypeToken<ArrayList<CartListBean.CartBean>>() {
            }.getType());
            ziti_id = obj.split("\\*")[1];
        }
        // Session id reused by every presenter call from this screen.
        sessionid = manager.getPreferenceHelper().getString("sessionid");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_order_confirm;
    }


    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("确认订单");
        adapter = new OrderConfirmAdapter(context);
        cartList.setAdapter(adapter);
        cartList.addItemDecoration(new SpaceItemDecoration(1));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        cartList.setLayoutManager(layoutManager);
        cartList.setNestedScrollingEnabled(false);
    }

    @OnClick({R.id.addLayout, R.id.iv_back, R.id.addresslayout, R.id.submit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.addLayout:
            case R.id.addresslayout:
                // Both the empty-address prompt and the filled address card open the list;
                // recieveMsg fills the card from any code-305 event.
                UIHelper.toActivityCommon(context, AddressListActivity.class);
                break;
                case R.id.submit_order:
               // Visibility of the address card stands in for "an address exists", since
               // getDefaultAddress and recieveMsg are the only places that show it.
               if(!type.equals("ziti")){
                   if(addresslayout.getVisibility() == View.GONE){
                       UIHelper.ToastMessage(context,"请先添加收货地址");
                       return;
                   }
                }
                // Name and ID are required only when the confirm page reported is_real_info "1";
                // otherwise they are still sent, possibly empty.
                if(is_real_info.equals("1")){
                    if(edit_name.getText().toString().length()==0){
                        UIHelper.ToastMessage(context,"请输入姓名");
                        return;
                    }
                    if(edit_ID.getText().toString().length()==0){
                        UIHelper.ToastMessage(context,"请输身份证号码");
                        return;
                    }
                }
                // Disabling the button blocks duplicate orders; Submitorder and createOrderFail
                // re-enable it.
                submit_order.setEnabled(false);
                submit_type = "welfare";
                // Product sku, id and number come from doProcess; address_id may be null for
                // "ziti", where ziti_id from the intent is sent instead.
                orderPresenter.createOrder(sessionid, et_remark.getText().toString(), submit_type, "", product_sku_id ,product_id,number,address_id,edit_name.getText().toString(),edit_ID.getText().toString(),ziti_id);
                break;
        }
    }


    @Override
    public void doProcess() {
        super.doProcess();
        // Only the first cart item is read, so a multi-item list still submits just that product.
        product_sku_id = list.get(0).getProduct_sku_id();
        product_id = list.get(0).getProduct_id();
        number = list.get(0).getNumber();
        // The two requests run independently; their replies land in getDefaultAddress and
        // getOrderPageData in whichever order they return.
        addressListPresenter.getAddressDefault(sessionid);
        orderPresenter.getConfirmOrderPage(sessionid, "", "", "",product_id, "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        orderPresenter.detachView();
        addressListPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getOrderList(ArrayList<ZOrderListBean.ZOderBean> list) {
    }

    @Override
    public void cancelOrder(ResponseBean responseBean) {

    }

    @Override
    public void receiveGoods(ResponseBean responseBean) {
    }

    @Override
    public void getAddressList(AddressBean list) {

    }

    @Override
    public void getDefaultAddress(DefaultAddressBean defaultAddressBean) {
       // For pickup orders the whole address block is hidden and address_id is never set.
       if(type.equals("ziti")){
           dizhiLayout.setVisibility(View.GONE);
           return;
       }
        // No default address shows the "add" prompt, which also makes the submit check fail until
        // one is chosen.
        if (null == defaultAddressBean.getData()) {
            addLayout.setVisibility(View.VISIBLE);
            addresslayout.setVisibility(View.GONE);
        } else {
            addLayout.setVisibility(View.GONE);
            addresslayout.setVisibility(View.VISIBLE);
            addr_name.setText(defaultAddressBean.getData().getTrue_name());
            addr_phone.setText(defaultAddressBean.getData().getMob_phone());
            addr_area.setText(defaultAddressBean.getData().getArea_info() + " " + defaultAddressBean.getData().getAddress());
            address_id = defaultAddressBean.getData().getId();
        }
    }

    @Override
    public void editAddress(ResponseBean responseBean) {

    }

    @Override
    public void addAddress(ResponseBean responseBean) {

    }

    @Override
    public void deleteAddress(ResponseBean responseBean) {

    }

    @Override
    public void setDefaultAddress(ResponseBean responseBean) {

    }

    @Override
    public void Submitorder(SubmitorderResponseBean responseBean) {
        // Re-enabling here undoes the lock set before createOrder.
        submit_order.setEnabled(true);
        // Result code 307 is broadcast to other subscribers; neither handler in this class acts on
        // it.
        EventBus.getDefault().post(new EventCenter<String>("",307));
        // Pickup orders end here. Others open the pay-method screen with request code 1, whose
        // reply arrives in onActivityResult.
        if(type.equals("ziti")){
            UIHelper.ToastMessage(context,"订单提交成功");
            finish();
        }else {
            Intent intent = new Intent();
            String order_id = responseBean.getData().getProduct_order_id();
            intent.putExtra("order_id", order_id);
            goActivityForResult(PayMethodSelectActivity.class, intent, 1);
        }
    }

    @Override
    public void createOrderFail(Throwable e) {
        submit_order.setEnabled(true);
    }


    @Override
    public void onDataSuccess(OrderListBean smsBean) {
    }

    @Override
    public void onDataFail(Throwable throwable) {
    }

    @Override
    public void onCouponSuccess(CouponBean smsBean) {

    }

    @Override
    public void onOrderEnsureSuccess(OrderEnsureBean smsBean) {

    }

    @Override
    public void onOrderEnsureFail(Throwable throwable) {

    }

    @Override
    public void onOrderInfoSuccess(OrderInfoBean smsBean) {

    }

    @Override
    public void onOrderCancelSuccess(ExeBean smsBean) {
    }

    @Override
    public void onOrderRefundSuccess(ExeBean smsBean) {

    }

    @Override
    public void onShopOrderInfoSuccess(ShopOrder shopInfoBean) {

    }

    @Override
    public void onShopOrderInfoFail(Throwable throwable) {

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
        hasPaySuccess = true;
        EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_FINANCE_PAY));
        finish();
    }

    @Override
    public void onBankPayFail(Throwable throwable) {

    }

    @Override
    public void onBankBind() {
        goActivity(BankListActivity.class);
    }

    @Override
    public void getLogisticsInfo(LogisticsInfoBean logisticsInfoBean) {

    }

    @Override
    public void onUploadSuccess(UploadResult smsBean) {
    }

    @Override
    public void onFail() {

    }

    @Override
    public void getSelectOption(SelectOptionBean selectOptionBean) {
    }

    @Override
    public void ApplyData(ApplyBean applyBean) {

    }

    @Override
    public void OrderComment(ResponseBean responseBean) {
    }

    @Override
    public void getOrderPageData(OrderPageBean orderPageBean) {
        OrderPageBean.OrderPage orderPage = orderPageBean.getData();
        // All amounts are shown as server strings prefixed with "￥"; order_total fills both the
        // summary row and the bottom total.
        shippingFree.setText("￥"+orderPage.getShipping_fee());
        odertotal.setText("￥" + orderPage.getOrder_total());
        product_total.setText("￥"+orderPage.getProduct_total());
        totalMoney.setText("￥" + orderPage.getOrder_total());
        is_real_info = orderPage.getIs_real_info();
        LogUtils.e("is_real_info======",""+is_real_info);
        // Values other than "1" or "0" leave the real-info layout as the XML declares it.
        if(is_real_info.equals("1")){
            realInfoLayout.setVisibility(View.VISIBLE);
        }else if(is_real_info.equals("0")){
            realInfoLayout.setVisibility(View.GONE);
        }
        OrderPageBean.OrderPage bean = orderPageBean.getData();
        ArrayList<OrderPageBean.OrderPage.productbean> products = bean.getProduct();
        // This local list shadows the field, so the display is rebuilt from the server's products
        // while the field keeps the intent's cart for the ids.
        ArrayList<CartListBean.CartBean> list = new ArrayList<>();
        for (OrderPageBean.OrderPage.productbean bbb :products) {
            CartListBean.CartBean oBean = new CartListBean.CartBean();
            oBean.setProduct_name(bbb.getProduct_name());
            oBean.setPrice(bbb.getPrice());
            oBean.setNumber(bbb.getNumber());
            oBean.setProduct_image(bbb.getProduct_image());
            oBean.setSku_option(bbb.getSku_option());
            list.add(oBean);
        }
        adapter.setList(list);

    }


    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String payment_type) {
        // payment_type is the same string requestOrderPayInfo sent, so each branch pairs with one
        // request; unknown types do nothing.
        switch (payment_type) {
            //微信支付
            case "wechat":
                doWechatPay(smsBean);
                break;
            //支付宝支付
            case "alipay":
                doAlipay(smsBean);
                break;
            //福利金支付
            case "finance":
                doFinance();
                break;
            //银行卡支付
            case "bankcard":
                doBankCardPay(smsBean);
                break;
        }
    }

    private void doBankCardPay(OrderPayInfoBean smsBean) {
        // Final so the dialog listener can capture it for the bank-pay request.
        final String data_str = smsBean.getData_str();
        InputPsdDialog.newInstance().setMsg("请输入短信验证码")
                .setShowNav(true)
                .setIsPsd(false)
                .setListener(new InputPsdDialog.Listener() {
                    @Override
                    public void listen(boolean nav, String psd) {
                        // The SMS code and data_str go to requestBankPay; success reaches
                        // onBankPaySuccess and a bind requirement reaches onBankBind.
                        presenter.requestBankPay(data_str,psd);
                    }

                    @Override
                    public void forgetPsd() {
                        // The "forgot" link opens password settings with action_name set to the
                        // forgot-trade-password label.
                        Intent intent = new Intent();
                        intent.putExtra("action_name", "忘记交易密码");
                        goActivity(PsdSettingActivity.class, intent);
                    }
                }).show(getSupportFragmentManager());
    }

    private void doFinance() {
        // No further request is made; the finance payment was already sent with App.psd in
        // requestOrderPayInfo, so a pay-info reply is treated as paid.
        showToast("支付成功");
        hasPaySuccess = true;
        finish();
        EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_FINANCE_PAY));
    }

    private void doAlipay(OrderPayInfoBean smsBean) {
        // payV2 blocks until the Alipay flow ends, so it runs off the main thread and reports back
        // only through EventBus.
        new Thread(() -> {
            // 这里传入的payinfo即为第一步从服务器获取的订单信息串
            PayTask alipay = new PayTask(OrderConfirmWelfareActivity.this);
            Map<String, String> map = alipay.payV2(smsBean.getData_str(), true);
            LogUtil.e("map" + map.toString());
            // Only resultStatus is forwarded; onMessage receives it on the main thread under
            // MESSAGE_ALIPAY_PAY.
            EventBus.getDefault().post(new EventCenter<>(map.get("resultStatus"), Constant.MESSAGE_ALIPAY_PAY));

        }).start();
    }

    private void doWechatPay(OrderPayInfoBean smsBean) {
        String wechatPayStr = smsBean.getData_str();
        LogUtil.e("data_str" + wechatPayStr);
        // data_str is read as "key=value&key=value"; for example "appid=a&noncestr=n" yields
        // {appid=a, noncestr=n}. Only the text before and after the first "=" of each pair is
        // kept.
        String[] split1 = wechatPayStr.split("&");
        HashMap<String, String> wechatMap = new HashMap<>();
        for (int i = 0; i < split1.length; i++) {
            String[] split2 = split1[i].split("=");
            wechatMap.put(split2[0], split2[1]);
        }
        // The package argument is the fixed "Sign=WXPay"; the other six values come from the
        // parsed map and are null if a key is absent.
        WechatUtil.getInstance().wxPay(wechatMap.get("appid"), wechatMap.get("partnerid"),
                wechatMap.get("prepayid"), "Sign=WXPay", wechatMap.get("noncestr"),
                wechatMap.get("timestamp"), wechatMap.get("sign"));
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveMsg(EventCenter msg) {
        //选择收货地址
        if(msg.getResultCode()==305){
            // Any code-305 event is taken as a chosen address and replaces the shown one and
            // address_id.
            addLayout.setVisibility(View.GONE);
            addresslayout.setVisibility(View.VISIBLE);
            // The payload must be an AddressBean.DataBean or the cast throws.
            AddressBean.DataBean defaultAddressBean = (AddressBean.DataBean) msg.getMsg();
            addr_name.setText(defaultAddressBean.getTrue_name());
            addr_phone.setText(defaultAddressBean.getMob_phone());
            addr_area.setText(defaultAddressBean.getArea_info() + " " + defaultAddressBean.getAddress());
            address_id = defaultAddressBean.getId();
        }
    }
    /**
     * Set only on a confirmed payment, so onActivityResult can tell an unpaid return from the pay
     * screen.
     */
    private boolean hasPaySuccess;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter eventCenter) {
        int resultCode = eventCenter.getResultCode();
        LogUtil.e("onMessage come in");
        // WeChat results arrive as "success", "cancel" or "fail"; only success closes the screen,
        // while the other two leave it open for another attempt.
        if (resultCode == Constant.MESSAGE_WECHAT_PAY) {
            String success_state = (String) eventCenter.getMsg();
            LogUtil.e("success state " + success_state);
            switch (success_state) {
                case "success":
                    LogUtils.e("支付成功======", "微信");

                    showToast("支付成功");
                    hasPaySuccess = true;
                    finish();
                    break;
                case "cancel":
                    showToast("取消支付");
                    break;
                case "fail":
                    showToast("支付失败");
                    break;
            }
        }

        // The Alipay status from doAlipay is treated as success for "9000" and cancel for "6001";
        // any other value, including null, shows the failure toast.
        if (resultCode == Constant.MESSAGE_ALIPAY_PAY) {
            String success_state = (String) eventCenter.getMsg();
            if ("9000".equals(success_state)) {
                LogUtils.e("支付成功======", "支付宝");

                showToast("支付成功");
                hasPaySuccess = true;
                finish();
            } else if ("6001".equals(success_state)) {
                showToast("取消支付");
            } else {
                showToast("支付失败");
            }
        }

        // Code 278 from any sender closes this screen.
        if (resultCode == 278) {
            finish();
        }
    }

    private void requestOrderPayInfo(String payment_type, String order_id) {
        // Read again from preferences rather than from the sessionid field.
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        switch (payment_type) {
            //微信支付
            case "wechat":
                presenter.requestNewOrderPay(sessionid, order_id, "wechat", "");
                break;
            //支付宝支付
            case "alipay":
                presenter.requestNewOrderPay(sessionid, order_id, "alipay", "");
                break;
            //福利金支付
            case "finance":
                // Only the finance method sends App.psd; the other methods send an empty password.
                presenter.requestNewOrderPay(sessionid, order_id, "finance", App.psd);
                break;
            //银行卡支付
            case "bankcard":
                presenter.requestNewOrderPay(sessionid, order_id, "bankcard", "");
                break;
        }
    }

    private AlertDialog alertDialog;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        //支付方式选择
        if (resultCode == -3) {
            // Result code -3 carries the chosen method and order id; the PayMethod object only
            // wraps them before the method string is used.
            String payMethod = data.getStringExtra("method");
            String order_id = data.getStringExtra("order_id");
            LogUtil.e("order_id >> " + order_id);
            PayMethod payMethod1 = new PayMethod(payMethod, order_id);
            requestOrderPayInfo(payMethod1.payMethod, order_id);
        }

        if (resultCode == -1) {
            data.getBooleanExtra("change_state", false);
        }

        // 0 is Activity.RESULT_CANCELED; leaving the pay screen without a confirmed payment
        // prompts the user about the unpaid order.
        if (resultCode == 0) {
            //订单未支付
            if (!hasPaySuccess) {
                initExchangeDialog();
            }
        }
    }
    /**
     * The dialog cannot be dismissed by back or outside taps; both buttons close this activity, so
     * the user leaves whichever they pick.
     */
    public void initExchangeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您的订单已经生成，请尽快处理");
        builder.setCancelable(false);
        // The positive button, labelled cancel, just closes this screen; the order itself stays
        // created.
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
                alertDialog.dismiss();
            }
        });
        // "View order" opens XiaofeiBagActivity with index 1 before closing this screen.
        builder.setNegativeButton("查看订单", (dialog, which) ->{
            Intent intent = new Intent();
            intent.putExtra("index", 1);
            goActivity(XiaofeiBagActivity.class,intent);
            finish();
            alertDialog.dismiss();
        } );

        alertDialog = builder.create();
        alertDialog.show();


    }

    @Override
    public void onOrderListFail() {

    }
}
