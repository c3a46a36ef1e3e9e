/*
 * Shows a confirm-order screen for items passed in as JSON, takes the order through creation and
 * then payment. beforeShow injects and attaches three presenters, registers with EventBus and
 * parses the items. doProcess requests the default address and the order page; their callbacks
 * fill the address block, the totals and the item list. Submitting creates the order, and
 * Submitorder opens PayMethodSelectActivity for a result. onActivityResult turns the chosen method
 * into a pay-info request, and its callback hands off to WeChat, Alipay, finance or bank-card
 * handling. Results come back through EventBus on the main thread, and the shared hasPaySuccess
 * flag decides whether to show the pending-order dialog.
 */
package com.alralix.baihui.ui.goods;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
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
 * Acts as the view for three presenters at once, so it implements every callback of their
 * interfaces; the empty ones belong to flows this screen never starts.
 */
public class OrderConfirmActivity extends ParentActivity implements ZOrderMvpView , AddressMvpView, OrderMvpView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.cart_list)
    RecyclerView cartList;
    OrderConfirmAdapter adapter;
    @Inject
    ZOrderPresenter orderPresenter;
    @Inject
    AddressListPresenter addressListPresenter;
    @Inject
    OrderPresenter presenter;
    @BindView(R.id.addr_name)
    TextView addr_name;
    @BindView(R.id.addr_phone)
    TextView addr_phone;
    @BindView(R.id.addr_area)
    TextView addr_area;
    @BindView(R.id.addLayout)
    RelativeLayout addLayout;
    @BindView(R.id.addresslayout)
    RelativeLayout addresslayout;
    @BindView(R.id.submit_order)
    TextView submit_order;
    @BindView(R.id.et_remark)
    EditText et_remark;
    String sessionid;
    @BindView(R.id.totalMoney)
    TextView totalMoney;
    @BindView(R.id.odertotal)
    TextView odertotal;
    @BindView(R.id.product_total)
    TextView product_total;
    @BindView(R.id.shippingFree)
    TextView shippingFree;
    /**
     * Either "cart" or "product"; doProcess and the submit click both derive it again from cart_id
     * before each request.
     */
    String submit_type = "cart";
    /**
     * Filled by getDefaultAddress or by an address picked in AddressListActivity and delivered to
     * recieveMsg; sent with createOrder.
     */
    String address_id ;
    String cart_id = "";
    private ArrayList<CartListBean.CartBean> list;
    private String obj;
    /**
     * Accumulates each item's product_cart_id followed by a comma; cart_id is this string without
     * the final comma.
     */
    String value="";
    String product_sku_id="";
    String product_id="";
    String number="";
    @BindView(R.id.edit_name)
    EditText edit_name;
    @BindView(R.id.edit_ID)
    EditText edit_ID;
    @BindView(R.id.realInfoLayout)
    LinearLayout realInfoLayout;
    /**
     * "1" shows the name and ID fields and makes both required at submit; it is replaced by the
     * order-page response.
     */
    private String is_real_info = "0";
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // Registered here and unregistered in onDestroy; both recieveMsg and onMessage depend on
        // this registration.
        EventBus.getDefault().register(this);
        ActivityComponent component = getActivityComponent();
        if (component!=null){
            component.inject(this);
            orderPresenter.attachView(this);
            addressListPresenter.attachView(this);
            presenter.attachView(this);
        }
        Intent intent = getIntent();
        if (intent!=null){
            // The "obj" extra holds the JSON for the list of CartListBean.CartBean that list is
            // parsed from.
            obj = (String) intent.getSerializableExtra("obj");
            LogUtils.e("obj=ss==",""+obj);
            list  = (ArrayList<CartListBean.CartBean>) JsonHelp.json2Bean(obj, new TypeToken<ArrayList<CartListBean.CartBean>>() {}.getType());
        }
        // Every presenter request below is sent with this session id.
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
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        cartList.setLayoutManager(manager);
        cartList.setNestedScrollingEnabled(false);
    }

    private AlertDialog alertDialog;

    /**
     * Shown when the payment screen comes back cancelled before any payment succeeded. It cannot
     * be cancelled, so the user must either close this screen or open ZOrderListActivity2 with
     * index 1.
     */
    public void initExchangeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您的订单已经生成，请尽快处理");
        builder.setCancelable(false);
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                // Finishing and then dismissing removes the dialog together with the activity, so
                // it is not left attached to a closing window.
                alertDialog.dismiss();
            }
        });
        builder.setNegativeButton("查看订单", (dialog, which) -> {
            Intent intent = new Intent();
            intent.putExtra("index",1);
            goActivity(ZOrderListActivity2.class,intent);
            finish();
            alertDialog.dismiss();
        });
        alertDialog = builder.create();
