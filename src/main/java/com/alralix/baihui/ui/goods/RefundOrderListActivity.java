/*
 * Lists refund orders one page at a time. stepViews sets up the adapter, item clicks and the
 * refresh/load-more listeners, then requests the first page. Every request goes through loadPage
 * to RefundPresenter. The reply comes back through getRefundOrderList, which commits requestedPage
 * to page, ends the matching refresh or load-more animation and replaces or extends the adapter's
 * list. Tapping a row opens RefundOrderDetailActivity for that order, and the detail callback
 * stays empty because this screen never asks for a detail.
 */
package com.alralix.baihui.ui.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.RefundDetailBean;
import com.alralix.baihui.bean.RefundOrderListBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.utils.UIHelper;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Paged list of refund orders with pull-to-refresh and load-more; page is the last page shown and
 * requestedPage the page last asked for.
 */
public class RefundOrderListActivity extends ParentActivity implements RefundMvpView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @Inject
    RefundPresenter presenter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    private RefundOrderListAdapter adapter;


    private int page = 1;
    private int requestedPage = 1;
    /**
     * Read from preferences under the key "sessionid" in beforeShow and sent with every page
     * request.
     */
    String sessionid;


    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);

        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }

        sessionid = manager.getPreferenceHelper().getString("sessionid");
    }


    @Override
    public int getLayout() {
        return R.layout.activity_refund_order_list;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("售后订单");


        adapter = new RefundOrderListAdapter(context);
        rvList.setAdapter(adapter);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
        // The tapped order's return id is passed on to RefundOrderDetailActivity as the order to
        // show.
        adapter.addItemClickListener((ParentAdapter.onItemClickListener<RefundOrderListBean.RefundOrder>) (view, data) -> UIHelper.toActivityCommon2(context, RefundOrderDetailActivity.class, data.getProduct_order_return_id()));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised only when the reply arrives, so a failed load-more asks for the
                // same page on the next try.
                loadPage(page + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page; page is set at once so the request below
                // asks for page 1.
                page = 1;
                loadPage(page);
            }
        });
        loadPage(page);

    }

    private void loadPage(int pageIndex) {
        // Records the page asked for; page takes this value once the reply arrives.
        requestedPage = pageIndex;
        // The page number is sent as a string, so 3 becomes "3".
        presenter.refundOrderList(sessionid, pageIndex + "");
        // These flags keep the list content from taking touches while a refresh or load-more is
        // running.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }

    private void showEmpty(boolean empty) {
        if (empty) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void doProcess() {
        super.doProcess();
        manager.getPreferenceHelper().getString("sessionid");
    }


    @Override
    public void getRefundOrderList(RefundOrderListBean refundOrderListBean) {
        ArrayList<RefundOrderListBean.RefundOrder> list = refundOrderListBean.getData();
        page = requestedPage;
        // Page 1 means the reply answers a refresh or the initial load, and any higher page
        // answers a load-more; for example, a reply for page 3 ends the load-more animation.
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }

        if (page == 1) {
            // A first page that is null or empty shows the empty view. Either way the old rows are
            // cleared, so a refresh never keeps stale orders.
            if (list == null || list.size() == 0) {
                showEmpty(true);
                adapter.clearData();
                adapter.setList(list);
            } else {
                showEmpty(false);
                adapter.clearData();
                adapter.setList(list);
            }
        } else {
            // Pages after the first are appended to the rows already shown.
            adapter.addList(list);
        }

    }

    @Override
    public void getRefundOrderDetail(RefundDetailBean refundDetailBean) {

    }
}
