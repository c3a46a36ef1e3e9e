/*
 * Shows one filtered, paged list of orders and starts the follow-up actions on each row: coupons,
 * comments, detail screens, deletion and payment. The type set by setType goes with every list
 * request. The page field is shared by pull-to-refresh, load-more and the result callbacks, which
 * read it to decide whether to replace or append rows. Payment takes two steps:
 * requestOrderPayInfo asks the presenter for pay data, then onOrderPayInfoSuccess hands that data
 * to the WeChat, Alipay, balance or bank-card flow. Outcomes that arrive as EventBus messages or
 * activity results reload page one.
 */
package com.alralix.baihui.ui.me.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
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
import com.alralix.baihui.bean.PayMethod;
import com.alralix.baihui.bean.ShopOrder;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.comment.CommentActivity;
import com.alralix.baihui.ui.main.shop.InputPsdDialog;
import com.alralix.baihui.ui.main.shop.PayMethodSelectActivity;
import com.alralix.baihui.ui.me.coupon.LookCouponActivity;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.ui.me.setting.PsdSettingActivity;
import com.alralix.baihui.utils.EventCenter;
import com.alralix.baihui.wxapi.WechatUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends ParentFragment implements OrderMvpView {

    @Inject
    OrderPresenter presenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private OrderAdapter adapter;
    /**
     * Order filter sent as the list request's type and forwarded to the pay-method screen; set it
     * with setType before the first loadPage runs.
     */
    private  String type;
    /**
     * Page of the latest list request, starting at 1; the list callbacks compare it to 1 to choose
     * between refresh and load-more handling.
     */
    private int page = 1;

    public void setType(String type){
        this.type = type;
        LogUtil.e("type is "+type);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onMessage gets pay results for the
        // fragment's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void beforeShow() {
        super.beforeShow();
        Bundle arguments = getArguments();
    }

    @Override
    protected void setUpView(View view) {

        //init adapter
        adapter = new OrderAdapter();
        rvList.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layout);
        // Every launch below uses request code 1 and carries the row as "data"; onActivityResult
        // ignores the request code and acts only on the result code.
        adapter.addItemClickListener((ParentAdapter.onItemClickListener<OrderListBean.ListBean>) (view1, data) -> {
            int id = view1.getId();
            Intent intent = new Intent();
            intent.putExtra("data",data);
            if(id== R.id.btn_action){
                //查看未使用券
                String status_s = data.getO_status()+"";
                if("1".equals(status_s)){

                    intent.putExtra("order_id",data.getId());
                    goActivityForResult(LookCouponActivity.class,intent,1);

                    //评论
                }else if("2".equals(status_s)){
                    String order_type = data.getOrder_type();
                    intent.putExtra("order_id",data.getId());
                    goActivityForResult(CommentActivity.class,intent,1);

                    //已评论
                }else if("3".equals(status_s)){


                    //去支付
                }else {

                    intent.putExtra("order_id",data.getId());
                    intent.putExtra("type",type);
                    goActivityForResult(PayMethodSelectActivity.class,intent,1);

                }
            }else if(id==R.id.item_view){
                // Order type "4" opens the other detail screen and also passes order_id; every
                // other type gets only the row.
                if(!TextUtils.equals(data.getOrder_type(),"4")){
                    goActivityForResult(OrderDetailActivity.class,intent,1);
                }else {
                    intent.putExtra("order_id",data.getId());
                    goActivityForResult(QuanminOrderDetailActivity.class,intent,1);
                }
            }else if(id==R.id.btn_delete){
                String sessionid = manager.getPreferenceHelper().getString("sessionid");
                // When the delete succeeds, onOrderDeleteSuccess calls autoRefresh, which goes
                // through onRefresh and reloads page one.
                presenter.requestOrderDelete(sessionid,data.getId());
            }

        });

        // Load-more advances page before requesting, for example from 1 to 2, so onDataSuccess
        // appends; refresh resets page to 1, so the rows are replaced.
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

        // Loads the first page as soon as the views are set up.
        loadPage(page);

    }

    /**
     * Reads the session id on each call so the request uses the current login. Touches on the
     * content are blocked until the refresh or load-more finishes.
     */
    private void loadPage(int pageIndex){
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        LogUtil.e("请求订单列表 type "+type+" page is "+pageIndex);
        presenter.requestOrderList(sessionid,""+type,pageIndex);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_level, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            // Attaching this view lets the presenter's replies reach the callbacks below; this
            // happens only when an activity component exists.
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        return view;
    }

    @Override
    public void onDataSuccess(OrderListBean smsBean) {

        // page still holds the requested number here, so 1 means the reply to a refresh or to the
        // first load.
        if(page==1){
            refreshLayout.finishRefresh(true);
        }else {
            refreshLayout.finishLoadMore(true);
        }

        if(page==1){

            List<OrderListBean.ListBean> list = smsBean.getList();
            // An empty first page clears the old adapter rows, shows the empty view and blocks
            // load-more.
            if(list==null||list.size()==0){
                adapter.clearData();
                showEmpty(true);
                refreshLayout.setNoMoreData(true);
            }else {
                showEmpty(false);
                adapter.clearData();
                adapter.setList(smsBean.getList());

            }
        }else {
            // Later pages are added after the rows already shown.
            adapter.addList(smsBean.getList());
        }

    }

    private void showEmpty(boolean isShow){
        if(isShow){
            rlEmpty.setVisibility(View.VISIBLE);
        }else {
            rlEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataFail(Throwable e) {

        // A failed first page shows the empty view and ends the refresh as failed; a failed later
        // page only ends the load-more as failed.
        if(page==1){
            showEmpty(true);
            refreshLayout.finishRefresh(false);
        }else {
            refreshLayout.finishLoadMore(false);
        }

    }

    @Override
    @Deprecated
    public void onCouponSuccess(CouponBean smsBean) {

    }

    @Override
    @Deprecated
    public void onOrderEnsureSuccess(OrderEnsureBean smsBean) {

    }

    @Override
    public void onOrderEnsureFail(Throwable e) {

        // Shows the failure's message as a toast.
        showToast(e.getMessage());

    }

    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean,String payment_type) {

        // Maps the type name to an index first, so "alipay" gives 1 and runs doAlipay. An unknown
        // name stays at -1, matches no case and runs nothing.
        int state = -1;
        switch (payment_type){
            case "wechat": state = 0; break;
            case "alipay": state = 1; break;
            case "finance": state = 2; break;
            case "bankcard": state = 3; break;
        }

        switch (state){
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

    private void doBankCardPay(OrderPayInfoBean smsBean){

        String data_str = smsBean.getData_str();

        // The pay data string is captured by the listener and sent together with the code the user
        // types; the dialog is set to plain input, not password input.
        InputPsdDialog
                .newInstance()
                .setMsg("请输入短信验证码")
                .setShowNav(true)
                .setIsPsd(false)
                .setListener(new InputPsdDialog.Listener() {
                    @Override
                    public void listen(boolean isShow, String s) {
                        presenter.requestBankPay(data_str,s);
                    }
                    @Override
                    public void forgetPsd() {
                        Intent intent = new Intent();
                        intent.putExtra("action_name","忘记交易密码");
                        // "Forgot password" opens the password settings screen with its action
                        // name.
                        goActivity(PsdSettingActivity.class,intent);
                    }
                })
                .show(getChildFragmentManager());

    }

    /**
     * Balance payment needs no further step once the pay info succeeds. It reports success,
     * reloads page one and posts MESSAGE_FINANCE_PAY on the default bus, which this fragment is
     * also registered on.
     */
    private void doFinance() {

        showToast("支付成功");
        page = 1;
        loadPage(page);

        EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_FINANCE_PAY));

    }

    private void doAlipay(OrderPayInfoBean smsBean) {

        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its
        // resultStatus is posted back and handled on the main thread by onMessage.
        new Thread(() -> {
            PayTask alipay = new PayTask(getBaseActivity());
            Map<String, String> map = alipay.payV2(smsBean.getData_str(), true);
            LogUtil.e("map" + map.toString());
            EventBus.getDefault().post(new EventCenter<>(map.get("resultStatus"), Constant.MESSAGE_ALIPAY_PAY));
        }).start();

    }

    private void doWechatPay(OrderPayInfoBean smsBean) {

        String data_str = smsBean.getData_str();

        LogUtil.e("data_str"+data_str);
        // data_str is read as a query string: "appid=a&sign=s" gives {appid: a, sign: s}, with
        // each pair split at "=" into key and value.
        String[] paramList = data_str.split("&");
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < paramList.length; i++) {
            String param = paramList[i];
            String[] paramSub = param.split("=");
            map.put(paramSub[0], paramSub[1]);
        }

        // Six fields come from the parsed map; the package value is the fixed "Sign=WXPay" that
        // WeChat Pay expects.
        WechatUtil.getInstance().wxPay(map.get("appid"),
                map.get("partnerid"),
                map.get("prepayid"),
                "Sign=WXPay",
                map.get("noncestr"),
                map.get("timestamp"),
                map.get("sign"));

    }

    @Override
    @Deprecated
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

        // autoRefresh fires the onRefresh listener, which resets page to 1 and reloads.
        refreshLayout.autoRefresh();

    }

    @Override
    public void onBankPaySuccess(ExeBean smsBean) {

        page = 1;
        // Reloads page one and posts the same balance-pay event as doFinance.
        loadPage(page);

        EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_FINANCE_PAY));

    }

    @Override
    public void onBankPayFail(Throwable e) {

    }

    @Override
    public void onBankBind() {

        goActivity(BankListActivity.class);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and detaches the presenter so no later event or reply reaches
        // this destroyed view.
        EventBus.getDefault().unregister(this);
        presenter.detachView();
    }

    /**
     * Runs on the main thread, so the Alipay result posted from the worker thread can safely touch
     * views here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter center) {

        int resultCode = center.getResultCode();
        LogUtil.e("onMessage come in");
        if (resultCode == Constant.MESSAGE_WECHAT_PAY) {
            String msg = (String) center.getMsg();
            LogUtil.e("success state " + msg);
            // Only "success" reloads; "fail" and "cancel" show toasts, and any other message is
            // ignored.
            switch (msg) {
                case "success":

                    page = 1;
                    loadPage(page);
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
            // "9000" counts as paid and reloads page one, and "6001" counts as cancelled. Every
            // other status, including a missing one, shows the failure toast.
            if ("9000".equals(msg)) {
                showToast("支付成功");
                page = 1;
                loadPage(page);
            } else if ("6001".equals(msg)) {
                showToast("取消支付");
            } else {
                showToast("支付失败");
            }
        }


        // Result code 278 finishes the host activity, and 280 reloads page one.
        if(resultCode==278){
            getBaseActivity().finish();
        }
        if(resultCode==280){

            page = 1;
            loadPage(page);

        }

    }

    /**
     * Sends the pay request for one order. Only the balance type passes App.psd as the last
     * argument; the others pass an empty string, and an unknown type sends nothing.
     */
    private void requestOrderPayInfo(String payment_type, String order_id) {

        String sessionid = manager.getPreferenceHelper().getString("sessionid");

        int state = -1;
        switch (payment_type) {
            case "wechat":
                state = 0;
                break;
            case "alipay":
                state = 1;
                break;
            case "finance":
                state = 2;
                break;
            case "bankcard":
                state = 3;
                break;
        }

        switch (state) {
            case 0:
                presenter.requestOrderPay(sessionid, order_id, "wechat", "");
                break;
            case 1:
                presenter.requestOrderPay(sessionid, order_id, "alipay", "");
                break;
            case 2:
                presenter.requestOrderPay(sessionid, order_id, "finance", App.psd);
                break;
            case 3:
                presenter.requestOrderPay(sessionid, order_id, "bankcard", "");
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code -3 carries "method" and "order_id" extras, which start the payment through
        // requestOrderPayInfo.
        if(resultCode==-3){

            String method = data.getStringExtra("method");
            String order_id = data.getStringExtra("order_id");

            LogUtil.e("order_id >> "+order_id);

            PayMethod payMethod = new PayMethod(method, order_id);

            requestOrderPayInfo(payMethod.payMethod, order_id);
        }

        // RESULT_OK reloads page one only when the returning screen set change_state to true.
        if (resultCode == Activity.RESULT_OK) {

            boolean change_state = data.getBooleanExtra("change_state",false);

            if(change_state){

                page = 1;
                loadPage(page);

            }

        }

    }

}
