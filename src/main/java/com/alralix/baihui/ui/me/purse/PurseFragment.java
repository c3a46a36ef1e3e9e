/*
 * Shows one paged list of fund records in a pull-to-refresh list; the list is selected by the type
 * string set through setType. The page counter is shared between loadPage and the presenter
 * callbacks: refresh resets it to 1 and load-more advances it. onDataSuccess and onDataFail use it
 * to decide whether to replace or append rows and which spinner to stop. Tapping a record opens a
 * web page showing its memo. The presenter is injected and attached in onCreateView.
 */
package com.alralix.baihui.ui.me.purse;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.IntegralRecordBean;
import com.alralix.baihui.bean.IntergralInfoBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentFragment;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.me.integral.IntegralRecordAdapter;
import com.alralix.baihui.web.WebActivity;

import java.util.List;

import javax.inject.Inject;

public class PurseFragment extends ParentFragment implements PurseMvpView {

    /**
     * Passed unchanged to requestPurse; setType must be called before the first load, or that
     * request carries a null type.
     */
    private String type;

    @Inject
    PursePresenter presenter;

    @Override
    protected void beforeShow() {
        super.beforeShow();
    }

    public void setType(String type) {
        this.type = type;
    }

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Page of the latest request, starting at 1. The callbacks read it to interpret whatever reply
     * arrives.
     */
    private int page = 1;

    private IntegralRecordAdapter adapter;
    /**
     * 初始化布局界面
     */
    @Override
    protected void setUpView(View v) {
        LogUtil.e("view v  vv ");
        adapter = new IntegralRecordAdapter();
        rvList.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        llm.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(llm);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A failed load-more rolls page back in onDataFail, so the next attempt retries
                // that page.
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1, and onDataSuccess then replaces the adapter's rows
                // instead of appending.
                page = 1;
                loadPage(page);
            }
        });
        adapter.addItemClickListener((ParentAdapter.onItemClickListener<IntegralRecordBean>) (view, data) -> {
            Intent intent = new Intent();
            intent.putExtra("title", "资金记录详情");
            // The memo is wrapped in a font tag and passed to WebActivity as the content extra.
            intent.putExtra("content", "<font size=\"20px\">" + data.getMemo() + "</font>");
            goActivity(WebActivity.class, intent);
        });
        loadPage(page);
    }

    private void loadPage(int page) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        LogUtil.e("type "+type+" page "+page);
        presenter.requestPurse(sessionid, type, page);
        // Content is disabled during loading and refreshing, which blocks list taps until a
        // callback calls finishRefresh or finishLoadMore.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_level, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        return view;
    }

    @Override
    public void onDataSuccess(IntergralInfoBean smsBean) {

        // page decides which spinner stops: page 1 ends the refresh, and any later page ends
        // load-more.
        if(page==1)
        {
            refreshLayout.finishRefresh(true);
        }else {
            refreshLayout.finishLoadMore(true);
        }
        if(page==1)
        {
            List<IntegralRecordBean> list = smsBean.getList();
            // A null or empty first page shows the empty view and turns off further load-more.
            if(list==null||list.size()==0)
            {
                showEmpty(true);
                refreshLayout.setNoMoreData(true);
            }else {
                showEmpty(false);
                adapter.clearData();
                adapter.setList(smsBean.getList());
            }
        }else {
            // Later pages are appended after the rows already shown.
            adapter.addList(smsBean.getList());
        }

    }

    private void showEmpty(boolean b) {
        if(b)
        {
            rlEmpty.setVisibility(View.VISIBLE);
        }else {
            rlEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataFail() {
        // A failure on page 1 shows the empty view and closes the refresh spinner.
        if(page==1)
        {
            showEmpty(true);
            refreshLayout.finishRefresh(true);

        }else {
            page--;
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching stops later replies from calling into this destroyed fragment.
        presenter.detachView();
    }
}
