/*
 * Shows the user's messages as a paged list with pull-to-refresh and pull-up load-more, and opens
 * a tapped message in WebActivity. Each load sends the stored session id and the current page to
 * the presenter. The results come back through onMessageListSuccess or onMessageListFail. Both
 * read the shared page field to decide whether to replace the list, append to it, or undo a page
 * step. The presenter is injected and attached in beforeShow, and doProcess then builds the list
 * and requests page 1, so injection has to happen first.
 */
package com.alralix.baihui.ui.me.message;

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
import com.alralix.baihui.bean.MessageBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.web.WebActivity;

import java.util.List;

import javax.inject.Inject;

//我的消息
public class MessageCenterActivity extends ParentActivity implements MessageMvpView {

    @Inject
    MessagePresenter presenter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;

    private MessageAdapter adapter;
    /**
     * One-based page number, shared by the refresh listeners and both presenter callbacks; the
     * value 1 means the result replaces the list instead of being appended.
     */
    private int page = 1;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            // Attaching the view is what routes the presenter's results back to
            // onMessageListSuccess and onMessageListFail on this activity.
            presenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void stepViews() {
        tvTitle.setText(getText(R.string.my_message));
    }

    @Override
    public void doProcess() {
        super.doProcess();
        initList();
    }

    private void initList() {
        adapter = new MessageAdapter();
        rvList.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(manager);
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
        adapter.addItemClickListener((ParentAdapter.onItemClickListener<MessageBean.DataBean>) (view, data) -> {
            Intent intent = new Intent();
            intent.putExtra("title", data.getTitle());
            // Wraps the message body in a font tag before handing it on, so a body of hi becomes
            // <font size="20px">hi</font>.
            String content = "<font size=\"20px\">" + data.getContent() + "</font>";
            intent.putExtra("content", content);
            goActivity(WebActivity.class, intent);
        });
        srlLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //上啦加载
                page++;
                // The page is bumped before the request is made; onMessageListFail steps it back,
                // so going from 2 to 3 and then failing returns it to 2 and the next pull asks for
                // page 3 again.
                loadPage(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //下拉刷新
                page = 1;
                // Resetting to 1 makes the success callback replace the whole list and clear the
                // no-more-data flag.
                loadPage(page);
            }
        });
        loadPage(page);
    }

    private void loadPage(int page) {
        // Inside this method, manager is the DataManager field set through ParentActivity's
        // injector, not the LinearLayoutManager local of initList.
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.requestMessage(sessionid, page);
        // Blocks touches on the content while a load-more or refresh is running.
        srlLayout.setDisableContentWhenLoading(true);
        srlLayout.setDisableContentWhenRefresh(true);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onMessageListSuccess(MessageBean smsBean) {
        // The current page decides which indicator to stop: the refresh spinner for page 1, the
        // load-more footer otherwise.
        if (page == 1) {
            srlLayout.finishRefresh(true);
        } else {
            srlLayout.finishLoadMore(true);
        }
        List<MessageBean.DataBean> list = smsBean.getData();
        if (page == 1) {
            // An empty or null first page shows the empty view, clears any old items and stops
            // further load-more.
            if (list == null || list.size() == 0) {
                showEmpty(true);
                srlLayout.setNoMoreData(true);
                adapter.clearData();
            } else {
                showEmpty(false);
                srlLayout.setNoMoreData(false);
                adapter.setList(smsBean.getData());
            }
        } else {
            // An empty later page keeps the items already loaded and only marks that there is no
            // more data.
            if (list == null || list.size() == 0) {
                srlLayout.setNoMoreData(true);
            } else {
                srlLayout.setNoMoreData(false);
                adapter.addList(list);
            }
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
    public void onMessageListFail(Throwable e) {
        // A failure on the first page shows the empty view; a failure on a later page rolls the
        // counter back.
        if (page == 1) {
            srlLayout.finishRefresh(true);
            showEmpty(true);
        } else {
            srlLayout.finishLoadMore(true);
            page--;
        }
    }
}
