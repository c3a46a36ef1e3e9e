/*
 * Shows a paged, pull-to-refresh list of member service items for one product order and shop, both
 * taken from the launching intent. beforeShow injects the presenter and parses the two ids,
 * stepViews wires the adapter and the refresh listeners, and doProcess fires the first request.
 * Every request goes through loadData to NewPresenter.memberService, and the answer comes back
 * through getgetMemberService or onDataFail. The page field is the state these share: both
 * callbacks read it to decide whether to close the refresh spinner or the load-more spinner, and
 * whether to replace rows or append them.
 */
package com.alralix.baihui.ui.main.shop.goods;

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
import com.alralix.baihui.bean.AuthBean;
import com.alralix.baihui.bean.AuthFaceBean;
import com.alralix.baihui.bean.BuyLogBean;
import com.alralix.baihui.bean.CategotyBean2;
import com.alralix.baihui.bean.CollectBean;
import com.alralix.baihui.bean.CreateOrderBean2;
import com.alralix.baihui.bean.DetailBean;
import com.alralix.baihui.bean.ExeBean;
import com.alralix.baihui.bean.ListBean2;
import com.alralix.baihui.bean.MemberCardBean;
import com.alralix.baihui.bean.MemberProjBean;
import com.alralix.baihui.bean.MemberServiceBean;
import com.alralix.baihui.bean.OrderPayInfoBean;
import com.alralix.baihui.bean.ResponseBean;
import com.alralix.baihui.bean.ShopBean2;
import com.alralix.baihui.di.component.ActivityComponent;
import com.alralix.baihui.ui.base.ParentActivity;
import com.alralix.baihui.ui.me.setting.BankListActivity;

import javax.inject.Inject;

public class MemberServiceActivity extends ParentActivity implements NewMvpView{
    @BindView(R.id.list)
    RecyclerView list;
    /**
     * Created in stepViews; getgetMemberService replaces its rows on page 1 and appends to them on
     * later pages.
     */
    MemberServiceAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Filled from the intent in beforeShow and sent unchanged with every page request.
     */
    String shop_id,product_order_id;
    @Inject
    NewPresenter presenter;
    /**
     * Page last requested, starting at 1; refresh resets it, load-more raises it, and onDataFail
     * lowers it again after a failed load-more.
     */
    int page = 1;
    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        if (component != null){
            // Injection has to come before attachView, because presenter is null until the
            // component fills it; attachView lets the presenter's getMvpView callbacks reach this
            // activity.
            component.inject(this);
            presenter.attachView(this);
        }
        Intent intent = getIntent();
        if(intent != null){
            // "obj" carries "<product_order_id>_<shop_id>"
            String obj = (String)intent.getSerializableExtra("obj");
            // For example "12_5" yields product_order_id "12" and shop_id "5"; any parts after the
            // second are ignored.
            product_order_id = obj.split("_")[0];
            shop_id = obj.split("_")[1];
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_huiyuanxiangmu2;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("会员项目");
        adapter = new MemberServiceAdapter(context);
        list.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(manager);
        // Keeps touches off the list while a refresh or a load-more is running.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is bumped before the request and is rolled back if the call fails,
                // so the next load-more asks for the same page again.
                page ++;
                loadData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always starts over at page 1, which makes getgetMemberService replace
                // the list rather than append to it.
                page = 1;
                loadData(page);
            }
        });
    }
    /**
     * Reads the session id saved under "sessionid" and sends the page number as text, so 3 becomes
     * "3".
     */
    public void loadData(int pag){
        String session_id = manager.getPreferenceHelper().getString("sessionid");
        presenter.memberService(session_id,shop_id,pag+"",product_order_id);
    }
    @Override
    public void doProcess() {
        // First load on opening; page is still 1 here, so the result fills the list the same way a
        // refresh would.
        loadData(page);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.iv_back){
            finish();
        }
    }
    /**
     * This screen only calls memberService, so the callbacks for the presenter's other requests
     * are left empty.
     */
    @Override
    public void getMembers(MemberProjBean bean) {

    }

    @Override
    public void getMemberCards(MemberCardBean memberCardBean) {

    }

    @Override
    public void getBuyLogs(BuyLogBean bean) {

    }

    /**
     * The presenter only forwards code 0 responses, so the check here holds anyway; other codes go
     * to its error path, which finishes the spinner.
     */
    @Override
    public void getgetMemberService(MemberServiceBean bean) {
        if(bean.getCode() == 0){
            if(page == 1){
                refreshLayout.finishRefresh(true);

            }else{
                refreshLayout.finishLoadMore(true);
            }
            // On page 1 an empty or null data list clears the adapter; on later pages the same
            // case marks the end of the list instead.
            if(page == 1){
                if(bean.getData() == null || bean.getData().size() == 0){
                    adapter.clearData();
                }else{
                   adapter.setList(bean.getData());
                }
            }else{
                if(bean.getData() == null || bean.getData().size() == 0){
                    refreshLayout.setNoMoreData(true);
                }else{
                    // Reopens load-more in case an earlier empty page had closed it.
                    refreshLayout.setNoMoreData(false);

                    adapter.addList(bean.getData());
                }
            }
        }
    }

    @Override
    public void getCategotyBean2(CategotyBean2 bean) {

    }

    @Override
    public void getListBean2(ListBean2 bean) {

    }

    @Override
    public void getDetailBean(DetailBean bean) {

    }

    @Override
    public void getCreateOrderBean2(CreateOrderBean2 bean) {

    }

    @Override
    public void getShopBean2(ShopBean2 bean) {

    }

    @Override
    public void onDataSuccess(CollectBean smsBean) {

    }

    @Override
    public void AuthBean(AuthBean smsBean) {

    }

    @Override
    public void AuthFaceBean(AuthFaceBean smsBean) {

    }

    @Override
    public void getResponseBean(ResponseBean bean) {

    }

    @Override
    public void onDeleteCollect(ResponseBean responseBean, String product_collect_id) {

    }

    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean smsBean, String payment_type) {

    }

    @Override
    public void onBankBind() {
        // Reached when a payment answer reports code 2; this screen sends no payment request
        // itself.
        goActivity(BankListActivity.class);
    }

    @Override
    public void onDataFail(Throwable e) {
        // Uses page to tell which spinner was open: page 1 means the refresh spinner, any higher
        // page the load-more spinner.
        if(page == 1){
            refreshLayout.finishRefresh(false);
        }else{
            refreshLayout.finishLoadMore(false);
            page --;
        }
    }

    @Override
    public void onBankPaySuccess(ExeBean shopOrder) {

    }

    @Override
    public void onBankPayFail(Throwable e) {

    }
}