//显示对话框
        alertDialog.show();
    }

    @Override
    public void doProcess() {
        super.doProcess();
        // Both requests go out together; their results come back separately, in getDefaultAddress
        // and getOrderPageData.
        addressListPresenter.getAddressDefault(sessionid);
        // With ids "12" and "15", value becomes "12,15," and cart_id "12,15". A single item with
        // an empty cart id gives value "," and cart_id "", which selects product mode.
        for (CartListBean.CartBean bean : list){
            value=value+bean.getProduct_cart_id()+",";
        }
        cart_id = value.substring(0,value.length()-1);
        LogUtils.e("cart_id===",""+cart_id);
        if (cart_id.equals("")){
            submit_type = "product";
            // Product mode sends the first item's sku, product id and number. In cart mode these
            // stay as empty strings.
            product_sku_id = list.get(0).getProduct_sku_id();
            product_id = list.get(0).getProduct_id();
            number = list.get(0).getNumber();
        }else{
            submit_type = "cart";
        }
        orderPresenter.getConfirmOrderPage(sessionid,submit_type,cart_id,product_sku_id,product_id,number);

    }

    /**
     * Both address views open the address list. The address chosen there arrives as event 305 in
     * recieveMsg.
     */
    @OnClick({R.id.addLayout, R.id.submit_order, R.id.addresslayout,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            /**
             * 新建地址
             * */
            case R.id.addresslayout:
            case R.id.addLayout:
                UIHelper.toActivityCommon(context, AddressListActivity.class);
                break;
            /**
             * 提交订单
             * */
            case R.id.submit_order:
                // The address block is visible only after getDefaultAddress or recieveMsg has
                // filled address_id, so this check stands in for a missing address.
                if (addresslayout.getVisibility() == View.GONE){
                    UIHelper.ToastMessage(context,"请先添加收货地址");
                    return;
                }else if (is_real_info.equals("1")){
                    if (edit_name.getText().toString().length()==0){
                        UIHelper.ToastMessage(context,"请输入姓名");
                        return;
                    }else if (edit_ID.getText().toString().length()==0){
                        UIHelper.ToastMessage(context,"请输身份证号码");
                        return;
                    }
                }
                // Disabled so a second tap cannot create a duplicate order; Submitorder and
                // createOrderFail enable it again.
                submit_order.setEnabled(false);
                if (cart_id.equals("")){
                    submit_type = "product";
                    product_sku_id = list.get(0).getProduct_sku_id();
                    product_id = list.get(0).getProduct_id();
                    number = list.get(0).getNumber();
                }else{
                    submit_type = "cart";
                }
                // Name and ID are always sent; when the real-info layout is hidden they carry
                // whatever the fields hold.
                orderPresenter.createOrder(sessionid,et_remark.getText().toString(),submit_type,cart_id,product_sku_id,product_id,number,address_id,edit_name.getText().toString(),edit_ID.getText().toString(),"");
                break;
        }
    }

    /**
     * Detaching the presenters and unregistering from EventBus stops late responses and events
     * from touching views of a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        orderPresenter.detachView();
        addressListPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getAddressList(AddressBean list) {

    }

    /**
     * No default address shows the add prompt and hides the address block, which makes the submit
     * click refuse to proceed.
     */
    @Override
    public void getDefaultAddress(DefaultAddressBean defaultAddressBean) {
        if (defaultAddressBean.getData() == null) {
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

    /**
     * The order now exists, so the button is re-enabled and event 307 is posted. The new order id
     * goes to PayMethodSelectActivity under request code 1, and its result is handled in
     * onActivityResult.
     */
    @Override
    public void Submitorder(SubmitorderResponseBean responseBean) {
        submit_order.setEnabled(true);
        EventBus.getDefault().post(new EventCenter("", 307));
        Intent intent = new Intent();
        String product_order_id = responseBean.getData().getProduct_order_id();
        intent.putExtra("order_id",product_order_id);
        goActivityForResult(PayMethodSelectActivity.class, intent,1);
    }

    @Override
    public void createOrderFail(Throwable e) {
        submit_order.setEnabled(true);
    }

    @Override
    public void getOrderList(ArrayList<ZOrderListBean.ZOderBean> list) {

    }

    @Override
    public void cancelOrder(ResponseBean responseBean) {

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
    public void onShopOrderInfoFail(Throwable e) {

    }

    @Override
    public void onOrderRefresh(IntegralOrderBean integralOrderBean) {

    }

    @Override
    public void onOrderDeleteSuccess(ExeBean smsBean) {

    }

    /**
     * Same outcome as doFinance: mark success so onActivityResult skips the pending dialog, notify
     * finance listeners and close.
     */
    @Override
    public void onBankPaySuccess(ExeBean shopOrder) {
        showToast("支付成功");
        hasPaySuccess = true;
        EventBus.getDefault().post(new EventCenter("", Constant.MESSAGE_FINANCE_PAY));
        finish();
    }

    @Override
    public void onBankPayFail(Throwable e) {

    }

    /**
     * Opens the bank list, since a bank-card payment needs a bound card.
     */
    @Override
    public void onBankBind() {
        goActivity(BankListActivity.class);
    }

    @Override
    public void receiveGoods(ResponseBean responseBean) {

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

    /**
     * Prefixes each amount with "￥", and the order total fills both odertotal and totalMoney. An
     * is_real_info value other than "0" or "1" leaves the real-info layout as it was.
     */
    @Override
    public void getOrderPageData(OrderPageBean orderPageBean) {
        OrderPageBean.OrderPage orderPage = orderPageBean.getData();
        shippingFree.setText("￥"+orderPage.getShipping_fee());
        odertotal.setText("￥"+orderPage.getOrder_total());
        product_total.setText("￥"+orderPage.getProduct_total());
        totalMoney.setText("￥"+orderPage.getOrder_total());
        is_real_info = orderPage.getIs_real_info();
        LogUtils.e("is_real_info======",""+is_real_info);
        if (is_real_info.equals("1")){
            realInfoLayout.setVisibility(View.VISIBLE);
        }else if(is_real_info.equals("0")){
            realInfoLayout.setVisibility(View.GONE);
        }
        OrderPageBean.OrderPage bean = orderPageBean.getData();
        ArrayList<OrderPageBean.OrderPage.productbean> products = bean.getProduct();
        // This local list shadows the field. The adapter shows the server's products, but the
        // order ids and quantities still come from the list built from the intent.
        ArrayList<CartListBean.CartBean> list = new ArrayList<>();
        for (OrderPageBean.OrderPage.productbean bbb : products){
            // Only display fields are copied; ids are not needed by the adapter.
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

    /**
     * payment_type echoes the method passed to requestNewOrderPay; any other value is ignored.
     */
    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String payment_type) {
        switch (payment_type) {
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

    /**
     * data_str comes from the pay-info response. The dialog is set to non-password input and
     * collects the SMS code; submitting sends both to requestBankPay, whose result reaches
     * onBankPaySuccess or onBankPayFail.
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
                        // nav is ignored; only the entered code is used.
                        presenter.requestBankPay(data_str, psd);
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
     * A finance pay-info success is treated as payment done. finish only schedules closing, so the
     * event posted after it is still delivered.
     */
    private void doFinance() {
        showToast("支付成功");
        hasPaySuccess = true;
        finish();
        EventBus.getDefault().post(new EventCenter("", Constant.MESSAGE_FINANCE_PAY));
    }

    /**
     * payV2 blocks while the Alipay flow runs, so it runs on its own thread. Its resultStatus is
     * posted through EventBus, which hands it to onMessage on the main thread.
     */
    private void doAlipay(OrderPayInfoBean smsBean) {
        new Thread(() -> {
            PayTask payTask = new PayTask(this);
            Map<String, String> map = payTask.payV2(smsBean.getData_str(), true);
            LogUtil.e("map" + map.toString());
            EventBus.getDefault().post(new EventCenter(map.get("resultStatus"), Constant.MESSAGE_ALIPAY_PAY));
        }).start();

    }

    /**
     * Parses data_str as &-separated key=value pairs, for example "appid=a&prepayid=p" gives
     * appid→a and prepayid→p. The WeChat result returns later as a MESSAGE_WECHAT_PAY event.
     */
    private void doWechatPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();
        LogUtil.e("data_str" + data_str);
        String[] split = data_str.split("&");
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < split.length; i++) {
            String s = split[i];
            String[] split1 = s.split("=");
            map.put(split1[0], split1[1]);
        }
        // The package argument is the fixed value "Sign=WXPay"; every other field is read from the
        // parsed map.
        WechatUtil.getInstance().wxPay(map.get("appid")
                , map.get("partnerid")
                , map.get("prepayid")
                , "Sign=WXPay"
                , map.get("noncestr")
                , map.get("timestamp")
                , map.get("sign"));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveMsg(EventCenter msg) {
        // Event 305 carries an AddressBean.DataBean chosen in the address list. It replaces the
        // shown address and address_id just as getDefaultAddress does.
        if (msg.getResultCode()==305){
            addLayout.setVisibility(View.GONE);
            addresslayout.setVisibility(View.VISIBLE);
            AddressBean.DataBean defaultAddressBean =(AddressBean.DataBean) msg.getMsg();
            addr_name.setText(defaultAddressBean.getTrue_name());
            addr_phone.setText(defaultAddressBean.getMob_phone());
            addr_area.setText(defaultAddressBean.getArea_info() + " " + defaultAddressBean.getAddress());
            address_id = defaultAddressBean.getId();
        }
    }
    /**
     * Set by every successful payment path. onActivityResult reads it so that a cancelled payment
     * screen after success shows no pending-order dialog.
     */
    private boolean hasPaySuccess;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter msg) {
        int code = msg.getResultCode();
        LogUtil.e("onMessage come in");
        // The WeChat result arrives as one of "success", "fail" or "cancel"; only success closes
        // the screen.
        if (code == Constant.MESSAGE_WECHAT_PAY) {
            String success = (String) msg.getMsg();
            LogUtil.e("success state " + success);
            switch (success) {
                case "success":
                    LogUtils.e("支付成功======", "微信");
                    showToast("支付成功");
                    hasPaySuccess = true;
                    finish();
                    break;
                case "fail":
                    showToast("支付失败");
                    break;
                case "cancel":
                    showToast("取消支付");
                    break;
            }
        }
        if (code == Constant.MESSAGE_ALIPAY_PAY) {
            String resultStatus = (String) msg.getMsg();
            // Alipay status "9000" counts as paid and "6001" as cancelled; any other status,
            // including null, counts as failed.
            if ("9000".equals(resultStatus)) {
                LogUtils.e("支付成功======", "支付宝");
                showToast("支付成功");
                hasPaySuccess = true;
                finish();
            } else if ("6001".equals(resultStatus)) {
                showToast("取消支付");
            } else {
                showToast("支付失败");

            }
        }
        // Event 278 only closes this screen.
        if (code == 278) {
            finish();
        }
    }
    /**
     * Reads the session id again and requests pay info for the chosen method. Only finance sends
     * App.psd; an unknown method sends nothing.
     */
    private void requestOrderPayInfo(String payMethod,String data_str){
        final String sessionid = manager.getPreferenceHelper().getString("sessionid");
        switch (payMethod) {
            case "wechat":
                presenter.requestNewOrderPay(sessionid, data_str, "wechat","");
                break;
            case "alipay":
                presenter.requestNewOrderPay(sessionid, data_str, "alipay","");
                break;
            case "finance":
                presenter.requestNewOrderPay(sessionid, data_str, "finance", App.psd);
                break;
            case "bankcard":
                presenter.requestNewOrderPay(sessionid, data_str, "bankcard","");
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result -3 carries the chosen method and the order id, which go on to
        // requestOrderPayInfo.
        if (resultCode == -3) {
            String method = data.getStringExtra("method");
            String data_str = data.getStringExtra("order_id");
            LogUtil.e("order_id >> "+data_str);
            PayMethod payMethod  = new PayMethod(method, data_str);
            requestOrderPayInfo(payMethod.payMethod,data_str);
        }
        if (resultCode == -1) {
            data.getBooleanExtra("change_state", false);
        }
        // RESULT_CANCELED (0) before any payment succeeded leaves an unpaid order, so the
        // pending-order dialog is shown.
        if (resultCode == 0&&!hasPaySuccess){
            initExchangeDialog();
        }
    }

    @Override
    public void onOrderListFail() {

    }
}
