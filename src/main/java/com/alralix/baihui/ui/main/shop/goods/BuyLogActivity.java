/*
 * Shows a paged list of buy-log entries for one shop, whose id arrives as the "obj" intent extra.
 * beforeShow injects the presenter and attaches this view, stepViews wires the RecyclerView and
 * the refresh/load-more layout, and doProcess fetches the first page. Each fetch sends the session
 * id, shop id and page number to presenter.buylog. Results return through getBuyLogs, which
 * replaces or appends rows, and through onDataFail, which closes the spinner and steps the page
 * back. Every other view callback except onBankBind is empty.
 */
package com.alralix.baihui.ui.main.shop.goods;

import android.content.Intent;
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
import com.alralix.baihui.ui.me.setting.BankListActivity;

import javax.inject.Inject;

public class BuyLogActivity extends ParentActivity implements NewMvpView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    BuylogAdapter adapter;

    /**
     * Id of the shop whose records are listed; null when the "obj" extra is absent.
     */
    String shop_id;
    /**
     * 1-based page of the latest request; the result callbacks read it to tell a refresh (1) from
     * a load-more (above 1).
     */
    int page =1;
    @Inject
    NewPresenter presenter;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        // The presenter is set and attached only here, so loadData depends on a component being
        // available.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        Intent intent = getIntent();
        if(intent!=null){
            // The cast expects a String extra; any other Serializable type throws
            // ClassCastException.
            shop_id = (String) intent.getSerializableExtra("obj");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_buy_log;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("消费记录");
        adapter = new BuylogAdapter(context);
        list.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layout);

        // Touches on the list are disabled while a refresh or load-more is running.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page advances before the request; onDataFail undoes the step on failure, e.g. a
                // failing page 3 returns page to 2.
                page++;
                loadData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes getBuyLogs replace the rows instead of appending.
                page = 1;
                loadData(page);
            }
        });
    }

    public void loadData(int page){
        // The session id is read from preferences on every call, and the page goes out as a
        // string, e.g. 2 becomes "2".
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.buylog(sessionid,shop_id,page+"");
    }

    @Override
    public void doProcess() {
       // The first load uses the page field, which starts at 1.
       loadData(page);
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if(view.getId() ==R.id.iv_back){
            finish();
        }
    }

    @Override
    public void getMembers(MemberProjBean memberProjBean) {

    }

    @Override
    public void getMemberCards(MemberCardBean memberCardBean) {

    }

    @Override
    public void getBuyLogs(BuyLogBean bean) {
        // Nothing is done unless the code is 0; the presenter sends other codes to onDataFail.
        if(bean.getCode() == 0){
            // The spinner is closed according to the page requested: page 1 ends a refresh, and
            // any later page ends a load-more.
            if(page ==1){
                refreshLayout.finishRefresh(true);
            }else {
                refreshLayout.finishLoadMore(true);
            }
            if(page == 1){
                // On page 1, a null or empty result clears the old rows so no stale rows stay
                // visible.
                if(bean.getData() == null || bean.getData().size() ==0){
                    adapter.clearData();
                }else {
                    adapter.setList(bean.getData());
                }
            }else {
                // On later pages, an empty result marks the end so load-more stops, and page keeps
                // its advanced value. A non-empty result re-enables load-more and appends the
                // rows.
                if(bean.getData()==null || bean.getData().size() ==0){
                    refreshLayout.setNoMoreData(true);
                }else {
                    refreshLayout.setNoMoreData(false);
                    adapter.addList(bean.getData());
                }
            }
        }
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

    @Override
    public void getShopBean2(ShopBean2 bean) {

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
        // The presenter signals this case, and the activity reacts by opening BankListActivity.
        goActivity(BankListActivity.class);
    }

    @Override
    public void onDataFail(Throwable e) {
        // A failed refresh leaves page at 1. A failed load-more steps page back so the next pull
        // asks for the same page again, e.g. a failure on 4 leaves page at 3 and the retry
        // requests 4.
        if(page == 1){
            refreshLayout.finishRefresh(false);
        }else {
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
