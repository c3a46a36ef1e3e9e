/*
 * Lists either points records or exchange records in a pull-to-refresh list, chosen by the "type"
 * extra. Refresh resets the page to 1 and load-more increments it. loadPage sends the matching
 * presenter request, and the shared callbacks then either replace the list on page 1 or append to
 * it. When a later page fails it is rolled back, so the next load-more asks for the same page
 * again. Tapping a row opens the order detail screen for that record's order id.
 */
package com.alralix.baihui.ui.me.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.alralix.baihui.R;
import com.alralix.baihui.bean.IntegralRecordBean;
import com.alralix.baihui.bean.IntergralInfoBean;
import com.alralix.baihui.bean.MemberInfo;
import com.alralix.baihui.bean.OrderListBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.me.order.OrderDetailActivity;

import java.util.List;

import javax.inject.Inject;

public class IntegralRecordActivity extends ParentActivity implements IntegralMvpView {
    @Inject
    IntegralPresenter presenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * "list" selects points records and "list_exchange" selects exchange records; any other value
     * gets the exchange title but sends no request.
     */
    private String type;
    private IntegralRecordAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_integral_record;
    }

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }

        // stepViews and loadPage both branch on this value.
        type = getIntent().getStringExtra("type");                    // list:积分列表, list_exchange:兑换列表
    }

    @Override
    public void stepViews() {
        super.stepViews();
        // Any type other than "list", including null, gets the exchange title.
        if("list".equals(type)){
            tvTitle.setText("积分记录");
        }else{
            tvTitle.setText("兑换记录");
        }
    }

    @Override
    public void doProcess() {
        super.doProcess();
        // The adapter is created before the click listener and the first load, so every callback
        // has an adapter to fill.
        adapter = new IntegralRecordAdapter();
        rvList.setAdapter(adapter);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; onIntegralListFail steps it back if the
                // request fails.
                page += 1;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the success callback replace the rows instead of
                // appending.
                page = 1;
                loadPage(page);
            }
        });

        adapter.addItemClickListener((ParentAdapter.onItemClickListener<IntegralRecordBean>) (itemView, data) -> {
            String order_id = data.getOrder_id();
            // The detail screen receives a list bean that holds only the order id.
            OrderListBean.ListBean shop = new OrderListBean.ListBean();
            shop.setId(order_id);

            Intent intent = new Intent();
            intent.putExtra("data", shop);
            goActivity(OrderDetailActivity.class, intent);
        });

        // The first load uses the field's starting value of 1.
        loadPage(page);
    }

    /**
     * Shared by the refresh listener, loadPage and both callbacks; the callbacks read it to choose
     * between replacing rows, appending them, or rolling back.
     */
    int page = 1;
    /**
     * The parameter shadows the field: the request uses the parameter, while the callbacks read
     * the field.
     */
    private void loadPage(int  page){
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        if("list".equals(type)){
            // The page is sent as text, for example 3 becomes "3".
            presenter.requestIntegralList(sessionid, page+"");
        }
        if("list_exchange".equals(type)){
            presenter.requestIntegralExchangeList(sessionid, page+"");
        }

        // Applied on every load, so the list stays locked while either a refresh or a load-more is
        // running.
        refreshLayout.setDisableContentWhenLoading(true);       // ture：在刷新和加载时禁止列表的操作
        refreshLayout.setDisableContentWhenRefresh(true);       // ture：在刷新和加载时禁止列表的操作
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
    public void onSMSCode(String content) {
    }

    @Override
    public void memberInfoSuccess(MemberInfo.DataBean message) {
    }

    @Override
    public void onIntegralListSuccess(IntergralInfoBean commonBean) {
        // The page value at response time decides whether the refresh indicator or the load-more
        // indicator is stopped.
        if (page == 1)
            refreshLayout.finishRefresh(true);
        else
            refreshLayout.finishLoadMore(true);

        if (page == 1) {
            List<IntegralRecordBean> list = commonBean.getList();
            // An empty first page marks the end of the data and shows the empty view.
            if (list == null || list.size() == 0) {
                refreshLayout.setNoMoreData(true);
                showEmpty(true);
            } else {
                showEmpty(false);
                // Clearing before setting makes a refresh replace the old rows.
                adapter.clearData();
                refreshLayout.setNoMoreData(false);
                adapter.setList(commonBean.getList());
            }
        }else{
            List<IntegralRecordBean> list = commonBean.getList();
            // An empty later page only marks the end; the rows already shown stay.
            if (list == null || list.size() == 0)
                refreshLayout.setNoMoreData(true);
            else{
                refreshLayout.setNoMoreData(false);
                adapter.addList(commonBean.getList());
            }
        }
    }

    @Override
    public void onIntegralListFail() {
        if (page == 1) {
            showEmpty(true);
            refreshLayout.finishRefresh(true);
        }else{
            // For example, the page is 2, load-more raises it to 3 and the request fails, so it
            // drops back to 2 and the next load-more asks for 3 again.
            page -= 1;
            refreshLayout.finishLoadMore(true);
        }
    }

    /**
     * 是否显示空状态
     * @param show
     */
    private void showEmpty(boolean show){
        // GONE rather than INVISIBLE, so the hidden empty view takes no layout space.
        if(show)
            rlEmpty.setVisibility(View.VISIBLE);
        else
            rlEmpty.setVisibility(View.GONE);
    }
}
