/*
 * Shows a paged list of the user's member cards for one shop, with pull-to-refresh and load-more,
 * plus a header banner image. The shop id comes from the launching intent in beforeShow, and
 * stepViews wires the list, refresh listener and item clicks before doProcess requests page 1.
 * Every request goes through loadData; the outcome comes back through getMemberCards or
 * onDataFail. The page field is shared state: the listeners set it before a request, and the
 * callbacks read it to tell a refresh (page 1) from a load-more. Tapping a card opens
 * MemberServiceActivity for that card's order in this shop.
 */
package com.alralix.baihui.ui.main.shop.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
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
import com.alralix.baihui.ui.coupon.AgentCouponActivity;
import com.alralix.baihui.ui.main.ParentAdapter;
import com.alralix.baihui.ui.me.setting.BankListActivity;
import com.alralix.baihui.ui.widget.GlideRoundTransform;
import com.alralix.baihui.utils.UIHelper;

import javax.inject.Inject;

public class WoHuiYuanKaActivity extends ParentActivity implements NewMvpView {

    @Inject
    NewPresenter presenter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.imageheader)
    ImageView imageheader;
    MemberCardAdapter adapter;
    String shop_id;
    /**
     * Current page, starting at 1; a refresh resets it and a load-more raises it before loadData
     * runs.
     */
    int page = 1;

    @Override
    protected void beforeShow(Bundle savedInstanceState) {
        super.beforeShow(savedInstanceState);
        ActivityComponent component = getActivityComponent();
        // Injection and attachView happen only when a component exists; otherwise presenter stays
        // null.
        if (component != null) {
            component.inject(this);
            presenter.attachView(this);
        }
        Intent i = getIntent();
        if (i != null) {
            // The extra is read under the key "obj" and cast to String; if it is missing, shop_id
            // stays null and later appears as "null" in the click extra.
            shop_id = (String) i.getSerializableExtra("obj");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_wodehuiyuanka;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("我的会员卡");
        adapter = new MemberCardAdapter(context);
        list.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);
        //设置是否允许在内容加载/刷新时拖动内容
        refreshLayout.setDisableContentWhenLoading(true);
        //设置是否允许在内容刷新时拖动内容
        refreshLayout.setDisableContentWhenRefresh(true);
        //绑定下拉刷新和上拉加载事件
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. A failed load steps it back in
                // onDataFail; an empty load still leaves page one higher.
                page++;
                loadData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData(page);
            }
        });
        adapter.addItemClickListener(new ParentAdapter.onItemClickListener() {
            @Override
            public void itemClick(View view, Object obj) {
                // The adapter hands back the row's object, so this cast assumes every row holds a
                // MemberCardBean.Member.
                MemberCardBean.Member member = (MemberCardBean.Member) obj;
                // The extra joins order id and shop id with an underscore, e.g. order 42 in shop 7
                // gives "42_7".
                UIHelper.toActivityCommon(context, MemberServiceActivity.class,
                        member.getProduct_order_id() + "_" + shop_id);
            }
        });
    }


    /**
     * The parameter shadows the field; the session id is read fresh on each call and the page goes
     * out as a decimal string, e.g. 3 becomes "3".
     */
    public void loadData(int page) {
        String sessionid = manager.getPreferenceHelper().getString("sessionid");
        presenter.MyMemberCardList(sessionid, shop_id, page + "");
    }

    @Override
    public void doProcess() {
        // On first open page is still 1, so this is the initial load.
        loadData(page);
    }

    @OnClick({R.id.iv_back, R.id.imageheader})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The header banner leads to the coupon screen.
            case R.id.imageheader:
                goActivity(AgentCouponActivity.class);
                break;
        }
    }

    @Override
    public void getMembers(MemberProjBean m) {

    }

    @Override
    public void getMemberCards(MemberCardBean memberCardBean) {
        // Nothing is done unless the code is 0; the presenter sends other codes to onDataFail.
        if (memberCardBean.getCode() == 0) {
            // Cached at every disk level and cropped with rounded corners of radius 6.
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRoundTransform(6));
            // The header image needs both getData() and its banner non-null.
            if (memberCardBean.getData() != null && memberCardBean.getData().getBanner() != null) {
                Glide.with(context).load(memberCardBean.getData().getBanner().getImage_url())
                        .apply(options)
                        .into(imageheader);
            }
            // The page field picks which indicator to close: the refresh spinner for page 1, the
            // load-more footer otherwise.
            if (page == 1) {
                refreshLayout.finishRefresh(true);
            } else {
                refreshLayout.finishLoadMore(true);
            }
            if (page == 1) {
                // On page 1 an empty or missing list clears any rows left from before, so a
                // refresh that returns nothing shows an empty list.
                if (memberCardBean.getData() == null
                        || memberCardBean.getData().getLists() == null
                        || memberCardBean.getData().getLists().size() == 0) {
                    adapter.clearData();
                    return;
                }
                // Page 1 replaces the whole list rather than appending.
                adapter.setList(memberCardBean.getData().getLists());
            } else {
                // Like the first-page branch, a null getData() counts as an empty page.
                if (memberCardBean.getData() == null
                        || memberCardBean.getData().getLists() == null
                        || memberCardBean.getData().getLists().size() == 0) {
                    // Marks the end of paging, so the footer stops offering further loads.
                    refreshLayout.setNoMoreData(true);
                    return;
                } else {
                    // Clears a no-more flag set by an earlier empty page, so load-more works again
                    // after new data arrives.
                    refreshLayout.setNoMoreData(false);
                    adapter.addList(memberCardBean.getData().getLists());
                }
            }
        }

    }

    /**
     * Like getMembers above, this and the following empty callbacks take no action on this screen.
     */
    @Override
    public void getBuyLogs(BuyLogBean bean) {

    }

    @Override
    public void getgetMemberService(MemberServiceBean bean) {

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
        // Opens the bank list when the view is told a bank card must be bound.
        goActivity(BankListActivity.class);
    }

    @Override
    public void onDataFail(Throwable e) {
        // A failed first page only closes the refresh as unsuccessful; the list keeps its old
        // rows.
        if (page == 1) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishLoadMore(false);
            // Undoes the increment from onLoadMore, so the next pull retries the same page, e.g. a
            // failed page 3 sets page back to 2 and the next load asks for 3 again.
            page--;
        }
    }

    @Override
    public void onBankPaySuccess(ExeBean shopOrder) {

    }

    @Override
    public void onBankPayFail(Throwable e) {

    }
}
