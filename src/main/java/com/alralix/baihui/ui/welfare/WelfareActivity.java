/*
 * Shows a paged list of welfare items with pull-to-refresh and load-more, and opens a detail
 * screen when an item's lingqu view is tapped. beforeShow injects and attaches the presenter,
 * stepViews sets up the list, and doProcess requests page 1 and installs the refresh listeners.
 * The presenter calls back getWelfareList with each page. The page field is shared between the
 * listeners and that callback, and it decides whether the result replaces or extends the rows and
 * which spinner is finished.
 */
package com.alralix.baihui.ui.welfare;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.PickedUpShopBean;
import com.alralix.baihui.bean.WelfareBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.utils.UIHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WelfareActivity extends ParentActivity implements WelfareMvpView {

    WelfareListAdapter adapter;
    @Inject
    WelfarePresenter presenter;
    @BindView(R.id.welfare_list)
    RecyclerView welfare_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    int page = 1;
    ArrayList<WelfareBean.DataBean> list;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        // The presenter is injected and attached to this view only when a component is available.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }

        list = new ArrayList<>();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_welfare_list;
    }

    @Override
    public void stepViews() {
        tvTitle.setText("\u798f\u5229");
        adapter = new WelfareListAdapter(context);
        welfare_list.setAdapter(adapter);
        // 把每次填充出来的行放置在最短的那一列
        StaggeredGridLayoutManager grid_manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        welfare_list.setLayoutManager(grid_manager);
        // With nested scrolling off, the RecyclerView does not dispatch nested scroll events to
        // its parents.
        welfare_list.setNestedScrollingEnabled(false);

        adapter.addItemClickListener(new ParentAdapter.onItemClickListener() {
            @Override
            public void itemClick(View viewS, Object object) {
                // The adapter passes the clicked row's item as Object, and the cast to
                // WelfareBean.DataBean throws ClassCastException for any other type.
                WelfareBean.DataBean dataBean = (WelfareBean.DataBean) object;
                switch (viewS.getId()) {
                    case R.id.lingqu:
                        // Product and shop ids are joined with "*" into one string for the detail
                        // screen; for example, product 12 and shop 5 give "12*5".
                        UIHelper.toActivityCommon(context, GoodsDetailWelfareActivity.class, dataBean.getProduct_id() + "*" + dataBean.getShop_id());
                        break;
                }
            }
        });

    }

    @Override
    public void doProcess() {
        super.doProcess();
        // The first request uses page's initial value of 1, and the refresh listeners are
        // installed only after it is sent.
        loadPage(page);
        initLoadPage();
    }

    private void loadPage(int page) {
        // The page number goes to the presenter as a string, so 3 becomes "3"; the reply arrives
        // later through getWelfareList.
        presenter.getWelfareList(page + "");
        //禁止列表在刷新的过程中回弹
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }

    private void initLoadPage() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh resets page to 1 before loading, so getWelfareList takes its page-1
                // branch and replaces the adapter's rows.
                page = 1;
                list.clear();
                loadPage(page);

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more increments page before requesting; after pages 1 and 2 it asks for
                // page 3, and getWelfareList appends the result.
                page++;
                loadPage(page);
            }
        });
    }


    @Override
    public void getWelfareList(WelfareBean data) {
        // Success is code 0; which spinner is finished, and whether rows are replaced or appended,
        // both follow the page field as it stands when the response arrives.
        if (data.getCode() == 0) {
            if (page == 1) {
                refreshLayout.finishRefresh(true);
            } else {
                refreshLayout.finishLoadMore(true);
            }
            if (page == 1) {
                List<WelfareBean.DataBean> welfareBeans = data.getData();
                // A null or empty first page marks no more data, which stops the layout from
                // offering load-more.
                if (welfareBeans == null || welfareBeans.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    // Old rows are cleared just before the new first page is set, and no-more is
                    // reset so load-more works again after an earlier end of data.
                    adapter.clearData();
                    refreshLayout.setNoMoreData(false);
                    adapter.setList(data.getData());
                }
            } else {
                List<WelfareBean.DataBean> welfareBeans = data.getData();
                // A null or empty later page ends paging; a non-empty one is appended after the
                // existing rows.
                if (welfareBeans == null || welfareBeans.size() == 0) {
                    refreshLayout.setNoMoreData(true);
                } else {
                    refreshLayout.setNoMoreData(false);
                    adapter.addList(data.getData());
                }
            }
        } else {
            // A nonzero code shows the server message and finishes the refresh or load more
            // spinner as failed.
            if (page == 1) {
                refreshLayout.finishRefresh(false);
            } else {
                refreshLayout.finishLoadMore(false);
            }
            UIHelper.ToastMessage(context, data.getMessage());
        }
    }

    @Override
    public void getPickedUpShopList(PickedUpShopBean data) {

    }

    /**
     * The back view is the only case handled here, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
