/*
 * Shows a paged list of shops and goods that can be exchanged for points, with sorting, a category
 * filter, search and a confirm-and-exchange flow. The intent's type picks the title and the
 * starting status. Status, catid and page are shared fields that each loadPage call reads when it
 * asks UnionPresenter for a page, and the answer arrives in onDataSuccess or onDataFail. A
 * confirmed exchange calls requestOrderAdd, and success opens a result screen. onMessage updates
 * the score and the category filter from EventBus events.
 */
package com.alralix.baihui.ui.main.union;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.Constant;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.FilterBean;
import com.alralix.baihui.bean.GoodBean;
import com.alralix.baihui.bean.IntegralOrderBean;
import com.alralix.baihui.bean.ShopBean;
import com.alralix.baihui.bean.ShopListBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.index.AreaSelectActivity;
import com.alralix.baihui.ui.main.shop.GoodDetailActivity;
import com.alralix.baihui.ui.main.shop.ShopDetailActivity;
import com.alralix.baihui.ui.me.merchant.CommittedSuccessActivity;
import com.alralix.baihui.ui.search.SearchActivity;
import com.alralix.baihui.ui.sign.SignInActivity;
import com.alralix.baihui.utils.EventCenter;
import com.zhy.android.percent.support.PercentLinearLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UnionIntegralActivity extends ParentActivity implements UnionMvpView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.base_top_bar)
    RelativeLayout baseTopBar;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @Inject
    UnionPresenter presenter;
    @BindView(R.id.tv_all_city)
    TextView tvAllCity;
    @BindView(R.id.cb_sort)
    CheckBox cbSort;
    @BindView(R.id.iv_up_down)
    ImageView ivUpDown;
    @BindView(R.id.ll_integral_value)
    PercentLinearLayout llIntergarlValue;

    @BindView(R.id.ll_filter)
    PercentLinearLayout llFilter;
    private UnionAdapter adapter;
    private AlertDialog alertDialog;

    /**
     * Sort status sent with every page request: it starts at "1", stepViews sets it to "5" for any
     * type other than "1" or "2", checking cbSort sets it to "0", and the points header toggles it
     * between "2" and "3".
     */
    private String status = "1";
    private String type = "0"; //值为1 的话是惠联盟 值为2 惠共享

    /**
     * Category id sent with every page request; it stays empty until an event with result code 295
     * sets it.
     */
    private String catid = "";
    /**
     * Counts taps on the points header, and its parity picks the order; starting at 1 makes the
     * first tap descending.
     */
    private int cnt = 1;
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            // The presenter is only injected and attached when a component exists, and loadPage
            // and the exchange dialog call it later.
            component.inject(this);
            presenter.attachView(this);
        }
         // getStringExtra gives null when the extra is missing, and stepViews treats null like any
         // other unknown type.
         type = getIntent().getStringExtra("type");
        LogUtil.e("type is " + type);
        // Registered here and unregistered in onDestroy, so onMessage can fire only while the
        // activity is alive.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_union_integral;
    }

    @Override
    public void stepViews() {
        super.stepViews();

        // Any type other than "1" or "2", including null or "3", gets the daily title and status
        // "5", which replaces the field's starting "1".
        if ("1".equals(type)) {
            tvTitle.setText("惠联盟积分兑换专区");
        } else if ("2".equals(type)) {
            tvTitle.setText("惠共享积分兑换专区");
        } else {
            tvTitle.setText("每日福利");
            status  = "5";
        }

    }

    @Override
    public void doProcess() {
        String score = manager.getPreferenceHelper().getString("score");
        tvIntegral.setText(getResources().getString(R.string.my_integral) + score);
        // Type "3" also falls into the default branch of stepViews, and here its filter row is
        // hidden as well.
        if ("3".equals(type)) {
            llFilter.setVisibility(View.GONE);
        }
        // Only checking reloads: status becomes "0", the list restarts at page 1 and the arrow is
        // hidden. Unchecking, which the points header does, triggers nothing.
        cbSort.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                status = "0";
                page = 1;
                loadPage(page);
                ivUpDown.setVisibility(View.GONE);
            }
        });
        tvAllCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type","cate");
                goActivity(AreaSelectActivity.class, intent);
            }
        });
        // initShop must run first, because initLoadPage registers its click listener on the
        // adapter that initShop creates.
        initShop();
        initLoadPage();
    }

    private void initLoadPage() {

        // Content is disabled during refresh and load-more, so the list cannot be touched while a
        // page request is in flight.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, and onDataSuccess or onDataFail steps it
                // back if that page comes back empty or fails.
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadPage(page);
            }
        });
        adapter.addItemClickListener((ParentAdapter.onItemClickListener<ShopBean>) (view, data) -> {
            Intent intent = new Intent();
            switch (view.getId()) {
                case R.id.rl_shop_item:
                case R.id.iv_more: //查看商家
                    intent.putExtra("isMoney", true);
                    intent.putExtra("data", data);
                    goActivity(ShopDetailActivity.class, intent);
                    break;
                case R.id.rl_integral_item: //积分抵扣商品
                    // Only the name and goods_id are copied into a new GoodBean, so the detail
                    // screen gets no other fields from this row.
                    intent.putExtra("isMoney", false);
                    GoodBean goodBean = new GoodBean();
                    goodBean.setName(data.getName());
                    goodBean.setItem_id(data.getGoods_id());
                    intent.putExtra("data", goodBean);
                    goActivity(GoodDetailActivity.class, intent);
                    break;
                case R.id.btn_exchange: //积分抵扣商品
                    String islogin = manager.getPreferenceHelper().getString("islogin");
                    // TextUtils.isEmpty covers both a null and an empty value; a signed-out user
                    // is sent to sign in and the dialog never opens.
                    if ("false".equals(islogin)||TextUtils.isEmpty(islogin)) {
                        goActivity(SignInActivity.class, intent);
                        return;
                    }
                    initExchangeDialog(data);
                    break;
            }
        });
        loadPage(page);
    }

    /**
     * Each call builds a new dialog and stores it in alertDialog. The positive button's listener
     * dismisses that stored dialog, and the negative button sends the order.
     */
    public void initExchangeDialog(ShopBean data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要兑换该商品？");
        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        builder.setNegativeButton("兑换", (dialog, which) -> {
            String sessionid = manager.getPreferenceHelper().getString("sessionid");
            // This local type shadows the screen's type field, so every order is sent with "2", a
            // quantity of "1" and coupon "0", whichever screen opened the dialog; success comes
            // back through onIntegralOrderSuccess.
            String type = "2";
            String item_id = data.getGoods_id();
            String number = "1";
            String coupon_id = "0";
            presenter.requestOrderAdd(sessionid, type, item_id, number, coupon_id);

        });

        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Reads uid and address_id from preferences on each call, so changes to them apply to the next
     * page. address_id is passed in the city slot and keywords as null, together with the current
     * status, type and catid.
     */
    private void loadPage(int page) {
        String uid = manager.getPreferenceHelper().getString("uid");
        String address_id = manager.getPreferenceHelper().getString("address_id");
        LogUtil.e("status " + status + " type " + type + " address_id " +address_id );
        presenter.loadIntergralList(page, status, uid, null,type,address_id,catid);
    }

    private void initShop() {
        adapter = new UnionAdapter(1);
        rvList.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(manager);
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
    }

    @OnClick({R.id.iv_back, R.id.ll_integral_value,R.id.et_merchant_name})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_merchant_name:
                intent.putExtra("type", type);
                intent.putExtra("show_type", "integral");
                goActivity(SearchActivity.class, intent);
                break;
            case R.id.ll_integral_value:
                // Unchecking cbSort here does not reload, since its listener acts only when it is
                // checked.
                if (cbSort.isChecked()) {
                    cbSort.setChecked(false);
                }

                ivUpDown.setVisibility(View.VISIBLE);
                // Worked example: cnt 1 becomes 2, which is even, giving the down icon and status
                // "2"; the next tap makes 3, which is odd, giving the up icon and status "3".
                cnt++;
                if (cnt % 2 == 0) { //降序
                    ivUpDown.setImageResource(R.drawable.cb_down);
                    status = "2";
                } else {
                    ivUpDown.setImageResource(R.drawable.cb_up);
                    status = "3";
                }
                // Any sort change restarts from page 1, so onDataSuccess replaces the list instead
                // of appending to it.
                page = 1;
                loadPage(page);
                break;
        }
    }

    /**
     * Current page, shared by the refresh listeners, the sort handlers, onMessage and the result
     * callbacks; a value of 1 means the result replaces the list.
     */
    int page = 1;

    @Override
    public void onDataSuccess(ShopListBean smsBean) {
        // page is read when the response arrives, so the branch follows the latest loadPage call.
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        if (page == 1) { // 刷新
            List<ShopBean> list = smsBean.getList();
            adapter.clearData();
             if (list == null || list.size() == 0) {
                 showEmpty();
                return;
            }
            List<ShopBean> data = smsBean.getList();
            adapter.setList(data);
        } else { //加载更多
            List<ShopBean> list = smsBean.getList();
            // An empty later page marks no more data and steps page back. For example, if page 3
            // comes back empty, page returns to 2, so the next load-more asks for 3 again.
            if (list == null || list.size() == 0) {
                refreshLayout.setNoMoreData(true);
                page--;
                return;
            }
            List<ShopBean> data = smsBean.getList();
            // Appended items have their type field set to 1 before they are added; first-page
            // items are passed through unchanged.
            for (int i = 0; i < data.size(); i++) {
                data.get(i).type = 1;
            }
            adapter.addList(data);
            refreshLayout.setNoMoreData(false);
        }
    }

    private void showEmpty() {

    }

    @Override
    public void onDataFail() {
        // A failed first page empties the list; a failed later page keeps shown items and steps
        // page back so the same page is asked for again.
        if (page == 1) {
            adapter.clearData();
            List<ShopBean> list = new ArrayList<>();
            adapter.setList(list);
            refreshLayout.finishRefresh(false);
        } else {
            page--;
            refreshLayout.finishLoadMore(false);
        }
    }

    @Override
    public void onIntegralOrderSuccess(IntegralOrderBean ex) {
        // Opens the result screen with its title, message and action extras, and passes the new
        // order id as data.
        Intent intent = new Intent();
        intent.putExtra("title", "兑换结果");
        intent.putExtra("msg", "兑换成功");
        intent.putExtra("extension", "兑换记录");
        intent.putExtra("action", "go_order_detail");
        intent.putExtra("type", "exchange");
        intent.putExtra("action_name", "查看兑换订单");
        intent.putExtra("data", ex.getOrder_id());
        goActivity(CommittedSuccessActivity.class, intent);

         EventBus.getDefault().post(new EventCenter<>("", Constant.MESSAGE_FINANCE_PAY));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(EventCenter msg) {
        int resultCode = msg.getResultCode();
         if (resultCode == Constant.MESSAGE_REFRESH_USR) {
            String score = manager.getPreferenceHelper().getString("score");
            tvIntegral.setText(getResources().getString(R.string.my_integral) + score);
        }
        // An event with result code 295 must carry a FilterBean.ListBean, or the cast throws. Its
        // name becomes the category label and its id becomes catid before page 1 is reloaded.
        if (resultCode == 295) {
            FilterBean.ListBean data = (FilterBean.ListBean) msg.getMsg();
            tvAllCity.setText(data.getName());
            catid =data.getId();
            page = 1;
            loadPage(page);
        }
    }
}
