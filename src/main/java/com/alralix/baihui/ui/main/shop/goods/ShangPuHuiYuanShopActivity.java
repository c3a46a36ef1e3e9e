/*
 * Shows a paged list of shops for the stored session and opens a shop's member-card screen when
 * one of its rows is tapped. The refresh layout calls loadData with the page field. The injected
 * presenter sends the request, and its answer comes back through getShopBean2 or onDataFail. Both
 * of those read the same page field to decide whether to end a refresh or a load-more. Because of
 * that, page may only change just before a request is sent or when a failed load-more is rolled
 * back.
 */
package com.alralix.baihui.ui.main.shop.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.AuthBean;
import com.alralix.baihui.bean.AuthFaceBean;
import com.alralix.baihui.bean.BuyLogBean;
import com.alralix.baihui.bean.CategotyBean2;
import com.alralix.baihui.bean.CollectBean;
import com.alralix.baihui.bean.CreateOrderBean2;
import com.alralix.baihui.bean.DetailBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.ListBean2;
import com.alralix.baihui.bean.MemberCardBean;
import com.alralix.baihui.bean.MemberProjBean;
import com.alralix.baihui.bean.MemberServiceBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.ShopBean2;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.utils.UIHelper;

import javax.inject.Inject;

public class ShangPuHuiYuanShopActivity extends ParentActivity implements NewMvpView {
    /**
     * Set by injection in beforeShow and left null if no activity component is available.
     */
    @Inject
    NewPresenter presenter;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds the shop rows: it is replaced when page 1 arrives and appended to for later pages.
     */
    SPHYMDAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    String shop_id;
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // Injection and attachView must happen before any request, since the presenter hands
        // results to this activity through the NewMvpView callbacks.
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }

    }

    @Override
    public int getLayout() {

        return R.layout.activity_buy_log;
    }


    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("商铺会员门店");
        adapter = new SPHYMDAdapter(context);
        list.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);//纵向
        list.setLayoutManager(linearLayoutManager);


        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request, so getShopBean2 sees the page the result
                // belongs to; a failed load-more steps page back in onDataFail.
                page++;
                loadData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so its response replaces the list instead
                // of being appended.
                page = 1;
                loadData(page);
            }
        });
        // Each row object is a ShopBean2.DataBean, and its shop_id is passed on as the common
        // extra for WoHuiYuanKaActivity.
        adapter.addItemClickListener(new ParentAdapter.onItemClickListener() {
            @Override
            public void itemClick(View view, Object obj) {
                ShopBean2.DataBean contractBean = (ShopBean2.DataBean) obj;
                UIHelper.toActivityCommon(context, WoHuiYuanKaActivity.class,contractBean.getShop_id());
            }
        });


    }

    /**
     * Current page, starting at 1, shared by the refresh listener, getShopBean2 and onDataFail.
     */
    int page = 1;
    /**
     * The parameter shadows the field. The page is sent as a string, so page 3 becomes "3", and
     * the session id is read from preferences on every call.
     */
    public void loadData(int page) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.shop(sessionid,"" + page);
    }

    @Override
    public void doProcess() {
        // The first load uses the field's value, which is 1 unless a refresh or load-more has
        // already changed it.
        loadData(page);
    }


    @OnClick({R.id.iv_back })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * This screen reacts only to shop lists, failures and bank binding; the other NewMvpView
     * callbacks here are left empty.
     */
    @Override
    public void getMembers(MemberProjBean memberProjBean) {

    }

    @Override
    public void getMemberCards(MemberCardBean memberCardBean) {

    }

    @Override
    public void getBuyLogs(BuyLogBean bean) {

    }

    @Override
    public void getgetMemberService(MemberServiceBean bean) {

    }

    @Override
    public void getCategotyBean2(CategotyBean2 bean) {

    }

    @Override
    public void getListBean2(ListBean2 bean) {

    }

    @Override
    public void getDetailBean(DetailBean bean) {

    }

    @Override
    public void getCreateOrderBean2(CreateOrderBean2 bean) {

    }

    /**
     * Only code 0 is handled; the presenter sends any other code to onDataFail.
     */
    @Override
    public void getShopBean2(ShopBean2 bean) {
        if (bean.getCode() == 0) {
            // Page 1 answers a refresh or the first load, and later pages answer a load-more, so
            // the matching indicator is stopped as successful.
            if (page == 1) {
                refreshLayout.finishRefresh(true);
            } else {
                refreshLayout.finishLoadMore(true);
            }
            // An empty first page clears old rows. An empty later page sets no-more-data so the
            // footer stops asking. A non-empty later page clears that flag and appends: for
            // example, page 2 with 10 rows lands after page 1's rows, and an empty page 3 marks
            // the end.
            if (page == 1) {
                if (bean.getData() == null || bean.getData().size() == 0) {
                    adapter.clearData();
                } else {
                    adapter.setList(bean.getData());
                }
            } else {
                if (bean.getData() == null || bean.getData().size() == 0) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    refreshLayout.setNoMoreData(false);
                    adapter.addList(bean.getData());
                }
            }


        }
    }

    @Override
    public void onDataSuccess(CollectBean smsBean) {

    }

    @Override
    public void AuthBean(AuthBean smsBean) {

    }

    @Override
    public void AuthFaceBean(AuthFaceBean smsBean) {

    }

    @Override
    public void getResponseBean(ResponseBean bean) {

    }

    @Override
    public void onDeleteCollect(ResponseBean responseBean, String product_collect_id) {

    }

    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String payment_type) {

    }

    @Override
    public void onBankBind() {
        // When the presenter calls onBankBind, the bank list screen is opened.
        goActivity(BankListActivity.class);
    }

    @Override
    public void onDataFail(Throwable e) {
        // A failed refresh only stops the indicator. A failed load-more also steps page back: if
        // page 3 fails, page returns to 2, so the next pull-up asks for 3 again rather than 4.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }

    @Override
    public void onBankPaySuccess(ExeBean shopOrder) {

    }

    @Override
    public void onBankPayFail(Throwable e) {

    }
}
