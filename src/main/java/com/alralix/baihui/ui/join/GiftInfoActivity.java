/*
 * Collects a gift recipient's name, remark, phone, street address and a province, city and
 * district choice, then creates a gift order and takes it through payment. The district lists are
 * read once from region.txt in the cache directory and split into three index-aligned lists that
 * feed the picker, whose selection sets pid, cid and aid. The pay button sends these fields with
 * the giftType extra through GiftInfoPresenter.personal_step2, and onResult opens
 * PayMethodSelectActivity for a result. onActivityResult then asks the presenter for payment data,
 * and onOrderPayInfoSuccess hands it to the WeChat, Alipay, finance or bank-card path.
 */
package com.alralix.baihui.ui.join;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.alralix.baihui.App;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.CouponBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.OrderEnsureBean;
import com.alralix.baihui.bean.OrderInfoBean;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.PersonalStep2Bean;
import com.alralix.baihui.bean.ProvinceBean;
import com.alralix.baihui.bean.ShopOrder;
import com.alralix.baihui.data.DataManager;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.MainActivity;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.ui.me.setting.PsdSettingActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.utils.TextUtil;
import com.alralix.baihui.wxapi.WechatUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class GiftInfoActivity extends ParentActivity implements GiftInfoMvpView {
    @Inject
    protected GiftInfoPresenter presenter;
    @Inject
    protected DataManager manager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;
    @BindView(R.id.iv_select_gift_arrow)
    ImageView ivSelectGiftArrow;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_mark)
    EditText et_mark;
    @BindView(R.id.et_contact_number)
    EditText tvContactNumber;
    @BindView(R.id.et_address_detail)
    TextView etAddressDetail;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.iv_select_address_arrow)
    ImageView ivSelectAddressArrow;
    @BindView(R.id.btn_pay)
    Button btnPay;
    /**
     * Top level of the picker: one entry per province, in file order; it is replaced whole by
     * initJsonData.
     */
    private ArrayList<ProvinceBean.ListsBean> options1Items = new ArrayList<>();
    /**
     * Cities per province: entry i holds the cities of options1Items entry i, so the first two
     * picker indexes address the same province.
     */
    private ArrayList<ArrayList<ProvinceBean.ListsBean.Lv2Bean>> options2Items = new ArrayList<>();
    /**
     * Districts per city: entry [i][c] holds the districts of city c in province i, and is an
     * empty list when that city has none.
     */
    private ArrayList<ArrayList<ArrayList<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean>>> options3Items = new ArrayList<>();
    /**
     * Order id from the last successful personal_step2 reply; it is passed on as a string extra.
     */
    private int orderId;
    private String sessionid;
    /**
     * pid, cid and aid stay null until the user makes a picker selection, and are sent to the
     * presenter as they are.
     */
    private String pid;
    private String cid;
    private String aid;
    private String province;
    private String city;
    private String area;
    /**
     * Order type read from the launching intent; the presenter refuses to submit when it is empty.
     */
    private String giftType;

    @Override
    public int getLayout() {
        return R.layout.activity_gift_info;
    }

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        // The presenter is injected and attached only when an activity component exists; otherwise
        // presenter and manager stay unset.
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        Intent intent = getIntent();
        // Without an intent, only a toast is shown and giftType stays null, so a later submit
        // stops at the presenter's empty-type check.
        if (intent == null) {
            showToast(R.string.no_gift_type);
        } else {
            String giftType = intent.getStringExtra("giftType");
            this.giftType = giftType;

        }
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText("礼品信息");
        // The region data is loaded here, before any click can open the picker, so showPickerView
        // sees filled lists.
        initJsonData();
        // The session id is read once here and reused for every order submission.
        sessionid = manager.getPreferenceHelper().getString("sessionid");
    }

    @OnClick({R.id.btn_pay, R.id.iv_back, R.id.tv_receiver_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay:
                // The gift argument is always empty here, and the address ids are whatever the
                // picker last set.
                personal_step2(sessionid, "", et_name.getText().toString(), pid, cid, aid
                        , etAddressDetail.getText().toString(), tvContactNumber.getText().toString());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_receiver_address:
                // The keyboard is hidden first so it does not cover the picker that opens next.
                closeSoftKeyBoard();
                showPickerView();
                break;
        }
    }

    private void personal_step2(String sessionid, String gift, String true_name, String pid, String cid, String aid
            , String address, String mob_phone) {
        // Adds the giftType field and the current remark text to the form values before the
        // presenter call.
        presenter.personal_step2(sessionid, gift, true_name, pid, cid, aid
                , address, mob_phone,giftType,et_mark.getText().toString());

    }


    private void showPickerView() {// 弹出选择器
        // The listener turns the three selected indexes into names and ids; for example, indexes
        // 0, 1, 0 take city 1 of province 0 and its district 0.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                province = options1Items.get(options1).getPickerViewText();
                pid = options1Items.get(options1).getId();
                city = options2Items.get(options1).get(option2).name;
                cid = options2Items.get(options1).get(option2).id;
                List<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean> areas = options3Items.get(options1).get(option2);
                // A city with no districts has an empty list, so area and aid become empty strings
                // instead of indexing into it.
                area = areas.isEmpty() ? "" : areas.get(options3).name;
                aid = areas.isEmpty() ? "" : areas.get(options3).id;
                // The chosen names are shown joined by two spaces; with no district the text ends
                // in trailing spaces.
                tvReceiverAddress.setText(String.format("%s  %s  %s",province,city,area));

            }
        })

                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // The picker is built before these checks, but it is only shown when all three outer lists
        // have entries.
        if (options1Items.size() == 0) {
            showToast("省列表数据为空");
            return;
        } else if (options2Items.size() == 0) {
            showToast("市列表数据为空");
            return;
        } else if (options3Items.size() == 0) {
            showToast("区列表数据为空");
            return;
        }
        // The three lists must stay index-aligned, as initJsonData builds them, for the cascading
        // levels to match.
        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }


    private void initJsonData() {//解析数据

        // 地区数据从缓存目录下的 region.txt 读取
        String absolutePath = App.getInstance().getBaseContext().getCacheDir().getPath();
        LogUtil.e("path is " + absolutePath);
        // The file content is read as one string and parsed into province entries; a failed parse
        // leaves the lists empty.
        String JsonData = TextUtil.getFileContent(new File(absolutePath + "/region.txt"));

        ArrayList<ProvinceBean.ListsBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For each province, its cities and, per city, its districts are appended, keeping
        // options2Items and options3Items the same length as options1Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<ProvinceBean.ListsBean.Lv2Bean> City_List = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            int size = jsonBean.get(i).getLv_2().size();
            for (int c = 0; c < size; c++) { //遍历该省份的所有城市
                ProvinceBean.ListsBean.Lv2Bean lv2Bean = jsonBean.get(i).getLv_2().get(c);
                // The city entry is added even when it is null, so city positions keep matching
                // the source list.
                City_List.add(lv2Bean);//添加城市
                ArrayList<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                // 无地区数据时保留空列表，使三级选项长度一致
                if (jsonBean.get(i).getLv_2().get(c) != null
                        && jsonBean.get(i).getLv_2().get(c).getLv_3().size() != 0) {
                    List<ProvinceBean.ListsBean.Lv2Bean.Lv3Bean> lv_3 = jsonBean.get(i).getLv_2().get(c).getLv_3();
                    City_AreaList.addAll(lv_3);
                }

                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(City_List);

            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Reads the "lists" array from the JSON text and converts each element to a province entry
     * with Gson.
     */
    public ArrayList<ProvinceBean.ListsBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean.ListsBean> detail = new ArrayList<>();
        // Any exception, such as unparseable text or a missing "lists" array, is printed and ends
        // parsing; the entries read so far are returned, which may be none.
        try {
            JSONObject data = new JSONObject(result);
            JSONArray jsonArray = data.optJSONArray("lists");
            Gson gson = new Gson();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.optJSONObject(i);
                ProvinceBean.ListsBean entity = gson.fromJson(object.toString(), ProvinceBean.ListsBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    @Override
    public void onResult(PersonalStep2Bean exeBean) {
        // The order id is kept and passed as a string extra; request code 1 brings the chosen
        // method back through onActivityResult.
        orderId = exeBean.getOrder_id();
        Intent intent = new Intent();
        intent.putExtra("order_id",orderId+"");
        LogUtil.e("orderId:"+orderId);
        goActivityForResult(PayMethodSelectActivity.class, intent, 1);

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
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String payment_type) {

        // The payment_type here is the method this activity asked the presenter for, not a value
        // read from the reply.
        int type = -1;
        switch (payment_type) {
            case "wechat":
                type = 0;
                break;
            case "alipay":
                type = 1;
                break;
            case "finance":
                type = 2;
                break;
            case "bankcard":
                type = 3;
                break;
        }
        // Any other method string leaves type at -1, and nothing happens.
        switch (type) {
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
        // The payment data string from the reply is kept so it can be sent back with the code the
        // user types.
        final String data_str = smsBean.getData_str();
        InputPsdDialog.newInstance()
                .setMsg("请输入短信验证码")
                .setShowNav(true)
                .setIsPsd(false)
                .setListener(new InputPsdDialog.Listener() {
                    @Override
                    public void listen(boolean changeTitle, String str) {
                        // The entered text is sent with the stored data string; the result arrives
                        // in onBankPaySuccess or onBankPayFail.
                        presenter.requestBankPay(data_str, str);
                    }

                    @Override
                    public void forgetPsd() {
                        // Opens the password settings screen with an action_name extra that sets
                        // which action it performs.
                        Intent intent = new Intent();
                        intent.putExtra("action_name", "忘记交易密码");
                        goActivity(PsdSettingActivity.class, intent);
                    }
                })
                .show(getSupportFragmentManager());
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
    public void onBankPaySuccess(ExeBean shopOrder) {
        showToast("支付成功");

    }

    @Override
    public void onBankPayFail(Throwable e) {

    }

    @Override
    public void onBankBind() {
        goActivity(BankListActivity.class);
    }


    /**
     * No further request is made here: a success toast is shown, a finance-pay event is posted on
     * the default EventBus, and the main screen opens.
     */
    private void doFinance() {
        showToast("支付成功");
        EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_FINANCE_PAY));
        goActivity(MainActivity.class);
    }

    private void doWechatPay(OrderPayInfoBean smsBean) {
        String data_str = smsBean.getData_str();
        LogUtil.e("data_str" + data_str);
        // The data string is read as key=value pairs joined by '&'; for example,
        // "appid=a&prepayid=p" gives a map with appid→a and prepayid→p.
        String[] split = data_str.split("&");
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("=");
            map.put(split1[0], split1[1]);
        }
        // The parsed fields go to WechatUtil in a fixed order, with a fixed string "Sign=WXPay" in
        // the fourth position.
        WechatUtil.getInstance().wxPay(
                map.get("appid"),
                map.get("partnerid"),
                map.get("prepayid"),
                "Sign=WXPay",
                map.get("noncestr"),
                map.get("timestamp"),
                map.get("sign"));
    }

    private void doAlipay(OrderPayInfoBean smsBean) {

        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and its resultStatus
        // is posted as an EventBus event rather than returned here.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(this);

            Map<String, String> result = alipay.payV2(smsBean.getData_str(), true);
            LogUtil.e("map" + result.toString());
            EventBus.getDefault().post(new EventCenter<>(result.get("resultStatus"), Constant.MESSAGE_ALIPAY_PAY));
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
        // The main screen opens right after the thread starts, without waiting for the payment
        // result.
        goActivity(MainActivity.class);
    }

    private void requestOrderPayInfo(String method, String order_id) {
        LogUtil.e("method:" + method);
        // The session id is read again from preferences instead of using the field.
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        int type = -1;
        switch (method) {
            case "wechat":
                type = 0;
                break;
            case "alipay":
                type = 1;
                break;
            case "finance":
                type = 2;
                break;
            case "bankcard":
                type = 3;
                break;
        }
        switch (type) {
            case 0:
                presenter.requestOrderPay(sessionid, order_id, "wechat", "");
                break;
            case 1:
                presenter.requestOrderPay(sessionid, order_id, "alipay", "");
                break;
            case 2:
                // Only the finance method sends a password, taken from App.psd; the others send an
                // empty string.
                presenter.requestOrderPay(sessionid, order_id, "finance", App.psd);
                break;
            case 3:
                presenter.requestOrderPay(sessionid, order_id, "bankcard", "");
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code -3 starts the payment request; the method and order id are read from
        // the returned intent's extras.
        if (resultCode == -3) {
            String method = data.getStringExtra("method");
            String order_id = data.getStringExtra("order_id");
            requestOrderPayInfo(method, order_id);
        }
    }

    private void closeSoftKeyBoard() {
        View view = getCurrentFocus();
        // The keyboard is hidden only when some view has focus, since its window token is needed.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
