/*
 * Shows a balance figure and a paged list fetched through the presenter's finance_list call, with
 * pull-to-refresh and load-more. beforeShow injects the presenter and attaches this view, and
 * stepViews wires the adapter and refresh listener. onResume requests page 1 each time the screen
 * comes to the front. getfinanceListBean writes the balance text and replaces or appends rows,
 * while onListFail stops the matching animation. The page field is shared state: the listeners and
 * onResume set it before each request, and the callbacks read it.
 */
package com.alralix.baihui.ui.dailiren;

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
import com.alralix.baihui.bean.CopartnerBean;
import com.alralix.baihui.bean.CreateOrderBean;
import com.alralix.baihui.bean.JoinBean;
import com.alralix.baihui.bean.RecommendListBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.SaleBean;
import com.alralix.baihui.bean.ShareListBean;
import com.alralix.baihui.bean.financeListBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;

import javax.inject.Inject;

public class YueActivity extends ParentActivity implements DooMvpView {

    @Inject
    DooPresenter presenter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.list)
    RecyclerView list;
    YuelistAdapter adapter;

    @BindView(R.id.yue)
    TextView yue;
    /**
     * Page of the most recent request; 1 marks a refresh and higher values a load-more.
     */
    private int page=1;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component=getActivityComponent();
        // Injection and attachView happen only when a component is available.
        if(component!=null){
            component.inject(this);
            presenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_yue;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("商家余额");

        adapter=new YuelistAdapter(context);
        list.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager1= new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(linearLayoutManager1);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is incremented before the request; a failed load steps it back in
                // onListFail.
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                loadPage(page);
            }
        });
    }

    /**
     * Left empty because onResume makes the first request.
     */
    @Override
    public void doProcess() {

    }

    /**
     * The session id comes from stored preferences, and the page is sent as a decimal string.
     */
    public void loadPage(int page) {
        String sessionid=manager.getPreferenceHelper().getString("sessionid");
        presenter.finance_list(sessionid,page+"");

        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }

    @OnClick({R.id.iv_back, R.id.tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens CashMethodActivity2; on return, onResume reloads the balance and the first
            // page.
            case R.id.tixian:
                goActivity(CashMethodActivity2.class);
                break;
        }
    }

    @Override
    public void getCopartnerIntroduce(CopartnerBean CopartnerIntroduce) {

    }

    @Override
    public void getCreateOrderBean(CreateOrderBean createOrderBean) {

    }

    /**
     * The balance text is updated from every response, whether first page or later. Example: on
     * page 2 an empty list sets no-more-data and keeps the rows, while on page 1 an empty list
     * clears the rows instead.
     */
    @Override
    public void getfinanceListBean(financeListBean bean) {
        yue.setText(bean.getData().getShop_finance());
        if(page==1){
            refreshLayout.finishRefresh(true);
        }else{
            refreshLayout.finishLoadMore(true);
        }
        if(page==1){
            if(bean.getData().getLists()==null||bean.getData().getLists().size()==0){
                adapter.clearData();
            }else{
                // A non-empty first page replaces the rows and resets no-more-data, so load-more
                // works again after an earlier end-of-list.
                refreshLayout.setNoMoreData(false);
                adapter.setList(bean.getData().getLists());
            }
        }else{
            if(bean.getData().getLists()==null||bean.getData().getLists().size()==0){
                refreshLayout.setNoMoreData(true);
            }else{
                refreshLayout.setNoMoreData(false);
                adapter.addList(bean.getData().getLists());
            }
        }
    }

    /**
     * Runs on first show as well as on each return, per the Android lifecycle, so this is where
     * the first load happens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1, so coming back replaces the list with the first page.
        page=1;
        loadPage(page);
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

    /**
     * Only a load-more failure steps page back; a failed page 3 leaves page at 2, so the next
     * load-more retries 3, while a page 1 failure just stops the refresh.
     */
    @Override
    public void onListFail() {
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }
}
