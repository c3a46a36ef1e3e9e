/*
 * Shows a paged list of one shop's member projects, with a banner image above the list. The shop
 * id comes from the "obj" extra in beforeShow. Each page is requested through
 * NewPresenter.ShopServiceList, and the result returns in getMembers, or in onDataFail when it
 * fails. The page field is shared by the refresh and load-more listeners, loadData, and both
 * callbacks; the callbacks compare it with 1 to decide whether to finish a refresh or a load-more.
 * Tapping a row opens GoodDetailPageActivity with a "productId_shopId" key.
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
import com.alralix.baihui.utils.LogUtils;
import com.alralix.baihui.utils.UIHelper;

import javax.inject.Inject;

public class HuiYuanXiangMuActivity  extends ParentActivity implements NewMvpView {

    @Inject
    NewPresenter presenter;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.imageheader)
    ImageView imageheader;
    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MemberProjAdapter adapter;
    /**
     * Read once in beforeShow and then sent with every list request and every detail key. It stays
     * null when the activity was started without an intent.
     */
    String shop_id;
    /**
     * Holds the 1-based page of the request in flight. Load-more raises it before sending, refresh
     * sets it back to 1, and onDataFail lowers it again after a failed load-more.
     */
    int page=1;
    @Override
    protected void beforeShow(Bundle bundle) {
        super.beforeShow(bundle);
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            // attachView comes after inject because inject is what fills the presenter field.
            presenter.attachView(this);
        }
        Intent intent = getIntent();
        if(intent!=null){
            // The "obj" extra is the shop id stored as a Serializable String, so the cast expects
            // a String.
            shop_id= (String) intent.getSerializableExtra("obj");

        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_huiyuanxiangmu;
    }

    @Override
    public void stepViews() {
        super.stepViews();
        tv_title.setText("会员项目");
        adapter=new MemberProjAdapter(context);
        list.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(layoutManager);

        // List content ignores touch while either a refresh or a load-more is running.
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setDisableContentWhenRefresh(true);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If page 3 fails, onDataFail sets page
                // back to 2, so the next load-more asks for page 3 again.
                page=page+1;
                loadData(page);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getMembers replace the adapter contents instead of
                // appending to them.
                page=1;
                loadData(page);
            }
        });

        adapter.addItemClickListener(new ParentAdapter.onItemClickListener() {
            @Override
            public void itemClick(View view, Object obj) {
                MemberProjBean.Member bean= (MemberProjBean.Member) obj;
              // The key joins product id and shop id with an underscore; for example, product 15
              // in shop 7 gives "15_7". IdentiCardActivity splits its "obj" extra in this same
              // format.
              UIHelper.toActivityCommon(context,GoodDetailPageActivity.class,bean.getProduct_id() + "_" +shop_id);

            }
        });

    }

    @Override
    public void doProcess() {
        // The first load uses the initial page value of 1.
        loadData(page);
    }


    public void loadData(int pageIndex){
        LogUtils.e("shop_id=====",""+shop_id);
        LogUtils.e("page=====",""+pageIndex);
        // The page number is sent as a decimal string; for example, 2 becomes "2".
        presenter.ShopServiceList(shop_id,pageIndex+"");
    }


    @OnClick({R.id.iv_back,R.id.imageheader})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_back:
                finish();
                break;

            case R.id.imageheader:
                goActivity(AgentCouponActivity.class);
                break;
        }
    }



    @Override
    public void getMembers(MemberProjBean bean) {
        // Nothing is done unless the code is 0; the presenter sends other codes to onDataFail.
        if(bean.getCode()==0){
            // Applies center-crop, full disk caching, and GlideRoundTransform(6) to the banner.
            RequestOptions myoption = new RequestOptions()
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new GlideRoundTransform(6));
            // The banner is reloaded on every page response, not only the first, when the
            // response carries one.
            if(bean.getData()!=null&&bean.getData().getBanner()!=null){
                Glide.with(context).load(bean.getData().getBanner().getImage_url())
                        .apply(myoption)
                        .into(imageheader);
            }
            // The value of page tells which pending state to close: page 1 came from the first
            // load or a pull-to-refresh, and any higher page came from load-more.
            if(page==1){
                refreshLayout.finishRefresh(true);
            }else{
                refreshLayout.finishLoadMore(true);
            }
            if(page==1){
                //刷新
                if(bean.getData()==null|| bean.getData().getLists()==null|| bean.getData().getLists().size()==0){
                    adapter.clearData();
                    return;
                }
                // setList replaces every row with the first page.
                adapter.setList(bean.getData().getLists());
            }else{
                // An empty later page turns off further loading. The page counter keeps its raised
                // value. A non-empty page turns loading back on and appends its rows after the
                // existing ones.
                if(bean.getData()==null||bean.getData().getLists()==null||bean.getData().getLists().size()==0){
                    refreshLayout.setNoMoreData(true);
                }else{
                    refreshLayout.setNoMoreData(false);
                    adapter.addList(bean.getData().getLists());
                }
            }
        }
    }

    /**
     * Only getMembers, onDataFail and onBankBind act on a result. The other NewMvpView callbacks
     * are left empty in this screen.
     */
    @Override
    public void getMemberCards(MemberCardBean bean) { }

    @Override
    public void onDataFail(Throwable e) {
        // After a failed first page, the old rows stay in place. A failed later page also rolls
        // the counter back so that the same page is retried.
        if(page==1){
            refreshLayout.finishRefresh(false);
        }else{
            refreshLayout.finishLoadMore(false);
            page=page-1;
        }
    }

    @Override
    public void onDataSuccess(CollectBean smsBean) { }

    @Override
    public void getShopBean2(ShopBean2 bean) {

    }

    @Override
    public void AuthBean(AuthBean smsBean) {

    }

    @Override
    public void AuthFaceBean(AuthFaceBean smsBean) {

    }
    @Override
    public void getDetailBean(DetailBean smsBean) {

    }

    @Override
    public void getBuyLogs(BuyLogBean bean) {

    }


    @Override
    public void onOrderPayInfoSuccess(OrderPayInfoBean payInfoBean,String type) {

    }

    @Override
    public void onBankBind() {
        //银行卡绑定,跳转银行卡列表
        goActivity(BankListActivity.class);
    }

    @Override
    public void onBankPaySuccess(ExeBean payInfoBean) {

    }

    @Override
    public void onBankPayFail(Throwable e) {

    }

    @Override
    public void getCategotyBean2(CategotyBean2 bean) {

    }
    @Override
    public void getListBean2(ListBean2 bean) {

    }

    @Override
    public void getResponseBean(ResponseBean bean) {

    }


    @Override
    public void onDeleteCollect(ResponseBean responseBean, String product_id) {

    }

    @Override
    public void getCreateOrderBean2(CreateOrderBean2 bean) {

    }

    @Override
    public void getgetMemberService(MemberServiceBean service) {
    }
}
