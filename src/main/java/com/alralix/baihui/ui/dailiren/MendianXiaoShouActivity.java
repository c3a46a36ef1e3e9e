/*
 * Shows a shop's sales as a paged list with pull-to-refresh and load-more. The page field holds
 * the last requested page. loadPage sends it through DooPresenter.sale_list, and the reply lands
 * in getSaleBean, which replaces the list for page 1 and appends otherwise, or in onListFail. The
 * activity registers with EventBus in beforeShow and unregisters in onDestroy.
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

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//门店销售
public class MendianXiaoShouActivity extends ParentActivity implements DooMvpView {
    @Inject
    DooPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in stepViews. getSaleBean fills it with setList on page 1 and addList on later
     * pages.
     */
    private PaylistAdapter2 adapter;
    String shop_id;

    /**
     * Starts at 1. doProcess loads it, onRefresh resets it to 1, and onLoadMore raises it.
     * getSaleBean and onListFail read it to decide which spinner to finish.
     */
    private int page=1;
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        EventBus.getDefault().register(this);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        Intent intent = getIntent();
        if(intent!=null){
            shop_id = (String) intent.getSerializableExtra("obj");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_paylist;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("门店销售列表");
        adapter = new PaylistAdapter2(context);
        list.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(linearLayoutManager);
        // These flags are set again in every loadPage call.
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter goes up before the request. If the request fails, onListFail steps
                // it back, so the next load-more asks for the same page.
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
        loadPage(page);
    }
    private void loadPage(int page) {
        String sessionId = manager.getPreferenceHelper().getString("sessionid");
        // The first argument is always "1". The page number is sent as a decimal string, so page 3
        // becomes "3".
        presenter.sale_list(sessionId,"1",shop_id,""+page);
        refreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        refreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void recieveMsg(EventCenter msg) {
        // Reads the result code and discards it, so received events trigger no visible action.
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

    @Override
    public void getSaleBean(SaleBean saleBean) {
        // Which spinner to close depends on the page field at the time of the reply, not on the
        // request that produced it.
        if (page == 1) {
            refreshLayout.finishRefresh(true);//刷新完成
        } else {
            refreshLayout.finishLoadMore(true);//加载完成
        }
        if (page == 1) {
            //第一次请求 如果返回的数据为空 上拉加载不可以继续加载
            List<SaleBean.DataBean> data = saleBean.getData();
            // An empty first page leaves earlier rows in the adapter and only turns off load-more.
            // For example, if a refresh returns [], the old list stays on screen.
            if (data != null && data.size() != 0) {
                adapter.clearData();
                refreshLayout.setNoMoreData(false);
                adapter.setList(saleBean.getData());
            } else {
                refreshLayout.setNoMoreData(true);//没有数据
            }
        } else {
            List<SaleBean.DataBean> data = saleBean.getData();
            // For example, page 3 returning [] stops further load-more while page stays 3. A later
            // refresh resets both.
            if (data != null && data.size() != 0) {
                refreshLayout.setNoMoreData(false);
                adapter.addList(saleBean.getData());
            } else {
                refreshLayout.setNoMoreData(true);//没有数据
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
        // Balances the register call in beforeShow, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onListFail() {
        // A failed first page leaves page at 1. For example, if loading page 2 fails, page drops
        // back to 1, so the next load-more requests 2 again.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            page--;
        }
    }
}
