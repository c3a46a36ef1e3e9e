/*
 * Loads one page of level entries at a time for a given type and shows them in a vertical list
 * with pull-to-refresh and load-more. The page field is the shared state: refresh resets it to 1,
 * load-more increments it, and the presenter callbacks read it to choose between finishing a
 * refresh or a load-more and between replacing or appending the list. setType must be called
 * before the views are set up, because every request sends the type.
 */
package com.alralix.baihui.ui.me.distribution;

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
import com.alralix.baihui.bean.LevelBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentFragment;

import java.util.List;

import javax.inject.Inject;

public class FirstLevelFragment extends ParentFragment implements LevelMvpView {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Sent unchanged with every request, and null if setType was never called.
     */
    private String type;
    /**
     * 1-based page number of the latest request, not of the last page that arrived.
     */
    private int page = 1;
    @Inject
    LevelPresenter presenter;
    private LevelAdapter levelAdapter;

    @Override
    protected void beforeShow() {
        super.beforeShow();
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    protected void setUpView(View rootView) {
        levelAdapter = new LevelAdapter();
        rvList.setAdapter(levelAdapter);
        //设置LayoutManager
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(RecyclerView.VERTICAL);
        rvList.setLayoutManager(layout);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is advanced before the request and rolled back in onDataFail, so the
                // next load-more asks for the failed page again.
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadPage(page);
            }
        });
        // First load of page 1, made as soon as the views are set up.
        loadPage(page);
    }

    private void loadPage(int page) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        LogUtil.e("type " + type + " page " + page);
        presenter.requestLevel(sessionid, type, page);
        // Keeps the list content from taking input while a refresh or load-more is running.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_first_level, container, false);
        ActivityComponent activityComponent = getActivityComponent();
        // Injection and attaching the view happen only when an activity component exists; loadPage
        // needs both the injected presenter and the manager.
        if (activityComponent != null) {
            activityComponent.inject(this);
            presenter.attachView(this);
        }
        return view;
    }

    @Override
    public void onDataSuccess(LevelBean smsBean) {
        // Finishes the indicator that matches the request: page 1 comes from the first load or a
        // refresh, and any higher page comes from load-more.
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        // Page 1 replaces the adapter contents. For example, a refresh after three loaded pages
        // clears them and shows only the new first page. An empty or null first page shows the
        // empty view instead and tells the layout there is no more data. Later pages are appended
        // as returned.
        if (page == 1) {
            List<LevelBean.ListBean> list = smsBean.getList();
            if (list == null || list.size() == 0) {
                showEmpty(true);
                refreshLayout.setNoMoreData(true);
            } else {
                showEmpty(false);
                levelAdapter.clearData();
                levelAdapter.setList(smsBean.getList());
            }
        } else {
            levelAdapter.addList(smsBean.getList());
        }
    }

    private void showEmpty(boolean isShow) {
        if (isShow) {
            rlEmpty.setVisibility(View.VISIBLE);
        } else {
            rlEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataFail() {
        // A failed first page shows the empty view; a failed later page rolls back the counter and
        // stops the load-more indicator.
        if (page == 1) {
            showEmpty(true);
            refreshLayout.finishRefresh(true);
        } else {
            page--;
            refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the view from the presenter, pairing with attachView in onCreateView.
        presenter.detachView();
    }
}
