/*
 * Pages through the payments received, 收款记录, using SmartRefreshLayout for pull-to-refresh and
 * load-more. Each gesture sets page and calls loadPage, which sends the stored sessionid and the
 * page to the presenter. The presenter answers with getPayList or onPayListFail. Both callbacks
 * read the same page field to decide between ending a refresh or a load-more and between replacing
 * and appending rows. doProcess loads the first page, and onDestroy detaches the view from the
 * presenter.
 */
package com.alralix.baihui.ui.goods;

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
import com.alralix.baihui.bean.PaylistBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * 收款记录：paged list of the payments received by the user's shop (haima/paylist).
 */
public class PayListActivity extends ParentActivity implements HaimaMvpView {
    @Inject
    public HaimaPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created in stepViews, so the presenter callbacks expect stepViews to have run before any
     * response arrives.
     */
    private PaylistAdapter adapter;
    /**
     * Pages start at 1; getPayList reads it to tell a refresh from a load-more.
     */
    private int page = 1;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            // The view is attached only when injection happened. Without a component, presenter
            // stays unset and the calls below would dereference null.
            component.inject(this);
            presenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_paylist;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("收款记录");
        adapter = new PaylistAdapter(context);
        list.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(linearLayoutManager);
        // While a load or refresh runs, the list cannot be touched, so rows are not tapped or
        // scrolled while being replaced.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onPayListFail steps it back if the load
                // fails.
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts at page 1, and getPayList then clears the old rows.
                page = 1;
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
        // Loads the current page, which is 1 on the first run.
        loadPage(page);
    }

    private void loadPage(int page) {
        // The session id is read from preferences on every request, and the page number is sent as
        // a string, e.g. "3".
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.paylist(sessionid, page + "");
    }

    @Override
    public void getPayList(PaylistBean paylistBean) {
        // The same page check picks which gesture to end; both are finished with success before
        // the data is looked at.
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        List<PaylistBean.DataBean> data = paylistBean.getData();
        if (page == 1) {
            // A refresh always replaces the rows, so an empty first page shows an empty list.
            adapter.clearData();
            // A null or empty list counts as no data; on page 1 it also turns off load-more.
            if (data == null || data.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                adapter.setList(data);
            }
        } else {
            // An empty later page marks the end, so the footer stops offering more. The page
            // counter still stays at the empty page's number.
            if (data == null || data.size() == 0) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
                // Later pages are appended after the rows already shown.
                adapter.addList(data);
            }
        }
    }

    @Override
    public void onPayListFail() {
        // A failed first page leaves page at 1 and keeps the rows already shown.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            // Example: at page 3, load-more sets page to 4; if that fails, page goes back to 3, so
            // the next load-more asks for 4 again.
            page--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching stops the presenter calling back into a destroyed activity.
        presenter.detachView();
    }
}
