/*
 * Shows the user's bank cards in a RecyclerView inside a pull-to-refresh layout. The list is
 * requested through BankPresenter and rendered in requestBankListSuccess. Tapping a card asks for
 * confirmation and unbinds it through the presenter, and a successful unbind reloads from page 1.
 * The add row opens BankDetailActivity for a result, and a RESULT_OK return also reloads. The page
 * field decides whether a response closes a refresh or a load-more, and whether the adapter's list
 * is replaced or extended.
 */
package com.alralix.baihui.ui.me.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.alralix.baihui.R;
import com.alralix.baihui.bean.BankBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.logger.LogUtil;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.main.phone.PhoneDialog;
import com.zhy.android.percent.support.PercentRelativeLayout;

import java.util.List;

import javax.inject.Inject;

public class BankListActivity extends ParentActivity implements BankMvpView {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rl_bank_add)
    PercentRelativeLayout rlBankAdd;

    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Inject
    BankPresenter presenter;

    private int page = 1;
    private BankAdapter adapter;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_cash_card_list;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tvTitle.setText("银行卡");
        adapter = new BankAdapter();
        rvList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layoutManager);
        // With load-more disabled, only pull-to-refresh is offered, and it sets page back to 1.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadPage(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadPage(page);
            }
        });

        // The cast selects the onItemClickListener<BankBean.Bank> type for the lambda. The unbind
        // request is sent only when the dialog's dismiss listener reports nav as false. The tapped
        // card's data is not passed on, because requestUnbindCard takes just the session id.
        adapter.addItemClickListener((ParentAdapter.onItemClickListener<BankBean.Bank>) (view, data) -> {
            // 弹窗确认是否解除与当前银行卡的绑定
            PhoneDialog.newInstance().setMsg("确定要解除与当前银行卡的绑定吗").setCancelText("取消")
                    .setEnsureText("解除绑定").setEnsureTextColor("")
                    .setOnDismissListener(nav -> {
                        if (!nav) {
                            String sessionid = manager.getPreferenceHelper().getString("sessionid");
                            presenter.requestUnbindCard(sessionid);
                        }
                    })
                    .show(getSupportFragmentManager());
        });

        loadPage(page);
        refreshLayout.autoRefresh();
    }

    /**
     * The page argument is not sent: the whole list is requested by session id. Content is
     * disabled while the layout loads or refreshes, so the list can't be used mid-request.
     */
    private void loadPage(int page) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.requestBankList(sessionid);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
    }

    @Override
    public void doProcess() {
        super.doProcess();
    }


    @OnClick({R.id.iv_back, R.id.rl_bank_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_bank_add:
                goActivityForResult(BankDetailActivity.class, new Intent(), 100);
                break;
        }
    }

    /**
     * A type of "2" means the card's fields arrive directly on info. They are copied into a new
     * Bank and appended to bankBean.list; any other type only logs that there is no card data. For
     * example, on page 1 with type "2" and an empty list, the adapter ends up with that one card.
     * On page 1 with another type and an empty list, the adapter is cleared.
     */
    public void requestBankListSuccess(BankBean bankBean) {
        BankBean.InfoBean info = bankBean.getInfo();
        String type = info.getType();
        if ("2".equals(type)) {
            //解析数据
            BankBean.Bank bank = new BankBean.Bank();
            bank.card = info.card;
            bank.bank = info.bank;
            bank.bankname = info.bankname;
            bank.sys = info.sys;
            bank.uid = info.uid;
            bank.phone = info.phone;
            bank.name = info.getName();
            bankBean.list.add(bank);

        } else {
            LogUtil.e("无银行卡数据");
        }
        // The refresh or load-more indicator is closed as successful, and page decides which one.
        if (page == 1) {
            refreshLayout.finishRefresh(true);
        } else {
            refreshLayout.finishLoadMore(true);
        }
        List<BankBean.Bank> list = bankBean.list;
        if (page == 1) {
            if (list == null || list.size() == 0) {
                showEmpty();
                adapter.clearData();
                return;
            }
            adapter.setList(list);
        } else {
            // On a later page, an empty result marks the layout as having no more data. A
            // non-empty result clears that mark and appends the items.
            if (list == null || list.size() == 0) {
                refreshLayout.setNoMoreData(true);
                return;
            }
            refreshLayout.setNoMoreData(false);
            adapter.addList(list);
        }
    }

    private void showEmpty() {

    }

    /**
     * Closes whichever indicator is active as failed, using the same page rule as the success
     * path.
     */
    public void requestBankListFail() {
        showToast("请求列表失败");
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
        }
    }

    /**
     * Setting page back to 1 before reloading makes the new response replace the adapter's list
     * rather than extend it.
     */
    public void requestBankUnbindSuccess(ExeBean ex) {
        showToast("解绑成功");
        page = 1;
        loadPage(page);
    }

    public void requestBankUnbindFail() {
        showToast("解绑失败");
    }

    public void requestBankAddSuccess(BankBean bankBean) {

    }

    public void requestBankAddFail(Throwable e) {

    }


    public void requestBankEnsureSuccess(ExeBean bankBean) {

    }

    public void requestBankEnsureFail(Throwable e) {

    }


    /**
     * Only resultCode is checked, not request code 100. Any RESULT_OK return reloads page 1 and
     * starts the refresh animation.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            //add ok 更新列表
            page = 1;
            loadPage(page);
            refreshLayout.autoRefresh();
        }

    }
}
