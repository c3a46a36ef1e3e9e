/*
 * Displays a paged list fetched through the presenter's sale_list call, with pull-to-refresh and
 * load-more. beforeShow registers with EventBus, injects the presenter, attaches this view and
 * reads the shop id from the "obj" extra. stepViews then wires the adapter and refresh listener,
 * and doProcess requests the first page. The presenter answers through getSaleBean or onListFail,
 * which stop the matching animation and then replace or append rows. The page field is shared
 * state: the listeners set it before each request, and the callbacks read it to tell a refresh
 * from a load-more.
 */
package com.alralix.baihui.ui.dailiren;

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
import com.alralix.baihui.utils.EventCenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Of the overridden result callbacks, only getSaleBean and onListFail do any work; the rest are
 * empty here.
 */
public class TixianActivity extends ParentActivity implements DooMvpView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.list)
    RecyclerView list;
    private PaylistAdapter3 adapter;

    /**
     * Page number of the most recent request, starting at 1; 1 marks a refresh and any higher
     * value a load-more, and the result callbacks branch on it.
     */
    private int page=1;
    @Inject
    DooPresenter presenter;


    /**
     * If the extra is absent, getSerializableExtra returns null and that null is sent with every
     * request.
     */
    String shop_id;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the instance stays subscribed for its
        // whole lifetime; EventBus requires at least one @Subscribe method, which recieveMsg
        // supplies.
        EventBus.getDefault().register(this);
        ActivityComponent component=getActivityComponent();
        // Injection and attachView happen only when a component is available; presenter is set by
        // that injection.
        if(component!=null){
            component.inject(this);
            presenter.attachView(this);
        }
        Intent intent=getIntent();
        if(intent!=null){
            shop_id=(String) (intent.getSerializableExtra("obj"));
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_paylist;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("提现记录");

        adapter=new PaylistAdapter3(context);
        list.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager1= new LinearLayoutManager(context);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(linearLayoutManager1);
        // Blocks touches on the list content while a refresh or load-more is running.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is advanced before the request and rolled back in onListFail if the
                // request fails, so the next load-more asks for that page again.
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1, so getSaleBean replaces the rows instead of
                // appending.
                page=1;
                loadPage(page);

            }
        });

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void doProcess() {
        super.doProcess();
        // The initial load uses the field, which is still 1 unless a listener has already changed
        // it.
        loadPage(page);

    }

    /**
     * The parameter shadows the field, and callers pass the field itself; the page is sent as a
     * decimal string, so 2 becomes "2".
     */
    private void loadPage(int page) {
        String sessionid=manager.getPreferenceHelper().getString("sessionid");
        presenter.sale_list(sessionid,"2",shop_id,page+"");

        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveMsg(EventCenter msg){
        msg.getResultCode();
    }

    @Override
    public void getCopartnerIntroduce(CopartnerBean CopartnerIntroduce) {

    }

    @Override
    public void getCreateOrderBean(CreateOrderBean createOrderBean) {

    }

    @Override
    public void getfinanceListBean(financeListBean bean) {

    }

    /**
     * Example: after two load-mores page is 3, so finishLoadMore runs and a non-empty list is
     * appended with addList; an empty list instead sets no-more-data, which stops further
     * load-more.
     */
    @Override
    public void getSaleBean(SaleBean saleBean) {
        if(page==1){
            refreshLayout.finishRefresh(true);
        }else{
            refreshLayout.finishLoadMore(true);
        }
        if(page==1){
            if(saleBean.getData()==null||saleBean.getData().size()==0){
                refreshLayout.setNoMoreData(true);
            }else{
                // A non-empty first page clears the old rows before setList and resets
                // no-more-data, so load-more works again after an earlier end of list.
                adapter.clearData();
                refreshLayout.setNoMoreData(false);
                adapter.setList(saleBean.getData());
            }
        }else{
            if(saleBean.getData()==null||saleBean.getData().size()==0){
                refreshLayout.setNoMoreData(true);
            }else{
                refreshLayout.setNoMoreData(false);
                adapter.addList(saleBean.getData());
            }
        }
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
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in beforeShow.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A failure on page 1 only stops the refresh animation; later pages also step page back, so a
     * failed request for page 3 leaves page at 2.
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
